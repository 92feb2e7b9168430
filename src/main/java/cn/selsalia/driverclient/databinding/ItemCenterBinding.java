/*
 * Binds the item_center layout, a ConstraintLayout root with three ImageViews and two TextViews,
 * to typed fields. inflate builds the view tree from the layout and passes it to bind. bind looks
 * up the five children in a fixed order and stops at the first one it cannot find, throwing with
 * that view's resource name. The binding is built only when all five exist, so every public field
 * is non-null afterwards.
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

public final class ItemCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView ivItemCenter;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final TextView tvCenterItem;

  @NonNull
  public final TextView tvCenterItemContent;

  private ItemCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView25,
      @NonNull ImageView ivItemCenter, @NonNull ImageView ivRedDot,
      @NonNull TextView tvCenterItem, @NonNull TextView tvCenterItemContent) {
    this.rootView = rootView;
    this.imageView25 = imageView25;
    this.ivItemCenter = ivItemCenter;
    this.ivRedDot = ivRedDot;
    this.tvCenterItem = tvCenterItem;
    this.tvCenterItemContent = tvCenterItemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from it
    // without adding the view. Attaching happens separately, so the same bind path serves both
    // cases.
    View root = inflater.inflate(R.layout.item_center, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if iv_red_dot is absent, the first two lookups succeed, id is set to
    // R.id.iv_red_dot, the break skips the rest, and the exception message names iv_red_dot.
    missingId: {
      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.iv_item_center;
      ImageView ivItemCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCenter == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.tv_center_item;
      TextView tvCenterItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterItem == null) {
        break missingId;
      }

      id = R.id.tv_center_item_content;
      TextView tvCenterItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterItemContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemCenterBinding((ConstraintLayout) rootView, imageView25, ivItemCenter,
          ivRedDot, tvCenterItem, tvCenterItemContent);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
