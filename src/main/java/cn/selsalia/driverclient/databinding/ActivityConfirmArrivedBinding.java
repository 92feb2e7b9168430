/*
 * Binds the activity_confirm_arrived layout to typed references for its 25 children under a
 * RelativeLayout root. The children are two RecyclerViews, five ItemInformationView rows, two
 * ImageViews, eleven TextViews, a Button, a TitleView and three plain Views. Both inflate
 * overloads funnel into bind. bind resolves every child by id in a fixed order, builds the
 * instance only when all are found, and otherwise throws naming the first id it could not find.
 * After construction the fields are final and non-null, so the screen's code can read them
 * directly for the life of the binding.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.ItemInformationView;
import cn.selsalia.driverclient.view.TitleView;

public final class ActivityConfirmArrivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, matching its lookup in bind, so only TextView methods are available on it,
   * unlike btnOk, which is a Button.
   */
  @NonNull
  public final TextView btnFence;

  @NonNull
  public final Button btnOk;

  /**
   * These five rows use the app's ItemInformationView class; changing their type in the layout
   * requires changing both the field type and the matching lookup in bind.
   */
  @NonNull
  public final ItemInformationView itemLoadNum;

  @NonNull
  public final ItemInformationView itemLoadTime;

  @NonNull
  public final ItemInformationView itemMoney;

  @NonNull
  public final ItemInformationView itemReceiveAddress;

  @NonNull
  public final ItemInformationView itemUnloadNum;

  @NonNull
  public final ImageView ivWaybillArrow;

  @NonNull
  public final ImageView ivWaybillCar;

  @NonNull
  public final TextView requiredTextView6;

  /**
   * Two separate lists, each bound to its own id; an adapter set on one does not affect the other.
   */
  @NonNull
  public final RecyclerView rvReceipt;

  @NonNull
  public final RecyclerView rvUnloadPicture;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvItemWaybillEnd;

  @NonNull
  public final TextView tvItemWaybillGoods;

  @NonNull
  public final TextView tvItemWaybillReceiver;

  @NonNull
  public final TextView tvItemWaybillSender;

  @NonNull
  public final TextView tvItemWaybillStart;

  @NonNull
  public final TextView tvLoadUnit;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvUnit;

  /**
   * These three are held as plain View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View view36;

  @NonNull
  public final View view40;

  @NonNull
  public final View view44;

  /**
   * Private, so every instance comes from bind, which supplies the arguments in the same order as
   * the fields. Any reordering here must be mirrored in the call at the end of bind.
   */
  private ActivityConfirmArrivedBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnFence,
      @NonNull Button btnOk, @NonNull ItemInformationView itemLoadNum,
      @NonNull ItemInformationView itemLoadTime, @NonNull ItemInformationView itemMoney,
      @NonNull ItemInformationView itemReceiveAddress, @NonNull ItemInformationView itemUnloadNum,
      @NonNull ImageView ivWaybillArrow, @NonNull ImageView ivWaybillCar,
      @NonNull TextView requiredTextView6, @NonNull RecyclerView rvReceipt,
      @NonNull RecyclerView rvUnloadPicture, @NonNull TextView textView59,
      @NonNull TitleView titleView, @NonNull TextView tvItemWaybillEnd,
      @NonNull TextView tvItemWaybillGoods, @NonNull TextView tvItemWaybillReceiver,
      @NonNull TextView tvItemWaybillSender, @NonNull TextView tvItemWaybillStart,
      @NonNull TextView tvLoadUnit, @NonNull TextView tvStar, @NonNull TextView tvUnit,
      @NonNull View view36, @NonNull View view40, @NonNull View view44) {
    this.rootView = rootView;
    this.btnFence = btnFence;
    this.btnOk = btnOk;
    this.itemLoadNum = itemLoadNum;
    this.itemLoadTime = itemLoadTime;
    this.itemMoney = itemMoney;
    this.itemReceiveAddress = itemReceiveAddress;
    this.itemUnloadNum = itemUnloadNum;
    this.ivWaybillArrow = ivWaybillArrow;
    this.ivWaybillCar = ivWaybillCar;
    this.requiredTextView6 = requiredTextView6;
    this.rvReceipt = rvReceipt;
    this.rvUnloadPicture = rvUnloadPicture;
    this.textView59 = textView59;
    this.titleView = titleView;
    this.tvItemWaybillEnd = tvItemWaybillEnd;
    this.tvItemWaybillGoods = tvItemWaybillGoods;
    this.tvItemWaybillReceiver = tvItemWaybillReceiver;
    this.tvItemWaybillSender = tvItemWaybillSender;
    this.tvItemWaybillStart = tvItemWaybillStart;
    this.tvLoadUnit = tvLoadUnit;
    this.tvStar = tvStar;
    this.tvUnit = tvUnit;
    this.view36 = view36;
    this.view40 = view40;
    this.view44 = view44;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The declared return type is narrowed to RelativeLayout, so callers can use layout-specific
    // methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static ActivityConfirmArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here even when the caller asks to attach. This lets the
    // inflater use parent for layout params while the addView below does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_confirm_arrived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both the attached and detached case, so missing-view checks apply to every
    // inflation path.
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmArrivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All 26 lookups share this one block. Each assigns id before searching, so a null result
    // breaks out with id naming the view that was absent. The order matters only for which id the
    // error reports: if btn_ok and view44 were both missing, btn_ok would be named.
    missingId: {
      id = R.id.btn_fence;
      TextView btnFence = ViewBindings.findChildViewById(rootView, id);
      if (btnFence == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.item_load_num;
      ItemInformationView itemLoadNum = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadNum == null) {
        break missingId;
      }

      id = R.id.item_load_time;
      ItemInformationView itemLoadTime = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadTime == null) {
        break missingId;
      }

      id = R.id.item_money;
      ItemInformationView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.item_receive_address;
      ItemInformationView itemReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemReceiveAddress == null) {
        break missingId;
      }

      id = R.id.item_unload_num;
      ItemInformationView itemUnloadNum = ViewBindings.findChildViewById(rootView, id);
      if (itemUnloadNum == null) {
        break missingId;
      }

      // The lookup result is assigned straight to the declared type; a view in the layout of an
      // incompatible class under this id fails at this assignment rather than later.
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

      id = R.id.requiredTextView6;
      TextView requiredTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView6 == null) {
        break missingId;
      }

      // rv_receipt and rv_unload_picture are distinct ids; both must be present or binding stops
      // here.
      id = R.id.rv_receipt;
      RecyclerView rvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rvReceipt == null) {
        break missingId;
      }

      id = R.id.rv_unload_picture;
      RecyclerView rvUnloadPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvUnloadPicture == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      // titleView shares its id name with the other bindings' title views, but each lookup
      // searches only under this rootView.
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_item_waybill_end;
      TextView tvItemWaybillEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWaybillEnd == null) {
        break missingId;
      }

      id = R.id.tv_item_waybill_goods;
      TextView tvItemWaybillGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWaybillGoods == null) {
        break missingId;
      }

      id = R.id.tv_item_waybill_receiver;
      TextView tvItemWaybillReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWaybillReceiver == null) {
        break missingId;
      }

      id = R.id.tv_item_waybill_sender;
      TextView tvItemWaybillSender = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWaybillSender == null) {
        break missingId;
      }

      id = R.id.tv_item_waybill_start;
      TextView tvItemWaybillStart = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWaybillStart == null) {
        break missingId;
      }

      id = R.id.tv_load_unit;
      TextView tvLoadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadUnit == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The last three lookups return plain View, so any view class with these ids satisfies them.
      id = R.id.view36;
      View view36 = ViewBindings.findChildViewById(rootView, id);
      if (view36 == null) {
        break missingId;
      }

      id = R.id.view40;
      View view40 = ViewBindings.findChildViewById(rootView, id);
      if (view40 == null) {
        break missingId;
      }

      id = R.id.view44;
      View view44 = ViewBindings.findChildViewById(rootView, id);
      if (view44 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the root is cast to RelativeLayout, which
      // throws ClassCastException if the layout's root is some other type.
      return new ActivityConfirmArrivedBinding((RelativeLayout) rootView, btnFence, btnOk,
          itemLoadNum, itemLoadTime, itemMoney, itemReceiveAddress, itemUnloadNum, ivWaybillArrow,
          ivWaybillCar, requiredTextView6, rvReceipt, rvUnloadPicture, textView59, titleView,
          tvItemWaybillEnd, tvItemWaybillGoods, tvItemWaybillReceiver, tvItemWaybillSender,
          tvItemWaybillStart, tvLoadUnit, tvStar, tvUnit, view36, view40, view44);
    }
    // Runs only after a break, when id holds the absent view's id. The lookup converts it to its
    // resource name so that, for example, a missing tv_unit appears by name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
