/*
 * Binds the item_bind_driver layout: a ConstraintLayout root with two Buttons and three TextViews.
 * Either inflate overload creates the tree and passes it to bind. bind looks up the five children
 * in a fixed order and stops at the first missing one with a NullPointerException naming it. A
 * successful bind returns a binding whose fields all hold the views found at that moment.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class ItemBindDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnItemBindLeft;

  @NonNull
  public final Button btnItemBindRight;

  @NonNull
  public final TextView tvItemBindDriverName;

  @NonNull
  public final TextView tvItemBindDriverPhone;

  @NonNull
  public final TextView tvItemState;

  /**
   * Private, so construction happens only in bind, after every lookup is known to be non-null.
   */
  private ItemBindDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnItemBindLeft, @NonNull Button btnItemBindRight,
      @NonNull TextView tvItemBindDriverName, @NonNull TextView tvItemBindDriverPhone,
      @NonNull TextView tvItemState) {
    this.rootView = rootView;
    this.btnItemBindLeft = btnItemBindLeft;
    this.btnItemBindRight = btnItemBindRight;
    this.tvItemBindDriverName = tvItemBindDriverName;
    this.tvItemBindDriverPhone = tvItemBindDriverPhone;
    this.tvItemState = tvItemState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params until someone adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only informs the layout params.
    View root = inflater.inflate(R.layout.item_bind_driver, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindDriverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each check sets id first, so a break carries the failing id out of the block. For example,
    // if both buttons are present but tv_item_bind_driver_name is missing, the third check breaks
    // and that name is reported. tv_item_state is then never searched.
    missingId: {
      id = R.id.btn_item_bind_left;
      // The cast to Button happens at this assignment, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      Button btnItemBindLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnItemBindLeft == null) {
        break missingId;
      }

      id = R.id.btn_item_bind_right;
      Button btnItemBindRight = ViewBindings.findChildViewById(rootView, id);
      if (btnItemBindRight == null) {
        break missingId;
      }

      id = R.id.tv_item_bind_driver_name;
      TextView tvItemBindDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBindDriverName == null) {
        break missingId;
      }

      id = R.id.tv_item_bind_driver_phone;
      TextView tvItemBindDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBindDriverPhone == null) {
        break missingId;
      }

      id = R.id.tv_item_state;
      TextView tvItemState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemState == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast assumes a ConstraintLayout
      // root.
      return new ItemBindDriverBinding((ConstraintLayout) rootView, btnItemBindLeft,
          btnItemBindRight, tvItemBindDriverName, tvItemBindDriverPhone, tvItemState);
    }
    // Runs only after a break. getResourceName gives the readable id name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
