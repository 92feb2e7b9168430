/*
 * Binds the dialog_location_switch_permission layout to typed fields: two buttons, an image and
 * three text views under a ConstraintLayout root. inflate creates the layout and passes its root
 * to bind, and bind can also be called on a root inflated elsewhere. Lookups run in a fixed order,
 * and the first absent ID ends the search with an exception, so a returned binding never holds a
 * null view.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class DialogLocationSwitchPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvAgreementLocation;

  @NonNull
  public final TextView tvNoteLocation;

  @NonNull
  public final TextView tvTitle;

  private DialogLocationSwitchPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOpen, @NonNull ImageView ivBg,
      @NonNull TextView tvAgreementLocation, @NonNull TextView tvNoteLocation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOpen = btnOpen;
    this.ivBg = ivBg;
    this.tvAgreementLocation = tvAgreementLocation;
    this.tvNoteLocation = tvNoteLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationSwitchPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationSwitchPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied on the next line rather than by the inflater, so parent here
    // serves only for layout params; a true flag needs a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.dialog_location_switch_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationSwitchPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out with id still set; for instance a layout lacking iv_bg stops
    // after btn_cancel and btn_open succeed, and the message names iv_bg, leaving the three text
    // views unchecked.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_agreement_location;
      TextView tvAgreementLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementLocation == null) {
        break missingId;
      }

      id = R.id.tv_note_location;
      TextView tvNoteLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown after all six lookups passed.
      return new DialogLocationSwitchPermissionBinding((ConstraintLayout) rootView, btnCancel,
          btnOpen, ivBg, tvAgreementLocation, tvNoteLocation, tvTitle);
    }
    // The integer ID is mapped back to its package:type/entry name so the error identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
