/*
 * Binds the views of the activity_order_detail layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate methods inflate the layout and hand its root to bind.
 * bind looks up every required child by resource id in a fixed order and passes them all to the
 * private constructor. An instance therefore exists only when every lookup succeeded, so no field
 * is ever null. If any view is absent, bind throws a NullPointerException naming the first missing
 * id instead of returning. The binding holds references only and keeps no other state.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

/**
 * Every field is final and set once by the constructor, which only bind calls, so the set of views
 * cannot change after creation.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view it
   * is given to LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Typed as LinearLayout rather than Button, so only View and LinearLayout methods are available
   * on it without a cast.
   */
  @NonNull
  public final LinearLayout btnOk;

  /**
   * A ConstraintLayout found beneath the root, distinct from rootView, which is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout clytWaybillDetailInfo;

  /**
   * groupCycle and groupTime are ConstraintLayout Groups; setting a Group's visibility applies it
   * to every view the Group references in the layout, not to the Group alone.
   */
  @NonNull
  public final Group groupCycle;

  @NonNull
  public final Group groupTime;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivWaybillArrow;

  @NonNull
  public final ImageView ivWaybillCar;

  /**
   * The binding sets neither an adapter nor a layout manager on this RecyclerView, so it shows no
   * rows until the caller supplies both.
   */
  @NonNull
  public final RecyclerView recyclerAddress;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textViewEnd;

  @NonNull
  public final TextView textViewGoods;

  @NonNull
  public final TextView textViewLoad;

  @NonNull
  public final TextView textViewPriceMethod;

  @NonNull
  public final TextView textViewStart;

  @NonNull
  public final TextView textViewUnitPrice;

  @NonNull
  public final TitleView titleViewWaybillDetail;

  @NonNull
  public final TextView tvCargoOwnerName;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLoadTime;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvPaymentCycle;

  @NonNull
  public final TextView tvPriceMethod;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final TextView tvWaybillNumber;

  @NonNull
  public final TextView tvWaybillState;

  /**
   * view10, view37, view38, view39 and view9 are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view37;

  @NonNull
  public final View view38;

  @NonNull
  public final View view39;

  @NonNull
  public final View view9;

  /**
   * Stores the references bind found, not copies, so a change made through any field shows on the
   * live view; private so that instances come only from bind, which guarantees every argument is
   * non-null.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull LinearLayout btnOk, @NonNull ConstraintLayout clytWaybillDetailInfo,
      @NonNull Group groupCycle, @NonNull Group groupTime, @NonNull ImageView ivCopy,
      @NonNull ImageView ivWaybillArrow, @NonNull ImageView ivWaybillCar,
      @NonNull RecyclerView recyclerAddress, @NonNull TextView textView33,
      @NonNull TextView textView39, @NonNull TextView textView46, @NonNull TextView textView47,
      @NonNull TextView textView61, @NonNull TextView textViewEnd, @NonNull TextView textViewGoods,
      @NonNull TextView textViewLoad, @NonNull TextView textViewPriceMethod,
      @NonNull TextView textViewStart, @NonNull TextView textViewUnitPrice,
      @NonNull TitleView titleViewWaybillDetail, @NonNull TextView tvCargoOwnerName,
      @NonNull TextView tvEndAddress, @NonNull TextView tvEndTime, @NonNull TextView tvGoodsName,
      @NonNull TextView tvLoadTime, @NonNull TextView tvMain, @NonNull TextView tvPaymentCycle,
      @NonNull TextView tvPriceMethod, @NonNull TextView tvRemarks,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStartTime, @NonNull TextView tvSub,
      @NonNull TextView tvUnitPrice, @NonNull TextView tvWaybillNumber,
      @NonNull TextView tvWaybillState, @NonNull View view10, @NonNull View view37,
      @NonNull View view38, @NonNull View view39, @NonNull View view9) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.clytWaybillDetailInfo = clytWaybillDetailInfo;
    this.groupCycle = groupCycle;
    this.groupTime = groupTime;
    this.ivCopy = ivCopy;
    this.ivWaybillArrow = ivWaybillArrow;
    this.ivWaybillCar = ivWaybillCar;
    this.recyclerAddress = recyclerAddress;
    this.textView33 = textView33;
    this.textView39 = textView39;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView61 = textView61;
    this.textViewEnd = textViewEnd;
    this.textViewGoods = textViewGoods;
    this.textViewLoad = textViewLoad;
    this.textViewPriceMethod = textViewPriceMethod;
    this.textViewStart = textViewStart;
    this.textViewUnitPrice = textViewUnitPrice;
    this.titleViewWaybillDetail = titleViewWaybillDetail;
    this.tvCargoOwnerName = tvCargoOwnerName;
    this.tvEndAddress = tvEndAddress;
    this.tvEndTime = tvEndTime;
    this.tvGoodsName = tvGoodsName;
    this.tvLoadTime = tvLoadTime;
    this.tvMain = tvMain;
    this.tvPaymentCycle = tvPaymentCycle;
    this.tvPriceMethod = tvPriceMethod;
    this.tvRemarks = tvRemarks;
    this.tvStartAddress = tvStartAddress;
    this.tvStartTime = tvStartTime;
    this.tvSub = tvSub;
    this.tvUnitPrice = tvUnitPrice;
    this.tvWaybillNumber = tvWaybillNumber;
    this.tvWaybillState = tvWaybillState;
    this.view10 = view10;
    this.view37 = view37;
    this.view38 = view38;
    this.view39 = view39;
    this.view9 = view9;
  }

  /**
   * Returns the same view that was passed to bind; for an instance made by inflate this is the
   * inflated layout root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a parent
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than parent, which is
    // what bind must receive; parent is still passed so the root gets LayoutParams generated by
    // that parent type.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // attachToParent true needs a non-null parent: with a null parent, addView on the next line
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a view is missing the root has already been added to
    // parent before the exception is thrown.
    return bind(root);
  }

  /**
   * Checks each required child of rootView in the listed order and builds the binding only when
   * all are present; each result is assigned to a variable of the field's type, so a view with the
   * right id but the wrong class fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Only the first missing id is reported: if both btn_ok and view9 are absent, the check for
    // btn_ok breaks out with id set to R.id.btn_ok and view9 is never looked up.
    missingId: {
      id = R.id.btn_close;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, and
      // otherwise searches the views under rootView, not rootView itself, for this id.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      LinearLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.clyt_waybill_detail_info;
      ConstraintLayout clytWaybillDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (clytWaybillDetailInfo == null) {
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

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_waybill_arrow;
      ImageView ivWaybillArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybillArrow == null) {
        break missingId;
      }

      id = R.id.iv_waybill_car;
      ImageView ivWaybillCar = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybillCar == null) {
        break missingId;
      }

      id = R.id.recycler_address;
      RecyclerView recyclerAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddress == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView_end;
      TextView textViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnd == null) {
        break missingId;
      }

      id = R.id.textView_goods;
      TextView textViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoods == null) {
        break missingId;
      }

      id = R.id.textView_load;
      TextView textViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoad == null) {
        break missingId;
      }

      id = R.id.textView_price_method;
      TextView textViewPriceMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceMethod == null) {
        break missingId;
      }

      id = R.id.textView_start;
      TextView textViewStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewStart == null) {
        break missingId;
      }

      id = R.id.textView_unit_price;
      TextView textViewUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnitPrice == null) {
        break missingId;
      }

      id = R.id.titleView_waybill_detail;
      TitleView titleViewWaybillDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleViewWaybillDetail == null) {
        break missingId;
      }

      id = R.id.tv_cargo_owner_name;
      TextView tvCargoOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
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

      id = R.id.tv_load_time;
      TextView tvLoadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadTime == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_payment_cycle;
      TextView tvPaymentCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCycle == null) {
        break missingId;
      }

      id = R.id.tv_price_method;
      TextView tvPriceMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMethod == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_waybill_number;
      TextView tvWaybillNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillNumber == null) {
        break missingId;
      }

      id = R.id.tv_waybill_state;
      TextView tvWaybillState = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillState == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view37;
      View view37 = ViewBindings.findChildViewById(rootView, id);
      if (view37 == null) {
        break missingId;
      }

      id = R.id.view38;
      View view38 = ViewBindings.findChildViewById(rootView, id);
      if (view38 == null) {
        break missingId;
      }

      id = R.id.view39;
      View view39 = ViewBindings.findChildViewById(rootView, id);
      if (view39 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty-one required views were found.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on rootView's own type; it runs after all child
      // lookups, so a wrong root type shows up only once every child was found.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, btnClose, btnOk,
          clytWaybillDetailInfo, groupCycle, groupTime, ivCopy, ivWaybillArrow, ivWaybillCar,
          recyclerAddress, textView33, textView39, textView46, textView47, textView61, textViewEnd,
          textViewGoods, textViewLoad, textViewPriceMethod, textViewStart, textViewUnitPrice,
          titleViewWaybillDetail, tvCargoOwnerName, tvEndAddress, tvEndTime, tvGoodsName, tvLoadTime,
          tvMain, tvPaymentCycle, tvPriceMethod, tvRemarks, tvStartAddress, tvStartTime, tvSub,
          tvUnitPrice, tvWaybillNumber, tvWaybillState, view10, view37, view38, view39, view9);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName turns it into a
    // name of the form package:id/entry, so a missing tv_main yields a message ending in
    // id/tv_main.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it; the
    // binding fails as a whole and no partial instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
