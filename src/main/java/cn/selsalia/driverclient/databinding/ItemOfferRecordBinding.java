/*
 * Wraps the item_offer_record layout as eight typed fields: one plain view, one image view and six
 * text views, plus the ConstraintLayout root from getRoot. Both inflate overloads end in bind,
 * which searches the tree for each child ID in a fixed order. bind creates the binding only when
 * every search succeeds. A missing view ends the process with a NullPointerException naming the
 * first absent ID, so callers can use each field without null checks.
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

public final class ItemOfferRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstLine;

  @NonNull
  public final ImageView ivWaybillArrow;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEntName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * Reachable only from bind, which passes the root and all eight children after confirming each
   * is non-null.
   */
  private ItemOfferRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View firstLine,
      @NonNull ImageView ivWaybillArrow, @NonNull TextView tvDistance, @NonNull TextView tvEnd,
      @NonNull TextView tvEntName, @NonNull TextView tvPrice, @NonNull TextView tvStart,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.ivWaybillArrow = ivWaybillArrow;
    this.tvDistance = tvDistance;
    this.tvEnd = tvEnd;
    this.tvEntName = tvEntName;
    this.tvPrice = tvPrice;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is inflated with no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root even when a parent is
    // supplied; adding it to the parent is a separate step below.
    View root = inflater.inflate(R.layout.item_offer_record, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferRecordBinding bind(@NonNull View rootView) {
    // The ID of the current lookup, still set after a break, so it identifies the missing view.
    int id;
    // Each failed lookup breaks out of this block to the error path; the lookups run in the
    // written order, first_line first and tv_time last.
    missingId: {
      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.iv_waybill_arrow;
      ImageView ivWaybillArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybillArrow == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_ent_name;
      TextView tvEntName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Built only after all eight views are found; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ItemOfferRecordBinding((ConstraintLayout) rootView, firstLine, ivWaybillArrow,
          tvDistance, tvEnd, tvEntName, tvPrice, tvStart, tvTime);
    }
    // For example, a layout without tv_time produces a message ending in that ID's
    // package:id/tv_time resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
