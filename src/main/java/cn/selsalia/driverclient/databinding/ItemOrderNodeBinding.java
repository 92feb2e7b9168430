/*
 * Wraps the item_order_node layout: three text views and three plain views (a dot and lines above
 * and below it) under a ConstraintLayout root. inflate builds the tree and hands it to bind, which
 * looks up all six children by ID. bind returns a binding only when each is present and otherwise
 * throws NullPointerException with the first missing ID's name.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class ItemOrderNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewTopLine;

  /**
   * Private, so only bind creates instances, and it passes six views already checked for null.
   */
  private ItemOrderNodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDetailInfo,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull View viewBottomLine,
      @NonNull View viewDot, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.tvDetailInfo = tvDetailInfo;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewBottomLine = viewBottomLine;
    this.viewDot = viewDot;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so LayoutInflater returns the layout's root, which is what bind must
    // receive; the parent here only provides layout parameters.
    View root = inflater.inflate(R.layout.item_order_node, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNodeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was not found.
    int id;
    // A null from any lookup breaks here; the order runs from tv_detail_info to view_top_line, and
    // only the first gap is reported.
    missingId: {
      id = R.id.tv_detail_info;
      TextView tvDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached when all six views exist; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemOrderNodeBinding((ConstraintLayout) rootView, tvDetailInfo, tvStatus, tvTime,
          viewBottomLine, viewDot, viewTopLine);
    }
    // Converts the failing ID to its package:id/name form, for example naming view_dot when the
    // dot view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
