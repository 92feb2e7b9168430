/*
 * Wraps an inflated item_information layout under a ConstraintLayout root and exposes its six
 * required children as final fields, among them the EditText editItemInfo. Instances come only
 * from bind, called directly or through the inflate overloads, which inflate without attaching,
 * optionally add the root to a parent, and then bind. bind checks each id in turn and throws
 * NullPointerException naming the first one it cannot find, so a returned binding has no null
 * fields.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class ItemInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLineItemInfo;

  /**
   * Refers to the EditText instance found in the layout, so reading or setting its text acts on
   * that view itself.
   */
  @NonNull
  public final EditText editItemInfo;

  @NonNull
  public final ImageView ivItemInfoRightArrow;

  @NonNull
  public final TextView tvItemInfoName;

  @NonNull
  public final TextView tvItemMsg;

  @NonNull
  public final TextView tvStar;

  /**
   * Reachable only through bind, which has already rejected null for every argument.
   */
  private ItemInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineItemInfo, @NonNull EditText editItemInfo,
      @NonNull ImageView ivItemInfoRightArrow, @NonNull TextView tvItemInfoName,
      @NonNull TextView tvItemMsg, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.bottomLineItemInfo = bottomLineItemInfo;
    this.editItemInfo = editItemInfo;
    this.ivItemInfoRightArrow = ivItemInfoRightArrow;
    this.tvItemInfoName = tvItemInfoName;
    this.tvItemMsg = tvItemMsg;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. If it did, the returned view would be parent, and bind would then
    // search parent's children instead of this layout's.
    View root = inflater.inflate(R.layout.item_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_line_item_info;
      View bottomLineItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineItemInfo == null) {
        break missingId;
      }

      id = R.id.edit_item_info;
      // Typed by the variable: a child with this id that is not an EditText throws
      // ClassCastException here, not the missing-view NullPointerException.
      EditText editItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (editItemInfo == null) {
        break missingId;
      }

      id = R.id.iv_item_info_right_arrow;
      ImageView ivItemInfoRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemInfoRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_item_info_name;
      TextView tvItemInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfoName == null) {
        break missingId;
      }

      id = R.id.tv_item_msg;
      TextView tvItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMsg == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      return new ItemInformationBinding((ConstraintLayout) rootView, bottomLineItemInfo,
          editItemInfo, ivItemInfoRightArrow, tvItemInfoName, tvItemMsg, tvStar);
    }
    // id still carries the value set before the failing break. getResourceName expands it to a
    // full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
