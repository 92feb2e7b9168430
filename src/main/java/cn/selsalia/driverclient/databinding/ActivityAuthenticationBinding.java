/*
 * Binds the views of the activity_authentication layout to final typed fields: a button, two
 * certificate photo views, eight information rows and a title view. Both inflate methods end in
 * bind. bind looks up each id under the given root in a fixed order and builds the binding only if
 * all twelve lookups succeed; otherwise it throws an exception naming the first missing id. The
 * root must be a LinearLayout, because bind casts it just before constructing.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.CertificatePhotoView;
import cn.selsalia.driverclient.view.ItemInformationView;
import cn.selsalia.driverclient.view.TitleView;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCertification;

  /**
   * The front and back photo views have separate ids, so the layout must contain both. If either
   * one is missing, bind throws before any binding exists.
   */
  @NonNull
  public final CertificatePhotoView cpvIdentityBack;

  @NonNull
  public final CertificatePhotoView cpvIdentityFront;

  @NonNull
  public final ItemInformationView itemAddress;

  @NonNull
  public final ItemInformationView itemAuthWay;

  @NonNull
  public final ItemInformationView itemDriverName;

  @NonNull
  public final ItemInformationView itemIdCardNumber;

  @NonNull
  public final ItemInformationView itemMobile;

  @NonNull
  public final ItemInformationView itemSex;

  @NonNull
  public final ItemInformationView itemValidFrom;

  @NonNull
  public final ItemInformationView itemValidTo;

  @NonNull
  public final TitleView titleViewAuthentication;

  /**
   * Private, so bind is the only caller. It passes views it has already checked are non-null and
   * found under the same root.
   */
  private ActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCertification, @NonNull CertificatePhotoView cpvIdentityBack,
      @NonNull CertificatePhotoView cpvIdentityFront, @NonNull ItemInformationView itemAddress,
      @NonNull ItemInformationView itemAuthWay, @NonNull ItemInformationView itemDriverName,
      @NonNull ItemInformationView itemIdCardNumber, @NonNull ItemInformationView itemMobile,
      @NonNull ItemInformationView itemSex, @NonNull ItemInformationView itemValidFrom,
      @NonNull ItemInformationView itemValidTo,
      @NonNull TitleView titleViewAuthentication) {
    this.rootView = rootView;
    this.btnCertification = btnCertification;
    this.cpvIdentityBack = cpvIdentityBack;
    this.cpvIdentityFront = cpvIdentityFront;
    this.itemAddress = itemAddress;
    this.itemAuthWay = itemAuthWay;
    this.itemDriverName = itemDriverName;
    this.itemIdCardNumber = itemIdCardNumber;
    this.itemMobile = itemMobile;
    this.itemSex = itemSex;
    this.itemValidFrom = itemValidFrom;
    this.itemValidTo = itemValidTo;
    this.titleViewAuthentication = titleViewAuthentication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent set to true throws NullPointerException at addView.
   * With false, the parent is used only to build the root's layout parameters.
   */
  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind always receives the inflated root rather than
    // the parent, which the inflater would return if it attached the view itself.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the checks below, and the first id whose view is absent ends the
   * search. Example: if item_sex is missing, the eight lookups before it succeed and the ninth
   * returns null. The exception names item_sex, and item_valid_from and the ids after it are never
   * searched.
   */
  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failed id is still available after the break.
    int id;
    missingId: {
      id = R.id.btn_certification;
      Button btnCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnCertification == null) {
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

      id = R.id.item_address;
      ItemInformationView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_auth_way;
      ItemInformationView itemAuthWay = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthWay == null) {
        break missingId;
      }

      id = R.id.item_driver_name;
      ItemInformationView itemDriverName = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverName == null) {
        break missingId;
      }

      id = R.id.item_id_card_number;
      ItemInformationView itemIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemIdCardNumber == null) {
        break missingId;
      }

      id = R.id.item_mobile;
      ItemInformationView itemMobile = ViewBindings.findChildViewById(rootView, id);
      if (itemMobile == null) {
        break missingId;
      }

      id = R.id.item_sex;
      ItemInformationView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_valid_from;
      ItemInformationView itemValidFrom = ViewBindings.findChildViewById(rootView, id);
      if (itemValidFrom == null) {
        break missingId;
      }

      id = R.id.item_valid_to;
      ItemInformationView itemValidTo = ViewBindings.findChildViewById(rootView, id);
      if (itemValidTo == null) {
        break missingId;
      }

      id = R.id.titleView_authentication;
      TitleView titleViewAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (titleViewAuthentication == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ActivityAuthenticationBinding((LinearLayout) rootView, btnCertification,
          cpvIdentityBack, cpvIdentityFront, itemAddress, itemAuthWay, itemDriverName,
          itemIdCardNumber, itemMobile, itemSex, itemValidFrom, itemValidTo,
          titleViewAuthentication);
    }
    // Converts the failed numeric id into its resource name for the message. An id unknown to
    // these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
