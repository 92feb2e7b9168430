/*
 * Wraps one inflated item_goods_source_list layout and exposes its required child views as final
 * fields, so callers reach them without repeated lookups. An instance is only ever built by bind,
 * either called directly on an existing view or through the inflate overloads, which inflate the
 * layout and then delegate to bind. bind resolves each child by id in a fixed order and passes
 * them to the private constructor, or throws on the first one it cannot find, so every field of a
 * returned binding is non-null. The root must be a ConstraintLayout, since bind casts it to that
 * type.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class ItemGoodsSourceListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which returns it
   * typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds a child found by id under the root. bind checks all of them for
   * null before construction, so none of them is null on a live instance.
   */
  @NonNull
  public final TextView btnOrderGrab;

  @NonNull
  public final View firstLine;

  /**
   * groupCarLength, groupCycle and groupTime are ConstraintLayout Group helpers rather than
   * content views; a visibility set on a Group is applied to every view that Group references in
   * the layout.
   */
  @NonNull
  public final Group groupCarLength;

  @NonNull
  public final Group groupCycle;

  @NonNull
  public final Group groupTime;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final ImageView ivWaybillArrow;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView tvCarLength;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsWeight;

  @NonNull
  public final TextView tvItemOrderNumber;

  @NonNull
  public final TextView tvItemOrderType;

  @NonNull
  public final TextView tvLoadTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvPaymentCycle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View view35;

  @NonNull
  public final View view41;

  /**
   * Private, so bind is the only route to an instance, and bind has already confirmed that each
   * argument is a non-null view found under rootView. The arguments are stored as given.
   */
  private ItemGoodsSourceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOrderGrab, @NonNull View firstLine, @NonNull Group groupCarLength,
      @NonNull Group groupCycle, @NonNull Group groupTime, @NonNull ImageView ivWatermark,
      @NonNull ImageView ivWaybillArrow, @NonNull TextView textView13, @NonNull TextView textView29,
      @NonNull TextView textView30, @NonNull TextView textView31, @NonNull TextView textView33,
      @NonNull TextView textView60, @NonNull TextView tvCarLength, @NonNull TextView tvDate,
      @NonNull TextView tvEnd, @NonNull TextView tvEndTime, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsWeight, @NonNull TextView tvItemOrderNumber,
      @NonNull TextView tvItemOrderType, @NonNull TextView tvLoadTime, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyUnit, @NonNull TextView tvPaymentCycle, @NonNull TextView tvStart,
      @NonNull TextView tvStartTime, @NonNull View view35, @NonNull View view41) {
    this.rootView = rootView;
    this.btnOrderGrab = btnOrderGrab;
    this.firstLine = firstLine;
    this.groupCarLength = groupCarLength;
    this.groupCycle = groupCycle;
    this.groupTime = groupTime;
    this.ivWatermark = ivWatermark;
    this.ivWaybillArrow = ivWaybillArrow;
    this.textView13 = textView13;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView33 = textView33;
    this.textView60 = textView60;
    this.tvCarLength = tvCarLength;
    this.tvDate = tvDate;
    this.tvEnd = tvEnd;
    this.tvEndTime = tvEndTime;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsWeight = tvGoodsWeight;
    this.tvItemOrderNumber = tvItemOrderNumber;
    this.tvItemOrderType = tvItemOrderType;
    this.tvLoadTime = tvLoadTime;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvPaymentCycle = tvPaymentCycle;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.view35 = view35;
    this.view41 = view41;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get the ConstraintLayout
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root is left detached, and with no parent to
   * consult, the layout parameters declared on the root element in XML are not applied.
   */
  @NonNull
  public static ItemGoodsSourceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_goods_source_list and binds it. parent may be null only when attachToParent is
   * false; with attachToParent true and a null parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ItemGoodsSourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching during inflation would return
    // parent instead of the layout's own root, which bind could not use. parent is still passed so
    // the root gets LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.item_goods_source_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required child is missing, the exception is thrown after
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from a view already inflated from this layout. rootView must be a
   * ConstraintLayout, or the final cast throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ItemGoodsSourceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed. Leaving the block without returning is possible only through a
    // break.
    missingId: {
      // Lookups run in constructor-parameter order and stop at the first missing child, so the
      // message names only that one. Example: if btn_order_grab is found but first_line is not, id
      // ends as R.id.first_line and no later id is checked.
      id = R.id.btn_order_grab;
      // findChildViewById takes its return type from the variable. A child whose id matches but
      // whose class is not TextView therefore fails here with ClassCastException, not on the
      // missing-id path.
      TextView btnOrderGrab = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderGrab == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.group_car_length;
      // Group lookups follow the same rule: the id must belong to a Group element in the layout,
      // not to one of the views the Group references.
      Group groupCarLength = ViewBindings.findChildViewById(rootView, id);
      if (groupCarLength == null) {
        break missingId;
      }

      id = R.id.group_cycle;
      Group groupCycle = ViewBindings.findChildViewById(rootView, id);
      if (groupCycle == null) {
        break missingId;
      }

      id = R.id.group_time;
      Group groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.iv_waybill_arrow;
      ImageView ivWaybillArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybillArrow == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.tv_car_length;
      TextView tvCarLength = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLength == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_weight;
      TextView tvGoodsWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsWeight == null) {
        break missingId;
      }

      id = R.id.tv_item_order_number;
      TextView tvItemOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_order_type;
      TextView tvItemOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderType == null) {
        break missingId;
      }

      id = R.id.tv_load_time;
      TextView tvLoadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_payment_cycle;
      TextView tvPaymentCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCycle == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.view35;
      View view35 = ViewBindings.findChildViewById(rootView, id);
      if (view35 == null) {
        break missingId;
      }

      id = R.id.view41;
      View view41 = ViewBindings.findChildViewById(rootView, id);
      if (view41 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast here is where a root of any
      // other class fails.
      return new ItemGoodsSourceListBinding((ConstraintLayout) rootView, btnOrderGrab, firstLine,
          groupCarLength, groupCycle, groupTime, ivWatermark, ivWaybillArrow, textView13,
          textView29, textView30, textView31, textView33, textView60, tvCarLength, tvDate, tvEnd,
          tvEndTime, tvGoodsName, tvGoodsWeight, tvItemOrderNumber, tvItemOrderType, tvLoadTime,
          tvMoney, tvMoneyUnit, tvPaymentCycle, tvStart, tvStartTime, view35, view41);
    }
    // id still holds the value assigned just before the failing break. getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller that wraps bind must catch
    // that type to handle a layout lacking one of the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
