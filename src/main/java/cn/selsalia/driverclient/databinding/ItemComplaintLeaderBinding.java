/*
 * Binds the item_complaint_leader layout, a ConstraintLayout root with five TextViews and two
 * plain Views, into typed fields. inflate creates the view tree and defers to bind. bind finds the
 * seven children one by one and throws for the first one that is absent, so a returned binding
 * always has all fields set. The binding keeps no other state, and each inflate call produces a
 * new view tree and a new binding.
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

public final class ItemComplaintLeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as View rather than a subclass, so only View methods are available without a cast.
   */
  @NonNull
  public final View view28;

  @NonNull
  public final View view29;

  private ItemComplaintLeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvReason, @NonNull TextView tvResult, @NonNull TextView tvSeeDetail,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull View view28,
      @NonNull View view29) {
    this.rootView = rootView;
    this.tvReason = tvReason;
    this.tvResult = tvResult;
    this.tvSeeDetail = tvSeeDetail;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.view28 = view28;
    this.view29 = view29;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout parameters from parent without attaching the view. The addView
    // below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_complaint_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintLeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found. For example, if view29 is missing, six lookups succeed and the throw is reached with
    // id equal to R.id.view29.
    missingId: {
      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view28;
      View view28 = ViewBindings.findChildViewById(rootView, id);
      if (view28 == null) {
        break missingId;
      }

      id = R.id.view29;
      View view29 = ViewBindings.findChildViewById(rootView, id);
      if (view29 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemComplaintLeaderBinding((ConstraintLayout) rootView, tvReason, tvResult,
          tvSeeDetail, tvState, tvTime, view28, view29);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
