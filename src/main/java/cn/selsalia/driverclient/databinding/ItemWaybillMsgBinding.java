/*
 * Inflates the item_waybill_msg layout and keeps final references to its buttons, text views, a
 * ConstraintLayout Group and a plain View. inflate creates the view tree and passes it to bind.
 * bind looks up each child by ID, stops at the first one it cannot find and reports that ID in a
 * NullPointerException, so an instance only exists when the layout holds all of them. Callers
 * reach the tree through getRoot and the public fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class ItemWaybillMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMsgAgree;

  @NonNull
  public final Button btnMsgRefuse;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references in the layout, so those views can be shown or hidden together
   * through this one field.
   */
  @NonNull
  public final Group groupChangeMoney;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvChangeAfterMoney;

  @NonNull
  public final TextView tvChangeBeforeMoney;

  @NonNull
  public final TextView tvChangeReason;

  @NonNull
  public final TextView tvReasonType;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvWaybillMsgItemContent;

  @NonNull
  public final TextView tvWaybillMsgItemDate;

  @NonNull
  public final View view;

  private ItemWaybillMsgBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMsgAgree,
      @NonNull Button btnMsgRefuse, @NonNull Group groupChangeMoney, @NonNull TextView tvAfter,
      @NonNull TextView tvBefore, @NonNull TextView tvChangeAfterMoney,
      @NonNull TextView tvChangeBeforeMoney, @NonNull TextView tvChangeReason,
      @NonNull TextView tvReasonType, @NonNull TextView tvRejectReason,
      @NonNull TextView tvWaybillMsgItemContent, @NonNull TextView tvWaybillMsgItemDate,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnMsgAgree = btnMsgAgree;
    this.btnMsgRefuse = btnMsgRefuse;
    this.groupChangeMoney = groupChangeMoney;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.tvChangeAfterMoney = tvChangeAfterMoney;
    this.tvChangeBeforeMoney = tvChangeBeforeMoney;
    this.tvChangeReason = tvChangeReason;
    this.tvReasonType = tvReasonType;
    this.tvRejectReason = tvRejectReason;
    this.tvWaybillMsgItemContent = tvWaybillMsgItemContent;
    this.tvWaybillMsgItemDate = tvWaybillMsgItemDate;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller decides where
    // the returned root goes.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attach, and the root is added by hand only when
   * attachToParent is true; a null parent with attachToParent true fails at parent.addView.
   */
  @NonNull
  public static ItemWaybillMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_waybill_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillMsgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    // Lookups follow field order, so if both btn_msg_refuse and view are missing, the error names
    // btn_msg_refuse, the one checked first.
    missingId: {
      id = R.id.btn_msg_agree;
      Button btnMsgAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnMsgAgree == null) {
        break missingId;
      }

      id = R.id.btn_msg_refuse;
      Button btnMsgRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnMsgRefuse == null) {
        break missingId;
      }

      id = R.id.group_change_money;
      // The lookup is generic and the result is assigned as a Group, so a view of another type
      // under this ID would fail with ClassCastException here rather than with the missing-view
      // error.
      Group groupChangeMoney = ViewBindings.findChildViewById(rootView, id);
      if (groupChangeMoney == null) {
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

      id = R.id.tv_change_reason;
      TextView tvChangeReason = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_type;
      TextView tvReasonType = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonType == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_waybill_msg_item_content;
      TextView tvWaybillMsgItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillMsgItemContent == null) {
        break missingId;
      }

      id = R.id.tv_waybill_msg_item_date;
      TextView tvWaybillMsgItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillMsgItemDate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast requires the item's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all children were found.
      return new ItemWaybillMsgBinding((ConstraintLayout) rootView, btnMsgAgree, btnMsgRefuse,
          groupChangeMoney, tvAfter, tvBefore, tvChangeAfterMoney, tvChangeBeforeMoney,
          tvChangeReason, tvReasonType, tvRejectReason, tvWaybillMsgItemContent,
          tvWaybillMsgItemDate, view);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
