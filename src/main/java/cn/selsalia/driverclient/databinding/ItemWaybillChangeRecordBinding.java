/*
 * Gives typed access to the item_waybill_change_record layout: agree and reject buttons, eleven
 * text views and a plain View under a ConstraintLayout root. inflate turns the layout into views
 * and hands the root to bind. bind resolves the fourteen children in declaration order, stopping
 * at the first one it cannot find and throwing with that ID's resource name. When every lookup
 * succeeds the private constructor stores them in final fields, so the references never change
 * afterwards.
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

/**
 * Binding for item_waybill_change_record.
 */
public final class ItemWaybillChangeRecordBinding implements ViewBinding {
  /**
   * Cast from the View given to bind; a root that is not a ConstraintLayout throws
   * ClassCastException at that cast, which comes only after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecordAgree;

  @NonNull
  public final Button btnRecordReject;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvChangeAfterMoney;

  @NonNull
  public final TextView tvChangeBeforeMoney;

  @NonNull
  public final TextView tvReasonType;

  @NonNull
  public final TextView tvRecordReason;

  @NonNull
  public final TextView tvRecordState;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordType;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRejectReason;

  /**
   * Declared as plain View, so bind accepts whatever class the layout uses under view_line.
   */
  @NonNull
  public final View viewLine;

  private ItemWaybillChangeRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRecordAgree, @NonNull Button btnRecordReject, @NonNull TextView tvAfter, @NonNull TextView tvBefore, @NonNull TextView tvChangeAfterMoney, @NonNull TextView tvChangeBeforeMoney, @NonNull TextView tvReasonType, @NonNull TextView tvRecordReason, @NonNull TextView tvRecordState, @NonNull TextView tvRecordTime, @NonNull TextView tvRecordType, @NonNull TextView tvReject, @NonNull TextView tvRejectReason, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnRecordAgree = btnRecordAgree;
    this.btnRecordReject = btnRecordReject;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.tvChangeAfterMoney = tvChangeAfterMoney;
    this.tvChangeBeforeMoney = tvChangeBeforeMoney;
    this.tvReasonType = tvReasonType;
    this.tvRecordReason = tvRecordReason;
    this.tvRecordState = tvRecordState;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordType = tvRecordType;
    this.tvReject = tvReject;
    this.tvRejectReason = tvRejectReason;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillChangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false, so the root is neither attached nor
    // given LayoutParams by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillChangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; the root is attached in the next step,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_waybill_change_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillChangeRecordBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when a break leaves the block, it still holds the
    // failing ID; with btn_record_agree missing, for example, only that first ID is reported even
    // if later ones are missing too.
    int id;
    missingId: {
      id = R.id.btn_record_agree;
      // Needs a Button or subclass under btn_record_agree; a view of another class there throws
      // ClassCastException at this assignment.
      Button btnRecordAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAgree == null) {
        break missingId;
      }

      id = R.id.btn_record_reject;
      Button btnRecordReject = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordReject == null) {
        break missingId;
      }

      id = R.id.tv_after;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tv_change_after_money;
      TextView tvChangeAfterMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAfterMoney == null) {
        break missingId;
      }

      id = R.id.tv_change_before_money;
      TextView tvChangeBeforeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBeforeMoney == null) {
        break missingId;
      }

      id = R.id.tv_reason_type;
      TextView tvReasonType = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonType == null) {
        break missingId;
      }

      id = R.id.tv_record_reason;
      TextView tvRecordReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordReason == null) {
        break missingId;
      }

      id = R.id.tv_record_state;
      TextView tvRecordState = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordState == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_record_type;
      TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemWaybillChangeRecordBinding((ConstraintLayout) rootView, btnRecordAgree, btnRecordReject, tvAfter, tvBefore, tvChangeAfterMoney, tvChangeBeforeMoney, tvReasonType, tvRecordReason, tvRecordState, tvRecordTime, tvRecordType, tvReject, tvRejectReason, viewLine);
    }
    // getResourceName turns the failing ID into its package:id/entry name; callers handling a
    // layout without that child see it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
