/*
 * Exposes the views of the activity_confirm_load layout as typed final fields so callers skip
 * repeated id lookups. An instance comes either from inflate, which inflates that layout and
 * passes its root on to bind, or from calling bind directly on a tree that is already inflated.
 * bind looks up eighteen child ids in a fixed order and builds the object only when every one is
 * found; otherwise it throws, naming the first id it could not find. The instance keeps no state
 * beyond these references, and getRoot hands back the root ConstraintLayout.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.ItemInformationView;
import cn.selsalia.driverclient.view.RequiredTextView;
import cn.selsalia.driverclient.view.TitleView;

public final class ActivityConfirmLoadBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to ConstraintLayout, so a layout whose root
   * is another class fails with a ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only constructor is private and bind calls it only after all lookups succeed, so none of
   * these public fields is ever null on a built instance.
   */
  @NonNull
  public final TextView btnFence;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ItemInformationView itemLoadNum;

  @NonNull
  public final ItemInformationView itemSendAddress;

  @NonNull
  public final ImageView ivWaybillArrow;

  @NonNull
  public final ImageView ivWaybillCar;

  @NonNull
  public final RequiredTextView requiredTextView6;

  @NonNull
  public final RecyclerView rvLoadPicture;

  @NonNull
  public final NestedScrollView scrollview;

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
  public final TextView tvUnit;

  @NonNull
  public final View view36;

  @NonNull
  public final View view40;

  /**
   * Private so that bind is the only way to build an instance; it stores the references as given
   * and checks nothing itself. Several neighbouring parameters share a type (five TextViews in a
   * row), so reordering arguments at the call in bind would still compile but put views in the
   * wrong fields.
   */
  private ActivityConfirmLoadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFence,
      @NonNull Button btnOk, @NonNull ItemInformationView itemLoadNum,
      @NonNull ItemInformationView itemSendAddress, @NonNull ImageView ivWaybillArrow,
      @NonNull ImageView ivWaybillCar, @NonNull RequiredTextView requiredTextView6,
      @NonNull RecyclerView rvLoadPicture, @NonNull NestedScrollView scrollview,
      @NonNull TitleView titleView, @NonNull TextView tvItemWaybillEnd,
      @NonNull TextView tvItemWaybillGoods, @NonNull TextView tvItemWaybillReceiver,
      @NonNull TextView tvItemWaybillSender, @NonNull TextView tvItemWaybillStart,
      @NonNull TextView tvUnit, @NonNull View view36, @NonNull View view40) {
    this.rootView = rootView;
    this.btnFence = btnFence;
    this.btnOk = btnOk;
    this.itemLoadNum = itemLoadNum;
    this.itemSendAddress = itemSendAddress;
    this.ivWaybillArrow = ivWaybillArrow;
    this.ivWaybillCar = ivWaybillCar;
    this.requiredTextView6 = requiredTextView6;
    this.rvLoadPicture = rvLoadPicture;
    this.scrollview = scrollview;
    this.titleView = titleView;
    this.tvItemWaybillEnd = tvItemWaybillEnd;
    this.tvItemWaybillGoods = tvItemWaybillGoods;
    this.tvItemWaybillReceiver = tvItemWaybillReceiver;
    this.tvItemWaybillSender = tvItemWaybillSender;
    this.tvItemWaybillStart = tvItemWaybillStart;
    this.tvUnit = tvUnit;
    this.view36 = view36;
    this.view40 = view40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that bind received and cast, so callers attach or query the real root, not a
    // wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityConfirmLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root, but
    // attachToRoot stays false: with true the inflater returns the parent, while bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_confirm_load, parent, false);
    // Attaching is done by hand instead, which needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated or not, the tree goes through bind, so a layout lacking a required view fails here
    // too.
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmLoadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call to the error
    // path; reaching the return inside means all eighteen views were found.
    missingId: {
      // Example: if btn_fence and btn_ok are found but item_load_num is absent, id still holds
      // R.id.item_load_num at the break, and that is the name reported.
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

      id = R.id.item_send_address;
      ItemInformationView itemSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemSendAddress == null) {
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

      id = R.id.requiredTextView6;
      RequiredTextView requiredTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView6 == null) {
        break missingId;
      }

      id = R.id.rv_load_picture;
      RecyclerView rvLoadPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadPicture == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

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

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Typed as plain View, so any widget carrying this id satisfies the lookup; view40 below is
      // the same.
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

      // The lookups above are searched under rootView, so the root itself is kept from the
      // argument and only cast here.
      return new ActivityConfirmLoadBinding((ConstraintLayout) rootView, btnFence, btnOk,
          itemLoadNum, itemSendAddress, ivWaybillArrow, ivWaybillCar, requiredTextView6,
          rvLoadPicture, scrollview, titleView, tvItemWaybillEnd, tvItemWaybillGoods,
          tvItemWaybillReceiver, tvItemWaybillSender, tvItemWaybillStart, tvUnit, view36, view40);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a miss on
    // rv_load_picture yields a message ending in id/rv_load_picture.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
