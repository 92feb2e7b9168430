/*
 * Wraps an inflated item_index layout whose root is a RelativeLayout, giving direct fields for an
 * image, two text views and a view named viewLine. inflate always inflates detached, attaches the
 * result to parent itself only when asked, and passes it to bind. bind resolves the four children
 * in declaration order and builds the binding only when all of them exist; otherwise it throws
 * NullPointerException with the resource name of the first absent id.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class ItemIndexBinding implements ViewBinding {
  /**
   * Held as RelativeLayout so getRoot can return that type. bind's cast fails with
   * ClassCastException if the view passed in has a root of a different class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndexItem;

  @NonNull
  public final TextView tvIndexItem;

  @NonNull
  public final TextView tvIndexItemEn;

  @NonNull
  public final View viewLine;

  private ItemIndexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIndexItem,
      @NonNull TextView tvIndexItem, @NonNull TextView tvIndexItemEn, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIndexItem = ivIndexItem;
    this.tvIndexItem = tvIndexItem;
    this.tvIndexItemEn = tvIndexItemEn;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's LayoutParams here. With attachToParent true it
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_index_item;
      ImageView ivIndexItem = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexItem == null) {
        break missingId;
      }

      id = R.id.tv_index_item;
      TextView tvIndexItem = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexItem == null) {
        break missingId;
      }

      id = R.id.tv_index_item_en;
      TextView tvIndexItemEn = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexItemEn == null) {
        break missingId;
      }

      // Checked last. If viewLine and tvIndexItem are both missing, the message names
      // tv_index_item, whose check runs first.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemIndexBinding((RelativeLayout) rootView, ivIndexItem, tvIndexItem,
          tvIndexItemEn, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
