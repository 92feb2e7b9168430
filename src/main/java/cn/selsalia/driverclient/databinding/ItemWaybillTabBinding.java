/*
 * Inflates the item_waybill_tab layout and binds its image view and text view into final fields,
 * reached through getRoot and the two public references. bind looks both up by ID and throws a
 * NullPointerException naming the first one absent, so a binding always holds both views.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class ItemWaybillTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabRedDot;

  @NonNull
  public final TextView tvTabItem;

  private ItemWaybillTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTabRedDot, @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.ivTabRedDot = ivTabRedDot;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_waybill_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_tab_red_dot;
      ImageView ivTabRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivTabRedDot == null) {
        break missingId;
      }

      id = R.id.tv_tab_item;
      TextView tvTabItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTabItem == null) {
        break missingId;
      }

      // Only reached when both lookups succeed; the cast throws ClassCastException if the item's
      // root is not a ConstraintLayout.
      return new ItemWaybillTabBinding((ConstraintLayout) rootView, ivTabRedDot, tvTabItem);
    }
    // id holds whichever of the two IDs failed; if both are missing, iv_tab_red_dot is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
