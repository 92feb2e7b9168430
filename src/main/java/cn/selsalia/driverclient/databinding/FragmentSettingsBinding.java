/*
 * Binds the settings screen layout to typed fields. Either inflate method builds the view tree
 * from R.layout.fragment_settings and hands it to bind. bind looks up eleven required child views
 * by id: the exit button, nine SettingItemView rows and the TitleView. It passes them, with the
 * LinearLayout root, to the private constructor. Since the constructor is private and bind returns
 * only after every lookup has succeeded, every public field of a returned instance is non-null.
 * Callers use the fields to reach the rows and show getRoot as the screen's view.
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
import cn.selsalia.driverclient.view.SettingItemView;
import cn.selsalia.driverclient.view.TitleView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so a root of
   * another type fails with ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final SettingItemView itemSettingsAbout;

  @NonNull
  public final SettingItemView itemSettingsAlternatePhoneNumber;

  @NonNull
  public final SettingItemView itemSettingsContact;

  @NonNull
  public final SettingItemView itemSettingsLogout;

  @NonNull
  public final SettingItemView itemSettingsPassword;

  @NonNull
  public final SettingItemView itemSettingsPayPassword;

  @NonNull
  public final SettingItemView itemSettingsPhoneNumber;

  @NonNull
  public final SettingItemView itemUpdateLoginArea;

  @NonNull
  public final SettingItemView itemUpload;

  @NonNull
  public final TitleView titleViewSettings;

  /**
   * Private, so only bind creates instances, and only after checking each view for null. The
   * references are stored as given, with no further checks.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull SettingItemView itemSettingsAbout,
      @NonNull SettingItemView itemSettingsAlternatePhoneNumber,
      @NonNull SettingItemView itemSettingsContact, @NonNull SettingItemView itemSettingsLogout,
      @NonNull SettingItemView itemSettingsPassword,
      @NonNull SettingItemView itemSettingsPayPassword,
      @NonNull SettingItemView itemSettingsPhoneNumber,
      @NonNull SettingItemView itemUpdateLoginArea, @NonNull SettingItemView itemUpload,
      @NonNull TitleView titleViewSettings) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.itemSettingsAbout = itemSettingsAbout;
    this.itemSettingsAlternatePhoneNumber = itemSettingsAlternatePhoneNumber;
    this.itemSettingsContact = itemSettingsContact;
    this.itemSettingsLogout = itemSettingsLogout;
    this.itemSettingsPassword = itemSettingsPassword;
    this.itemSettingsPayPassword = itemSettingsPayPassword;
    this.itemSettingsPhoneNumber = itemSettingsPhoneNumber;
    this.itemUpdateLoginArea = itemUpdateLoginArea;
    this.itemUpload = itemUpload;
    this.titleViewSettings = titleViewSettings;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached. The caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, attaches on request, then binds. bind searches the same tree whether or not it was
   * attached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build the root's layout params
    // from parent while leaving the tree detached.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view among the descendants of rootView, in a fixed order, and stops at
   * the first one missing. When several are absent, this order decides which id the exception
   * reports.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return. Control reaches
    // the throw only with id naming the view that was not found.
    missingId: {
      id = R.id.btn_exit;
      // findChildViewById is generic, so the cast to Button is checked only at this assignment. A
      // view with this id but of another type throws ClassCastException, not the missing-view
      // exception.
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.item_settings_about;
      SettingItemView itemSettingsAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsAbout == null) {
        break missingId;
      }

      id = R.id.item_settings_alternate_phone_number;
      SettingItemView itemSettingsAlternatePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsAlternatePhoneNumber == null) {
        break missingId;
      }

      id = R.id.item_settings_contact;
      SettingItemView itemSettingsContact = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsContact == null) {
        break missingId;
      }

      id = R.id.item_settings_logout;
      SettingItemView itemSettingsLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsLogout == null) {
        break missingId;
      }

      id = R.id.item_settings_password;
      SettingItemView itemSettingsPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsPassword == null) {
        break missingId;
      }

      id = R.id.item_settings_pay_password;
      SettingItemView itemSettingsPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsPayPassword == null) {
        break missingId;
      }

      id = R.id.item_settings_phone_number;
      SettingItemView itemSettingsPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsPhoneNumber == null) {
        break missingId;
      }

      id = R.id.item_update_login_area;
      SettingItemView itemUpdateLoginArea = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateLoginArea == null) {
        break missingId;
      }

      id = R.id.item_upload;
      SettingItemView itemUpload = ViewBindings.findChildViewById(rootView, id);
      if (itemUpload == null) {
        break missingId;
      }

      id = R.id.titleView_settings;
      TitleView titleViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleViewSettings == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new FragmentSettingsBinding((LinearLayout) rootView, btnExit, itemSettingsAbout,
          itemSettingsAlternatePhoneNumber, itemSettingsContact, itemSettingsLogout,
          itemSettingsPassword, itemSettingsPayPassword, itemSettingsPhoneNumber,
          itemUpdateLoginArea, itemUpload, titleViewSettings);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // example, a missing exit button gives a message ending in id/btn_exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
