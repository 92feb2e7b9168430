/*
 * Binds the waybill detail screen's layout to typed references, one per view that has an id, so
 * screen code can reach each view without calling findViewById itself. A caller either inflates
 * the layout resource through inflate, which hands the new tree to bind, or passes an already
 * inflated tree straight to bind. bind looks up every required id in a fixed order, stops at the
 * first one it cannot find and throws, and otherwise builds an instance whose fields all point
 * into that single view tree. The instance keeps no state beyond those final references and the
 * root, which getRoot returns so it can be placed on screen.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

/**
 * Instances are only built by bind, after every lookup has succeeded, so a caller that holds one
 * can use any public field without a null check. The class is final and its fields are final, so
 * the references cannot be swapped after construction. Holding an instance keeps every listed view
 * reachable, so its lifetime should match that of the view tree it was bound to.
 */
public final class ActivityWaybillDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts
   * whatever root it is given to LinearLayout, so the layout's outer element has to be a
   * LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ConstraintLayout Barrier helpers take their position from the views they reference; these
   * fields expose the helper objects themselves, not the referenced views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierFreeze;

  @NonNull
  public final Button btnArrived;

  @NonNull
  public final Button btnPunchOut;

  @NonNull
  public final Button btnSeeSign;

  @NonNull
  public final Button btnSubmitExamine;

  @NonNull
  public final ConstraintLayout clFreezeInfo;

  @NonNull
  public final ConstraintLayout clytWaybillDetailInfo;

  /**
   * ConstraintLayout Group helpers; setting a Group's visibility applies that visibility to every
   * view the Group references in the layout, so code can show or hide a whole block through one
   * field.
   */
  @NonNull
  public final Group groupFreezePic;

  @NonNull
  public final Group groupInsure;

  @NonNull
  public final Group groupMoney;

  @NonNull
  public final Group groupPaymentCycle;

  @NonNull
  public final Group groupPunchOut;

  @NonNull
  public final Group groupReject;

  @NonNull
  public final Group groupUnfreezeReason;

  @NonNull
  public final ImageView ivCopy;

  /**
   * These LinearLayout fields are containers inside the root, distinct from the private rootView
   * even though they share its type.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCloseWaybill;

  @NonNull
  public final LinearLayout llComplaint;

  @NonNull
  public final LinearLayout llFreezeInfo;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final LinearLayout llReceipt;

  @NonNull
  public final LinearLayout llUnload;

  /**
   * The RecyclerView fields are only located here; nothing in this class attaches an adapter or
   * layout manager, so the screen code has to do that before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerAddress;

  @NonNull
  public final RecyclerView recyclerName;

  @NonNull
  public final RecyclerView rvFreezePic;

  @NonNull
  public final RecyclerView rvLoadPicture;

  @NonNull
  public final RecyclerView rvPunchOutRecord;

  @NonNull
  public final RecyclerView rvReceipt;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final RecyclerView rvUnloadPicture;

  /**
   * Numbered names like this one mirror the layout ids exactly, as the matching R.id lookups in
   * bind show; renaming the id in the layout renames the field.
   */
  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textViewCar;

  @NonNull
  public final TextView textViewCargoOwner;

  @NonNull
  public final TextView textViewCompany;

  @NonNull
  public final TextView textViewDriver;

  @NonNull
  public final TextView textViewGoods;

  @NonNull
  public final TextView textViewInsure;

  @NonNull
  public final TextView textViewLeader;

  @NonNull
  public final TextView textViewLoadTime;

  @NonNull
  public final TextView textViewMoney;

  @NonNull
  public final TextView textViewTrailer;

  /**
   * Uses the app's own TitleView type rather than a platform widget, so the layout element with
   * this id must be a TitleView or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TitleView titleViewWaybillDetail;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvCargoOwnerName;

  @NonNull
  public final TextView tvChangeRecord;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEstimateTime;

  @NonNull
  public final TextView tvFreezeDays;

  @NonNull
  public final TextView tvFreezeDesc;

  @NonNull
  public final TextView tvFreezeEndTime;

  @NonNull
  public final TextView tvFreezeInfo;

  @NonNull
  public final TextView tvFreezeReason;

  @NonNull
  public final TextView tvFreezeStartTime;

  @NonNull
  public final TextView tvFreezeStatus;

  @NonNull
  public final TextView tvFreezeType;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvInsureNumber;

  @NonNull
  public final TextView tvLeaderName;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvLoadInfo;

  @NonNull
  public final TextView tvLoadTime;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvPaymentCycle;

  @NonNull
  public final TextView tvPunchOutRecord;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvReceiptInfo;

  @NonNull
  public final TextView tvTrailerNumber;

  @NonNull
  public final TextView tvUnfreezeReason;

  @NonNull
  public final TextView tvUnload;

  @NonNull
  public final TextView tvUnloadInfo;

  @NonNull
  public final TextView tvWaybillDetailPunchOut;

  @NonNull
  public final TextView tvWaybillMoney;

  @NonNull
  public final TextView tvWaybillNumber;

  @NonNull
  public final TextView tvWaybillState;

  /**
   * Plain View fields carry no narrower type, so the lookup in bind accepts any element with that
   * id and callers can use only the general View API on them.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view48;

  @NonNull
  public final View view9;

  /**
   * Private so that the only path to an instance goes through bind, which passes non-null
   * references for every parameter; the argument order here must match the call in bind exactly,
   * since many parameters share the same type and a swap would still compile.
   */
  private ActivityWaybillDetailBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierFreeze, @NonNull Button btnArrived, @NonNull Button btnPunchOut,
      @NonNull Button btnSeeSign, @NonNull Button btnSubmitExamine,
      @NonNull ConstraintLayout clFreezeInfo, @NonNull ConstraintLayout clytWaybillDetailInfo,
      @NonNull Group groupFreezePic, @NonNull Group groupInsure, @NonNull Group groupMoney,
      @NonNull Group groupPaymentCycle, @NonNull Group groupPunchOut, @NonNull Group groupReject,
      @NonNull Group groupUnfreezeReason, @NonNull ImageView ivCopy, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCloseWaybill, @NonNull LinearLayout llComplaint,
      @NonNull LinearLayout llFreezeInfo, @NonNull LinearLayout llLoad,
      @NonNull LinearLayout llReceipt, @NonNull LinearLayout llUnload,
      @NonNull RecyclerView recyclerAddress, @NonNull RecyclerView recyclerName,
      @NonNull RecyclerView rvFreezePic, @NonNull RecyclerView rvLoadPicture,
      @NonNull RecyclerView rvPunchOutRecord, @NonNull RecyclerView rvReceipt,
      @NonNull RecyclerView rvRecord, @NonNull RecyclerView rvUnloadPicture,
      @NonNull TextView textView103, @NonNull TextView textView104, @NonNull TextView textView28,
      @NonNull TextView textView61, @NonNull TextView textView85, @NonNull TextView textView86,
      @NonNull TextView textView87, @NonNull TextView textView88, @NonNull TextView textView89,
      @NonNull TextView textView90, @NonNull TextView textView97, @NonNull TextView textViewCar,
      @NonNull TextView textViewCargoOwner, @NonNull TextView textViewCompany,
      @NonNull TextView textViewDriver, @NonNull TextView textViewGoods,
      @NonNull TextView textViewInsure, @NonNull TextView textViewLeader,
      @NonNull TextView textViewLoadTime, @NonNull TextView textViewMoney,
      @NonNull TextView textViewTrailer, @NonNull TitleView titleViewWaybillDetail,
      @NonNull TextView tvCarNumber, @NonNull TextView tvCargoOwnerName,
      @NonNull TextView tvChangeRecord, @NonNull TextView tvCompanyName,
      @NonNull TextView tvComplaint, @NonNull TextView tvDriverName,
      @NonNull TextView tvEstimateTime, @NonNull TextView tvFreezeDays,
      @NonNull TextView tvFreezeDesc, @NonNull TextView tvFreezeEndTime,
      @NonNull TextView tvFreezeInfo, @NonNull TextView tvFreezeReason,
      @NonNull TextView tvFreezeStartTime, @NonNull TextView tvFreezeStatus,
      @NonNull TextView tvFreezeType, @NonNull TextView tvGoodsInfo, @NonNull TextView tvGoodsType,
      @NonNull TextView tvInsureNumber, @NonNull TextView tvLeaderName, @NonNull TextView tvLoad,
      @NonNull TextView tvLoadInfo, @NonNull TextView tvLoadTime, @NonNull TextView tvOffline,
      @NonNull TextView tvPaymentCycle, @NonNull TextView tvPunchOutRecord,
      @NonNull TextView tvReason, @NonNull TextView tvReceipt, @NonNull TextView tvReceiptInfo,
      @NonNull TextView tvTrailerNumber, @NonNull TextView tvUnfreezeReason,
      @NonNull TextView tvUnload, @NonNull TextView tvUnloadInfo,
      @NonNull TextView tvWaybillDetailPunchOut, @NonNull TextView tvWaybillMoney,
      @NonNull TextView tvWaybillNumber, @NonNull TextView tvWaybillState, @NonNull View view10,
      @NonNull View view11, @NonNull View view12, @NonNull View view48, @NonNull View view9) {
    // Straight one-to-one stores with no checks; the non-null guarantee comes entirely from bind
    // having tested each lookup before calling this constructor.
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierFreeze = barrierFreeze;
    this.btnArrived = btnArrived;
    this.btnPunchOut = btnPunchOut;
    this.btnSeeSign = btnSeeSign;
    this.btnSubmitExamine = btnSubmitExamine;
    this.clFreezeInfo = clFreezeInfo;
    this.clytWaybillDetailInfo = clytWaybillDetailInfo;
    this.groupFreezePic = groupFreezePic;
    this.groupInsure = groupInsure;
    this.groupMoney = groupMoney;
    this.groupPaymentCycle = groupPaymentCycle;
    this.groupPunchOut = groupPunchOut;
    this.groupReject = groupReject;
    this.groupUnfreezeReason = groupUnfreezeReason;
    this.ivCopy = ivCopy;
    this.llBottom = llBottom;
    this.llCloseWaybill = llCloseWaybill;
    this.llComplaint = llComplaint;
    this.llFreezeInfo = llFreezeInfo;
    this.llLoad = llLoad;
    this.llReceipt = llReceipt;
    this.llUnload = llUnload;
    this.recyclerAddress = recyclerAddress;
    this.recyclerName = recyclerName;
    this.rvFreezePic = rvFreezePic;
    this.rvLoadPicture = rvLoadPicture;
    this.rvPunchOutRecord = rvPunchOutRecord;
    this.rvReceipt = rvReceipt;
    this.rvRecord = rvRecord;
    this.rvUnloadPicture = rvUnloadPicture;
    this.textView103 = textView103;
    this.textView104 = textView104;
    this.textView28 = textView28;
    this.textView61 = textView61;
    this.textView85 = textView85;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.textView88 = textView88;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.textView97 = textView97;
    this.textViewCar = textViewCar;
    this.textViewCargoOwner = textViewCargoOwner;
    this.textViewCompany = textViewCompany;
    this.textViewDriver = textViewDriver;
    this.textViewGoods = textViewGoods;
    this.textViewInsure = textViewInsure;
    this.textViewLeader = textViewLeader;
    this.textViewLoadTime = textViewLoadTime;
    this.textViewMoney = textViewMoney;
    this.textViewTrailer = textViewTrailer;
    this.titleViewWaybillDetail = titleViewWaybillDetail;
    this.tvCarNumber = tvCarNumber;
    this.tvCargoOwnerName = tvCargoOwnerName;
    this.tvChangeRecord = tvChangeRecord;
    this.tvCompanyName = tvCompanyName;
    this.tvComplaint = tvComplaint;
    this.tvDriverName = tvDriverName;
    this.tvEstimateTime = tvEstimateTime;
    this.tvFreezeDays = tvFreezeDays;
    this.tvFreezeDesc = tvFreezeDesc;
    this.tvFreezeEndTime = tvFreezeEndTime;
    this.tvFreezeInfo = tvFreezeInfo;
    this.tvFreezeReason = tvFreezeReason;
    this.tvFreezeStartTime = tvFreezeStartTime;
    this.tvFreezeStatus = tvFreezeStatus;
    this.tvFreezeType = tvFreezeType;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvGoodsType = tvGoodsType;
    this.tvInsureNumber = tvInsureNumber;
    this.tvLeaderName = tvLeaderName;
    this.tvLoad = tvLoad;
    this.tvLoadInfo = tvLoadInfo;
    this.tvLoadTime = tvLoadTime;
    this.tvOffline = tvOffline;
    this.tvPaymentCycle = tvPaymentCycle;
    this.tvPunchOutRecord = tvPunchOutRecord;
    this.tvReason = tvReason;
    this.tvReceipt = tvReceipt;
    this.tvReceiptInfo = tvReceiptInfo;
    this.tvTrailerNumber = tvTrailerNumber;
    this.tvUnfreezeReason = tvUnfreezeReason;
    this.tvUnload = tvUnload;
    this.tvUnloadInfo = tvUnloadInfo;
    this.tvWaybillDetailPunchOut = tvWaybillDetailPunchOut;
    this.tvWaybillMoney = tvWaybillMoney;
    this.tvWaybillNumber = tvWaybillNumber;
    this.tvWaybillState = tvWaybillState;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view48 = view48;
    this.view9 = view9;
  }

  /**
   * Returns the root captured at bind time, already typed as LinearLayout, which is what an
   * activity passes to setContentView or a caller adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a screen that sets the root itself: no parent is supplied and nothing is
   * attached, so the returned root has no parent until the caller adds it.
   */
  @NonNull
  public static ActivityWaybillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the method calls parent.addView
   * on it; with attachToParent false, parent may be null or may be supplied just so the root gets
   * layout params suited to it.
   */
  @NonNull
  public static ActivityWaybillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout's own root rather than the
    // parent, which bind needs because it casts that root to LinearLayout; the parent, when given,
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_waybill_detail, parent, false);
    // Attaching is done here by hand after inflation, so the root joins the parent only when asked
    // and bind still receives the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same lookup and null checks as a caller-supplied view,
    // so a layout missing an id fails here at inflate time rather than later on first use.
    return bind(root);
  }

  /**
   * Accepts a view that was inflated from this layout elsewhere; the view must be the layout's
   * root, since it is cast to LinearLayout and every id is searched for within its hierarchy.
   * Returns a fully populated binding or throws, never a partial one.
   */
  @NonNull
  public static ActivityWaybillDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labelled block has two exits: its last statement returns the finished binding, and each
    // break jumps past that return to the error code below, so the lines after the block only run
    // when some lookup came back null.
    missingId: {
      // Lookups follow a fixed order, so when several views are missing only the first in this
      // sequence is reported; for example, if both barrier and view9 were absent, the error would
      // name barrier alone and view9 would never be searched for.
      id = R.id.barrier;
      // findChildViewById returns null when no view in rootView's hierarchy has the id; the result
      // is assigned to a typed local, so a view that exists but has the wrong class fails with
      // ClassCastException here instead of reaching the null check.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        // Leaves id holding the value just tried, which is what the error message after the block
        // reports.
        break missingId;
      }

      id = R.id.barrier_freeze;
      Barrier barrierFreeze = ViewBindings.findChildViewById(rootView, id);
      if (barrierFreeze == null) {
        break missingId;
      }

      id = R.id.btn_arrived;
      Button btnArrived = ViewBindings.findChildViewById(rootView, id);
      if (btnArrived == null) {
        break missingId;
      }

      id = R.id.btn_punch_out;
      Button btnPunchOut = ViewBindings.findChildViewById(rootView, id);
      if (btnPunchOut == null) {
        break missingId;
      }

      id = R.id.btn_see_sign;
      Button btnSeeSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeSign == null) {
        break missingId;
      }

      id = R.id.btn_submit_examine;
      Button btnSubmitExamine = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitExamine == null) {
        break missingId;
      }

      id = R.id.cl_freeze_info;
      ConstraintLayout clFreezeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFreezeInfo == null) {
        break missingId;
      }

      id = R.id.clyt_waybill_detail_info;
      ConstraintLayout clytWaybillDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (clytWaybillDetailInfo == null) {
        break missingId;
      }

      id = R.id.group_freeze_pic;
      Group groupFreezePic = ViewBindings.findChildViewById(rootView, id);
      if (groupFreezePic == null) {
        break missingId;
      }

      id = R.id.group_insure;
      Group groupInsure = ViewBindings.findChildViewById(rootView, id);
      if (groupInsure == null) {
        break missingId;
      }

      id = R.id.group_money;
      Group groupMoney = ViewBindings.findChildViewById(rootView, id);
      if (groupMoney == null) {
        break missingId;
      }

      id = R.id.group_payment_cycle;
      Group groupPaymentCycle = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentCycle == null) {
        break missingId;
      }

      id = R.id.group_punch_out;
      Group groupPunchOut = ViewBindings.findChildViewById(rootView, id);
      if (groupPunchOut == null) {
        break missingId;
      }

      id = R.id.group_reject;
      Group groupReject = ViewBindings.findChildViewById(rootView, id);
      if (groupReject == null) {
        break missingId;
      }

      id = R.id.group_unfreeze_reason;
      Group groupUnfreezeReason = ViewBindings.findChildViewById(rootView, id);
      if (groupUnfreezeReason == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // Each remaining lookup repeats the same three steps: record the id, search for it, and
      // break out on null; adding a view to the binding means adding one more such step, a field
      // and a matching constructor parameter in the same position.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_close_waybill;
      LinearLayout llCloseWaybill = ViewBindings.findChildViewById(rootView, id);
      if (llCloseWaybill == null) {
        break missingId;
      }

      id = R.id.ll_complaint;
      LinearLayout llComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llComplaint == null) {
        break missingId;
      }

      id = R.id.ll_freeze_info;
      LinearLayout llFreezeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFreezeInfo == null) {
        break missingId;
      }

      id = R.id.ll_load;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.ll_receipt;
      LinearLayout llReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llReceipt == null) {
        break missingId;
      }

      id = R.id.ll_unload;
      LinearLayout llUnload = ViewBindings.findChildViewById(rootView, id);
      if (llUnload == null) {
        break missingId;
      }

      // A RecyclerView found here is returned as-is, with whatever attributes the layout gave it
      // and no adapter.
      id = R.id.recycler_address;
      RecyclerView recyclerAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddress == null) {
        break missingId;
      }

      id = R.id.recycler_name;
      RecyclerView recyclerName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerName == null) {
        break missingId;
      }

      id = R.id.rv_freeze_pic;
      RecyclerView rvFreezePic = ViewBindings.findChildViewById(rootView, id);
      if (rvFreezePic == null) {
        break missingId;
      }

      id = R.id.rv_load_picture;
      RecyclerView rvLoadPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadPicture == null) {
        break missingId;
      }

      id = R.id.rv_punch_out_record;
      RecyclerView rvPunchOutRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvPunchOutRecord == null) {
        break missingId;
      }

      id = R.id.rv_receipt;
      RecyclerView rvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rvReceipt == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.rv_unload_picture;
      RecyclerView rvUnloadPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvUnloadPicture == null) {
        break missingId;
      }

      // These ids are searched exactly as named in the layout; a layout edit that drops or renames
      // any of them makes every bind of this layout throw.
      id = R.id.textView103;
      TextView textView103 = ViewBindings.findChildViewById(rootView, id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, id);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView_car;
      TextView textViewCar = ViewBindings.findChildViewById(rootView, id);
      if (textViewCar == null) {
        break missingId;
      }

      id = R.id.textView_cargo_owner;
      TextView textViewCargoOwner = ViewBindings.findChildViewById(rootView, id);
      if (textViewCargoOwner == null) {
        break missingId;
      }

      id = R.id.textView_company;
      TextView textViewCompany = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompany == null) {
        break missingId;
      }

      id = R.id.textView_driver;
      TextView textViewDriver = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriver == null) {
        break missingId;
      }

      id = R.id.textView_goods;
      TextView textViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoods == null) {
        break missingId;
      }

      id = R.id.textView_insure;
      TextView textViewInsure = ViewBindings.findChildViewById(rootView, id);
      if (textViewInsure == null) {
        break missingId;
      }

      id = R.id.textView_leader;
      TextView textViewLeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeader == null) {
        break missingId;
      }

      id = R.id.textView_load_time;
      TextView textViewLoadTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoadTime == null) {
        break missingId;
      }

      id = R.id.textView_money;
      TextView textViewMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoney == null) {
        break missingId;
      }

      id = R.id.textView_trailer;
      TextView textViewTrailer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrailer == null) {
        break missingId;
      }

      // The local's declared type TitleView drives the cast inside the generic lookup, so this is
      // the step that enforces the element's class.
      id = R.id.titleView_waybill_detail;
      TitleView titleViewWaybillDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleViewWaybillDetail == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_cargo_owner_name;
      TextView tvCargoOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_change_record;
      TextView tvChangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRecord == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_estimate_time;
      TextView tvEstimateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateTime == null) {
        break missingId;
      }

      id = R.id.tv_freeze_days;
      TextView tvFreezeDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeDays == null) {
        break missingId;
      }

      id = R.id.tv_freeze_desc;
      TextView tvFreezeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeDesc == null) {
        break missingId;
      }

      id = R.id.tv_freeze_end_time;
      TextView tvFreezeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeEndTime == null) {
        break missingId;
      }

      id = R.id.tv_freeze_info;
      TextView tvFreezeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeInfo == null) {
        break missingId;
      }

      id = R.id.tv_freeze_reason;
      TextView tvFreezeReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeReason == null) {
        break missingId;
      }

      id = R.id.tv_freeze_start_time;
      TextView tvFreezeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeStartTime == null) {
        break missingId;
      }

      id = R.id.tv_freeze_status;
      TextView tvFreezeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeStatus == null) {
        break missingId;
      }

      id = R.id.tv_freeze_type;
      TextView tvFreezeType = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeType == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView tvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tv_insure_number;
      TextView tvInsureNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInsureNumber == null) {
        break missingId;
      }

      id = R.id.tv_leader_name;
      TextView tvLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderName == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_load_info;
      TextView tvLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadInfo == null) {
        break missingId;
      }

      id = R.id.tv_load_time;
      TextView tvLoadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadTime == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_payment_cycle;
      TextView tvPaymentCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCycle == null) {
        break missingId;
      }

      id = R.id.tv_punch_out_record;
      TextView tvPunchOutRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPunchOutRecord == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tv_receipt_info;
      TextView tvReceiptInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptInfo == null) {
        break missingId;
      }

      id = R.id.tv_trailer_number;
      TextView tvTrailerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerNumber == null) {
        break missingId;
      }

      id = R.id.tv_unfreeze_reason;
      TextView tvUnfreezeReason = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfreezeReason == null) {
        break missingId;
      }

      id = R.id.tv_unload;
      TextView tvUnload = ViewBindings.findChildViewById(rootView, id);
      if (tvUnload == null) {
        break missingId;
      }

      id = R.id.tv_unload_info;
      TextView tvUnloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadInfo == null) {
        break missingId;
      }

      id = R.id.tv_waybill_detail_punch_out;
      TextView tvWaybillDetailPunchOut = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillDetailPunchOut == null) {
        break missingId;
      }

      id = R.id.tv_waybill_money;
      TextView tvWaybillMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillMoney == null) {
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

      // Declared as plain View, so any element carrying this id passes; only presence is checked.
      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view48;
      View view48 = ViewBindings.findChildViewById(rootView, id);
      if (view48 == null) {
        break missingId;
      }

      // The last lookup; once it passes, every local in the block is known to be non-null.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Only reached when no break fired, so each argument is non-null; rootView is cast here,
      // after the id lookups, which means a wrong root type surfaces as ClassCastException only
      // once all ids were found.
      return new ActivityWaybillDetailBinding((LinearLayout) rootView, barrier, barrierFreeze,
          btnArrived, btnPunchOut, btnSeeSign, btnSubmitExamine, clFreezeInfo, clytWaybillDetailInfo,
          groupFreezePic, groupInsure, groupMoney, groupPaymentCycle, groupPunchOut, groupReject,
          groupUnfreezeReason, ivCopy, llBottom, llCloseWaybill, llComplaint, llFreezeInfo, llLoad,
          llReceipt, llUnload, recyclerAddress, recyclerName, rvFreezePic, rvLoadPicture,
          rvPunchOutRecord, rvReceipt, rvRecord, rvUnloadPicture, textView103, textView104,
          textView28, textView61, textView85, textView86, textView87, textView88, textView89,
          textView90, textView97, textViewCar, textViewCargoOwner, textViewCompany, textViewDriver,
          textViewGoods, textViewInsure, textViewLeader, textViewLoadTime, textViewMoney,
          textViewTrailer, titleViewWaybillDetail, tvCarNumber, tvCargoOwnerName, tvChangeRecord,
          tvCompanyName, tvComplaint, tvDriverName, tvEstimateTime, tvFreezeDays, tvFreezeDesc,
          tvFreezeEndTime, tvFreezeInfo, tvFreezeReason, tvFreezeStartTime, tvFreezeStatus,
          tvFreezeType, tvGoodsInfo, tvGoodsType, tvInsureNumber, tvLeaderName, tvLoad, tvLoadInfo,
          tvLoadTime, tvOffline, tvPaymentCycle, tvPunchOutRecord, tvReason, tvReceipt, tvReceiptInfo,
          tvTrailerNumber, tvUnfreezeReason, tvUnload, tvUnloadInfo, tvWaybillDetailPunchOut,
          tvWaybillMoney, tvWaybillNumber, tvWaybillState, view10, view11, view12, view48, view9);
    }
    // Turns the numeric id left over from the failing step into its resource name, normally of the
    // form package:id/entry, for example cn.selsalia.driverclient:id/btn_arrived when that button
    // was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException with the resource name appended, for example "Missing required
    // view with ID: cn.selsalia.driverclient:id/btn_arrived", so the crash names the id to look
    // for in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
