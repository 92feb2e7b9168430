/*
 * Exposes the views of the activity_driver_auth_detail layout as typed final fields, eleven of
 * them CertificatePhotoView instances. inflate inflates that layout and hands the root to bind;
 * bind can also be called on a tree the caller already has. bind resolves all seventeen child ids
 * one by one in a fixed order and builds the object only if each lookup returns a view, otherwise
 * throwing with the name of the first missing id. The instance holds nothing but these references
 * and the root ConstraintLayout that getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.CertificatePhotoView;
import cn.selsalia.driverclient.view.TitleView;

public final class ActivityDriverAuthDetailBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot; bind casts its argument to ConstraintLayout before
   * storing it, so a differently rooted layout fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, final and never null on a built instance, since bind constructs
   * only after all lookups succeed.
   */
  @NonNull
  public final Button btnChangeAuth;

  @NonNull
  public final CertificatePhotoView cpvDriver;

  @NonNull
  public final CertificatePhotoView cpvDrivingLicenseCheck;

  @NonNull
  public final CertificatePhotoView cpvDrivingLicenseFirst;

  @NonNull
  public final CertificatePhotoView cpvDrivingLicenseSecond;

  @NonNull
  public final CertificatePhotoView cpvIdentityBack;

  @NonNull
  public final CertificatePhotoView cpvIdentityFront;

  @NonNull
  public final CertificatePhotoView cpvQualification;

  @NonNull
  public final CertificatePhotoView cpvRoadTransportLicense;

  @NonNull
  public final CertificatePhotoView cpvTrailerCheck;

  @NonNull
  public final CertificatePhotoView cpvTrailerFirst;

  @NonNull
  public final CertificatePhotoView cpvTrailerSecond;

  @NonNull
  public final ImageView ivStatusClose;

  @NonNull
  public final LinearLayout llDriverAuth;

  @NonNull
  public final NestedScrollView nsvDetail;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDriverAuthState;

  /**
   * Private so bind is the only caller; it copies each reference into its field and validates
   * nothing. Eleven consecutive parameters are all CertificatePhotoView, so swapping two at the
   * call in bind would compile silently and attach photos to the wrong fields.
   */
  private ActivityDriverAuthDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangeAuth, @NonNull CertificatePhotoView cpvDriver,
      @NonNull CertificatePhotoView cpvDrivingLicenseCheck,
      @NonNull CertificatePhotoView cpvDrivingLicenseFirst,
      @NonNull CertificatePhotoView cpvDrivingLicenseSecond,
      @NonNull CertificatePhotoView cpvIdentityBack, @NonNull CertificatePhotoView cpvIdentityFront,
      @NonNull CertificatePhotoView cpvQualification,
      @NonNull CertificatePhotoView cpvRoadTransportLicense,
      @NonNull CertificatePhotoView cpvTrailerCheck, @NonNull CertificatePhotoView cpvTrailerFirst,
      @NonNull CertificatePhotoView cpvTrailerSecond, @NonNull ImageView ivStatusClose,
      @NonNull LinearLayout llDriverAuth, @NonNull NestedScrollView nsvDetail,
      @NonNull TitleView titleView, @NonNull TextView tvDriverAuthState) {
    this.rootView = rootView;
    this.btnChangeAuth = btnChangeAuth;
    this.cpvDriver = cpvDriver;
    this.cpvDrivingLicenseCheck = cpvDrivingLicenseCheck;
    this.cpvDrivingLicenseFirst = cpvDrivingLicenseFirst;
    this.cpvDrivingLicenseSecond = cpvDrivingLicenseSecond;
    this.cpvIdentityBack = cpvIdentityBack;
    this.cpvIdentityFront = cpvIdentityFront;
    this.cpvQualification = cpvQualification;
    this.cpvRoadTransportLicense = cpvRoadTransportLicense;
    this.cpvTrailerCheck = cpvTrailerCheck;
    this.cpvTrailerFirst = cpvTrailerFirst;
    this.cpvTrailerSecond = cpvTrailerSecond;
    this.ivStatusClose = ivStatusClose;
    this.llDriverAuth = llDriverAuth;
    this.nsvDetail = nsvDetail;
    this.titleView = titleView;
    this.tvDriverAuthState = tvDriverAuthState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind stored, the same instance the caller inflated or passed in.
    return rootView;
  }

  @NonNull
  public static ActivityDriverAuthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-based layout params and no attachment; the caller decides where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverAuthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root for that parent
    // while still returning the root itself, which bind needs; with true it would return the
    // parent.
    View root = inflater.inflate(R.layout.activity_driver_auth_detail, parent, false);
    // Manual attachment replaces the inflater's; when attachToParent is true the parent must not
    // be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so missing views surface as the same exception whichever
    // entry point was used.
    return bind(root);
  }

  @NonNull
  public static ActivityDriverAuthDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each null check breaks out of this labeled block, skipping the constructor and falling
    // through to the error code; only a pass through all seventeen checks reaches the return.
    missingId: {
      id = R.id.btn_change_auth;
      Button btnChangeAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAuth == null) {
        break missingId;
      }

      id = R.id.cpv_driver;
      CertificatePhotoView cpvDriver = ViewBindings.findChildViewById(rootView, id);
      if (cpvDriver == null) {
        break missingId;
      }

      // Example: if cpv_driver is found but cpv_driving_license_check is not, the break leaves id
      // at R.id.cpv_driving_license_check, and the later views are never looked up.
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

      id = R.id.cpv_identity_back;
      CertificatePhotoView cpvIdentityBack = ViewBindings.findChildViewById(rootView, id);
      if (cpvIdentityBack == null) {
        break missingId;
      }

      id = R.id.cpv_identity_front;
      CertificatePhotoView cpvIdentityFront = ViewBindings.findChildViewById(rootView, id);
      if (cpvIdentityFront == null) {
        break missingId;
      }

      id = R.id.cpv_qualification;
      CertificatePhotoView cpvQualification = ViewBindings.findChildViewById(rootView, id);
      if (cpvQualification == null) {
        break missingId;
      }

      id = R.id.cpv_road_transport_license;
      CertificatePhotoView cpvRoadTransportLicense = ViewBindings.findChildViewById(rootView, id);
      if (cpvRoadTransportLicense == null) {
        break missingId;
      }

      id = R.id.cpv_trailer_check;
      CertificatePhotoView cpvTrailerCheck = ViewBindings.findChildViewById(rootView, id);
      if (cpvTrailerCheck == null) {
        break missingId;
      }

      id = R.id.cpv_trailer_first;
      CertificatePhotoView cpvTrailerFirst = ViewBindings.findChildViewById(rootView, id);
      if (cpvTrailerFirst == null) {
        break missingId;
      }

      id = R.id.cpv_trailer_second;
      CertificatePhotoView cpvTrailerSecond = ViewBindings.findChildViewById(rootView, id);
      if (cpvTrailerSecond == null) {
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

      id = R.id.nsv_detail;
      NestedScrollView nsvDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvDetail == null) {
        break missingId;
      }

      // The same id name as the title view in the load-confirmation binding, but resolved here
      // within this layout's own tree.
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_driver_auth_state;
      TextView tvDriverAuthState = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverAuthState == null) {
        break missingId;
      }

      // The constructor sees only non-null views; the cast is the one remaining point that can
      // fail, if the root is not a ConstraintLayout.
      return new ActivityDriverAuthDetailBinding((ConstraintLayout) rootView, btnChangeAuth,
          cpvDriver, cpvDrivingLicenseCheck, cpvDrivingLicenseFirst, cpvDrivingLicenseSecond,
          cpvIdentityBack, cpvIdentityFront, cpvQualification, cpvRoadTransportLicense,
          cpvTrailerCheck, cpvTrailerFirst, cpvTrailerSecond, ivStatusClose, llDriverAuth,
          nsvDetail, titleView, tvDriverAuthState);
    }
    // Converts the last attempted id into its full package:type/entry name so the message says
    // which view is absent, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A miss becomes an exception rather than a null return, honoring the @NonNull result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
