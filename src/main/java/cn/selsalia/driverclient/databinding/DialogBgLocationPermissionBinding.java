/*
 * Binds dialog_bg_location_permission, a ConstraintLayout with two buttons, to typed fields.
 * inflate builds the tree and passes it to bind, which finds btn_cancel then btn_open and throws
 * naming the first one missing. The class only holds the references and attaches no listeners.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

/**
 * Binding for dialog_bg_location_permission.
 */
public final class DialogBgLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id btn_cancel; any click handling is set by the caller.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOpen;

  private DialogBgLocationPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel, @NonNull Button btnOpen) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOpen = btnOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBgLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBgLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the binding always wraps
    // the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_bg_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBgLocationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // If btn_cancel is absent the block ends at once and btn_open is never looked up, so the
    // message names btn_cancel even when both are missing.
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

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new DialogBgLocationPermissionBinding((ConstraintLayout) rootView, btnCancel, btnOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
