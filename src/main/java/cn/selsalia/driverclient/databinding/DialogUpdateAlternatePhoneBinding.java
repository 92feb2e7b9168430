/*
 * Gives typed access to the views of the dialog_update_alternate_phone layout so callers do not
 * look them up by id themselves. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every required child, stops at the first one that is absent, and hands the
 * full set to the private constructor, so bind is the only way to get an instance. All fields are
 * final and set once, so a binding always points into the single view tree it was built from.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class DialogUpdateAlternatePhoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it receives to ConstraintLayout, so a root
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editDialogNewPhone;

  /**
   * A ConstraintLayout Group helper. Changing its visibility applies to every view it references
   * in the layout, rather than to a visible view of its own.
   */
  @NonNull
  public final Group groupDialogAlternatePhone;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogAlternatePhone;

  @NonNull
  public final TextView tvDialogStar1;

  @NonNull
  public final TextView tvDialogUpdate;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View view22;

  @NonNull
  public final View view23;

  /**
   * Private, so an instance exists only after bind has found all eleven children. Each argument is
   * stored unchanged.
   */
  private DialogUpdateAlternatePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editDialogNewPhone, @NonNull Group groupDialogAlternatePhone,
      @NonNull TextView textView13, @NonNull TextView textView41, @NonNull TextView tvCancel,
      @NonNull TextView tvDialogAlternatePhone, @NonNull TextView tvDialogStar1,
      @NonNull TextView tvDialogUpdate, @NonNull TextView tvOk, @NonNull View view22,
      @NonNull View view23) {
    this.rootView = rootView;
    this.editDialogNewPhone = editDialogNewPhone;
    this.groupDialogAlternatePhone = groupDialogAlternatePhone;
    this.textView13 = textView13;
    this.textView41 = textView41;
    this.tvCancel = tvCancel;
    this.tvDialogAlternatePhone = tvDialogAlternatePhone;
    this.tvDialogStar1 = tvDialogStar1;
    this.tvDialogUpdate = tvDialogUpdate;
    this.tvOk = tvOk;
    this.view22 = view22;
    this.view23 = view23;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAlternatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to resolve
    // against, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAlternatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself and not the parent. A non-null
    // parent is still used to build the root's layout params, and any attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_update_alternate_phone, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAlternatePhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null ends the block, so only the earliest
      // missing view is reported and later ones are not checked.
      id = R.id.edit_dialog_new_phone;
      // findChildViewById searches the views under rootView, not rootView itself.
      EditText editDialogNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (editDialogNewPhone == null) {
        break missingId;
      }

      id = R.id.group_dialog_alternate_phone;
      Group groupDialogAlternatePhone = ViewBindings.findChildViewById(rootView, id);
      if (groupDialogAlternatePhone == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_alternate_phone;
      TextView tvDialogAlternatePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAlternatePhone == null) {
        break missingId;
      }

      id = R.id.tv_dialog_star1;
      TextView tvDialogStar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogStar1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_update;
      TextView tvDialogUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogUpdate == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new DialogUpdateAlternatePhoneBinding((ConstraintLayout) rootView, editDialogNewPhone,
          groupDialogAlternatePhone, textView13, textView41, tvCancel, tvDialogAlternatePhone,
          tvDialogStar1, tvDialogUpdate, tvOk, view22, view23);
    }
    // getResourceName returns the full package:type/entry form; a missing tv_ok, for example,
    // yields "cn.selsalia.driverclient:id/tv_ok".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
