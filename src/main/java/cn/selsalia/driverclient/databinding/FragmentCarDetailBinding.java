/*
 * Binds the ten required child views of fragment_car_detail, a layout with a LinearLayout root, to
 * typed public fields. Both inflate overloads go through bind after inflating, so every instance
 * comes from bind's checked path. bind tries each id in field order, from btn_car_detail_next to
 * tv_driver_auth_state. It stops at the first id not found below the root and throws a
 * NullPointerException that names it. The binding only stores references to views that belong to
 * the inflated hierarchy.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.CertificatePhotoView;
import cn.selsalia.driverclient.view.TitleView;

public final class FragmentCarDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it is given; a root of another type fails
   * with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCarDetailNext;

  @NonNull
  public final Button btnDriverSubmit;

  @NonNull
  public final CertificatePhotoView cpvDrivingLicenseCheck;

  @NonNull
  public final CertificatePhotoView cpvDrivingLicenseFirst;

  @NonNull
  public final CertificatePhotoView cpvDrivingLicenseSecond;

  @NonNull
  public final CertificatePhotoView cpvRoadTransportLicense;

  @NonNull
  public final ImageView ivStatusClose;

  @NonNull
  public final LinearLayout llDriverAuth;

  @NonNull
  public final TitleView titleViewCarDetail;

  @NonNull
  public final TextView tvDriverAuthState;

  /**
   * Private, so bind is the sole creator and no field can be null.
   */
  private FragmentCarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCarDetailNext, @NonNull Button btnDriverSubmit,
      @NonNull CertificatePhotoView cpvDrivingLicenseCheck,
      @NonNull CertificatePhotoView cpvDrivingLicenseFirst,
      @NonNull CertificatePhotoView cpvDrivingLicenseSecond,
      @NonNull CertificatePhotoView cpvRoadTransportLicense, @NonNull ImageView ivStatusClose,
      @NonNull LinearLayout llDriverAuth, @NonNull TitleView titleViewCarDetail,
      @NonNull TextView tvDriverAuthState) {
    this.rootView = rootView;
    this.btnCarDetailNext = btnCarDetailNext;
    this.btnDriverSubmit = btnDriverSubmit;
    this.cpvDrivingLicenseCheck = cpvDrivingLicenseCheck;
    this.cpvDrivingLicenseFirst = cpvDrivingLicenseFirst;
    this.cpvDrivingLicenseSecond = cpvDrivingLicenseSecond;
    this.cpvRoadTransportLicense = cpvRoadTransportLicense;
    this.ivStatusClose = ivStatusClose;
    this.llDriverAuth = llDriverAuth;
    this.titleViewCarDetail = titleViewCarDetail;
    this.tvDriverAuthState = tvDriverAuthState;
  }

  /**
   * Returns the root passed to bind, already typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the returned root has no parent and must be
   * attached by the caller.
   */
  @NonNull
  public static FragmentCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs; with
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_car_detail, parent, false);
    // A true flag requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups cover only rootView's descendants, so the layout root must be passed rather than one
   * of its children.
   */
  @NonNull
  public static FragmentCarDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing id, skipping the
    // constructor call.
    missingId: {
      id = R.id.btn_car_detail_next;
      Button btnCarDetailNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCarDetailNext == null) {
        break missingId;
      }

      id = R.id.btn_driver_submit;
      Button btnDriverSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverSubmit == null) {
        break missingId;
      }

      // Example: if cpv_driving_license_check were absent, the two button lookups succeed and the
      // third breaks out, so the message names cpv_driving_license_check.
      id = R.id.cpv_driving_license_check;
      CertificatePhotoView cpvDrivingLicenseCheck = ViewBindings.findChildViewById(rootView, id);
      if (cpvDrivingLicenseCheck == null) {
        break missingId;
      }

      id = R.id.cpv_driving_license_first;
      CertificatePhotoView cpvDrivingLicenseFirst = ViewBindings.findChildViewById(rootView, id);
      if (cpvDrivingLicenseFirst == null) {
        break missingId;
      }

      id = R.id.cpv_driving_license_second;
      CertificatePhotoView cpvDrivingLicenseSecond = ViewBindings.findChildViewById(rootView, id);
      if (cpvDrivingLicenseSecond == null) {
        break missingId;
      }

      id = R.id.cpv_road_transport_license;
      CertificatePhotoView cpvRoadTransportLicense = ViewBindings.findChildViewById(rootView, id);
      if (cpvRoadTransportLicense == null) {
        break missingId;
      }

      id = R.id.iv_status_close;
      ImageView ivStatusClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusClose == null) {
        break missingId;
      }

      id = R.id.ll_driver_auth;
      LinearLayout llDriverAuth = ViewBindings.findChildViewById(rootView, id);
      if (llDriverAuth == null) {
        break missingId;
      }

      id = R.id.titleView_car_detail;
      TitleView titleViewCarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleViewCarDetail == null) {
        break missingId;
      }

      id = R.id.tv_driver_auth_state;
      TextView tvDriverAuthState = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverAuthState == null) {
        break missingId;
      }

      // Only reached once all ten views have been found.
      return new FragmentCarDetailBinding((LinearLayout) rootView, btnCarDetailNext,
          btnDriverSubmit, cpvDrivingLicenseCheck, cpvDrivingLicenseFirst, cpvDrivingLicenseSecond,
          cpvRoadTransportLicense, ivStatusClose, llDriverAuth, titleViewCarDetail,
          tvDriverAuthState);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
