/*
 * Binds the views of the activity_driver_authentication layout to typed fields, so callers reach
 * them without their own findViewById calls. Both inflate methods inflate the layout and then pass
 * the root to bind; callers that already hold an inflated root call bind directly. bind looks up
 * thirteen child views in a fixed order and builds the instance only when all of them are found.
 * The first id that is not found stops the lookups, and bind throws a NullPointerException that
 * names that resource. The root must be a LinearLayout, and getRoot later returns it.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.CertificatePhotoView;
import cn.selsalia.driverclient.view.ItemInformationView;
import cn.selsalia.driverclient.view.TitleView;

/**
 * Every field is final and set once in the private constructor, so a binding keeps the view
 * objects it was built with, and bind is the only way to create one.
 */
public final class ActivityDriverAuthenticationBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to LinearLayout; it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CertificatePhotoView cpvDriver;

  @NonNull
  public final CertificatePhotoView cpvQualification;

  @NonNull
  public final ItemInformationView itemCarType;

  @NonNull
  public final ItemInformationView itemDriverAuthority;

  @NonNull
  public final ItemInformationView itemDriverFrom;

  @NonNull
  public final ItemInformationView itemDriverNumber;

  @NonNull
  public final ItemInformationView itemDriverReleaseTime;

  @NonNull
  public final ItemInformationView itemDriverTo;

  @NonNull
  public final ItemInformationView itemQualificationNumber;

  @NonNull
  public final ItemInformationView itemQualificationTo;

  @NonNull
  public final TitleView titleViewAuthentication;

  @NonNull
  public final TextView tvQualification;

  /**
   * Stores its arguments without checking them; bind calls it only after every lookup has returned
   * non-null, which is what makes the NonNull field annotations hold.
   */
  private ActivityDriverAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull CertificatePhotoView cpvDriver,
      @NonNull CertificatePhotoView cpvQualification, @NonNull ItemInformationView itemCarType,
      @NonNull ItemInformationView itemDriverAuthority, @NonNull ItemInformationView itemDriverFrom,
      @NonNull ItemInformationView itemDriverNumber,
      @NonNull ItemInformationView itemDriverReleaseTime, @NonNull ItemInformationView itemDriverTo,
      @NonNull ItemInformationView itemQualificationNumber,
      @NonNull ItemInformationView itemQualificationTo,
      @NonNull TitleView titleViewAuthentication, @NonNull TextView tvQualification) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cpvDriver = cpvDriver;
    this.cpvQualification = cpvQualification;
    this.itemCarType = itemCarType;
    this.itemDriverAuthority = itemDriverAuthority;
    this.itemDriverFrom = itemDriverFrom;
    this.itemDriverNumber = itemDriverNumber;
    this.itemDriverReleaseTime = itemDriverReleaseTime;
    this.itemDriverTo = itemDriverTo;
    this.itemQualificationNumber = itemQualificationNumber;
    this.itemQualificationTo = itemQualificationTo;
    this.titleViewAuthentication = titleViewAuthentication;
    this.tvQualification = tvQualification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams from the root's layout_ attributes, so
   * the root has none until a container adds it.
   */
  @NonNull
  public static ActivityDriverAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, and the root is added by hand below; parent
    // still supplies LayoutParams for the root. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_driver_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
   * returns null when rootView is not a ViewGroup, so a plain View root fails at the first lookup.
   */
  @NonNull
  public static ActivityDriverAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it searched for.
    // For example, if btn_submit and cpv_driver are found but cpv_qualification is not, the error
    // names cpv_qualification and no later lookup runs.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cpv_driver;
      CertificatePhotoView cpvDriver = ViewBindings.findChildViewById(rootView, id);
      if (cpvDriver == null) {
        break missingId;
      }

      id = R.id.cpv_qualification;
      CertificatePhotoView cpvQualification = ViewBindings.findChildViewById(rootView, id);
      if (cpvQualification == null) {
        break missingId;
      }

      id = R.id.item_car_type;
      ItemInformationView itemCarType = ViewBindings.findChildViewById(rootView, id);
      if (itemCarType == null) {
        break missingId;
      }

      id = R.id.item_driver_authority;
      ItemInformationView itemDriverAuthority = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverAuthority == null) {
        break missingId;
      }

      id = R.id.item_driver_from;
      ItemInformationView itemDriverFrom = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverFrom == null) {
        break missingId;
      }

      id = R.id.item_driver_number;
      ItemInformationView itemDriverNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverNumber == null) {
        break missingId;
      }

      id = R.id.item_driver_release_time;
      ItemInformationView itemDriverReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverReleaseTime == null) {
        break missingId;
      }

      id = R.id.item_driver_to;
      ItemInformationView itemDriverTo = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverTo == null) {
        break missingId;
      }

      id = R.id.item_qualification_number;
      ItemInformationView itemQualificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemQualificationNumber == null) {
        break missingId;
      }

      id = R.id.item_qualification_to;
      ItemInformationView itemQualificationTo = ViewBindings.findChildViewById(rootView, id);
      if (itemQualificationTo == null) {
        break missingId;
      }

      id = R.id.titleView_authentication;
      TitleView titleViewAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (titleViewAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_qualification;
      TextView tvQualification = ViewBindings.findChildViewById(rootView, id);
      if (tvQualification == null) {
        break missingId;
      }

      // This cast runs only after all lookups succeed; a root that is a ViewGroup but not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      return new ActivityDriverAuthenticationBinding((LinearLayout) rootView, btnSubmit, cpvDriver,
          cpvQualification, itemCarType, itemDriverAuthority, itemDriverFrom, itemDriverNumber,
          itemDriverReleaseTime, itemDriverTo, itemQualificationNumber, itemQualificationTo,
          titleViewAuthentication, tvQualification);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with a form such
    // as id/cpv_qualification rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
