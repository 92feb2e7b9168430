/*
 * Binds the views of the activity_evaluate_detail layout to typed fields for the screen that shows
 * this layout. The two inflate methods inflate the layout and then pass the root to bind; a caller
 * with an existing root calls bind itself. bind looks up forty child ids in a fixed order and
 * stores the results through the private constructor only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first id that was not found. The views cover several
 * kinds: containers, a ConstraintLayout Group, two RecyclerViews, an ImageView, a TitleView and
 * many TextViews. The binding only finds and holds these views, and callers set their content.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.flexbox.FlexboxLayout;

/**
 * Every public field is final and non-null once bind returns, so callers can use any of them
 * without null checks for as long as they keep the binding.
 */
public final class ActivityEvaluateDetailBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after the cast to LinearLayout; getRoot is its only way out.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This ConstraintLayout is one of the root's descendants; getRoot returns the outer
   * LinearLayout, not this container.
   */
  @NonNull
  public final ConstraintLayout clytWaybillDetailInfo;

  /**
   * A FlexboxLayout from the com.google.android.flexbox library; bind finds it like any other view
   * by its id, fbl_label.
   */
  @NonNull
  public final FlexboxLayout fblLabel;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references in the layout, so callers toggle that set of views through this one
   * field.
   */
  @NonNull
  public final Group groupMoney;

  @NonNull
  public final ImageView ivEvaluateType;

  /**
   * Neither RecyclerView shows items until the caller gives it an adapter and a layout manager;
   * the binding only holds the widgets.
   */
  @NonNull
  public final RecyclerView rvLoadPicture;

  @NonNull
  public final RecyclerView rvReceipt;

  /**
   * textView19 and textView26 keep the names of their ids, textView19 and textView26, and are
   * plain TextViews like the other text fields.
   */
  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView26;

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
  public final TextView textViewLeader;

  @NonNull
  public final TextView textViewMoney;

  @NonNull
  public final TitleView titleViewWaybillDetail;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvCargoOwnerName;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEvaluateContent;

  @NonNull
  public final TextView tvEvaluateType;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLeaderName;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvWaybillMoney;

  @NonNull
  public final TextView tvWaybillNumber;

  /**
   * view10 and view9 are typed as plain View, so any widget class under those ids passes the
   * lookup.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view9;

  /**
   * Takes the forty-one views, the root plus the forty lookups, in the same order that bind finds
   * them; adding a view to the layout means adding a parameter here, a field and a lookup in bind.
   */
  private ActivityEvaluateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clytWaybillDetailInfo, @NonNull FlexboxLayout fblLabel,
      @NonNull Group groupMoney, @NonNull ImageView ivEvaluateType,
      @NonNull RecyclerView rvLoadPicture, @NonNull RecyclerView rvReceipt,
      @NonNull TextView textView19, @NonNull TextView textView26, @NonNull TextView textViewCar,
      @NonNull TextView textViewCargoOwner, @NonNull TextView textViewCompany,
      @NonNull TextView textViewDriver, @NonNull TextView textViewGoods,
      @NonNull TextView textViewLeader, @NonNull TextView textViewMoney,
      @NonNull TitleView titleViewWaybillDetail, @NonNull TextView tvCarNumber,
      @NonNull TextView tvCargoOwnerName, @NonNull TextView tvCompanyName,
      @NonNull TextView tvDriverName, @NonNull TextView tvEvaluateContent,
      @NonNull TextView tvEvaluateType, @NonNull TextView tvGoodsInfo,
      @NonNull TextView tvGoodsType, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLabel3, @NonNull TextView tvLeaderName, @NonNull TextView tvLoad,
      @NonNull TextView tvReceipt, @NonNull TextView tvReceive, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvReceiveName, @NonNull TextView tvSend, @NonNull TextView tvSendAddress,
      @NonNull TextView tvSendName, @NonNull TextView tvWaybillMoney,
      @NonNull TextView tvWaybillNumber, @NonNull View view10, @NonNull View view9) {
    this.rootView = rootView;
    this.clytWaybillDetailInfo = clytWaybillDetailInfo;
    this.fblLabel = fblLabel;
    this.groupMoney = groupMoney;
    this.ivEvaluateType = ivEvaluateType;
    this.rvLoadPicture = rvLoadPicture;
    this.rvReceipt = rvReceipt;
    this.textView19 = textView19;
    this.textView26 = textView26;
    this.textViewCar = textViewCar;
    this.textViewCargoOwner = textViewCargoOwner;
    this.textViewCompany = textViewCompany;
    this.textViewDriver = textViewDriver;
    this.textViewGoods = textViewGoods;
    this.textViewLeader = textViewLeader;
    this.textViewMoney = textViewMoney;
    this.titleViewWaybillDetail = titleViewWaybillDetail;
    this.tvCarNumber = tvCarNumber;
    this.tvCargoOwnerName = tvCargoOwnerName;
    this.tvCompanyName = tvCompanyName;
    this.tvDriverName = tvDriverName;
    this.tvEvaluateContent = tvEvaluateContent;
    this.tvEvaluateType = tvEvaluateType;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvGoodsType = tvGoodsType;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLeaderName = tvLeaderName;
    this.tvLoad = tvLoad;
    this.tvReceipt = tvReceipt;
    this.tvReceive = tvReceive;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveName = tvReceiveName;
    this.tvSend = tvSend;
    this.tvSendAddress = tvSendAddress;
    this.tvSendName = tvSendName;
    this.tvWaybillMoney = tvWaybillMoney;
    this.tvWaybillNumber = tvWaybillNumber;
    this.view10 = view10;
    this.view9 = view9;
  }

  /**
   * Returns the same LinearLayout on every call, which callers pass to setContentView or add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from its layout_ attributes until
   * something adds it to a container.
   */
  @NonNull
  public static ActivityEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, then adds the root
    // manually. A true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_evaluate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView through its children, never rootView itself. If
   * rootView is not a ViewGroup, the first lookup, clyt_waybill_detail_info, returns null and its
   * name appears in the error.
   */
  @NonNull
  public static ActivityEvaluateDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the lookup that
    // failed. For example, if the first three ids resolve but iv_evaluate_type does not, id holds
    // R.id.iv_evaluate_type when the code below runs.
    missingId: {
      id = R.id.clyt_waybill_detail_info;
      ConstraintLayout clytWaybillDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (clytWaybillDetailInfo == null) {
        break missingId;
      }

      id = R.id.fbl_label;
      FlexboxLayout fblLabel = ViewBindings.findChildViewById(rootView, id);
      if (fblLabel == null) {
        break missingId;
      }

      // Group extends View, so findChildViewById can find it like the other widgets even though it
      // is not drawn.
      id = R.id.group_money;
      Group groupMoney = ViewBindings.findChildViewById(rootView, id);
      if (groupMoney == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_type;
      ImageView ivEvaluateType = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateType == null) {
        break missingId;
      }

      id = R.id.rv_load_picture;
      RecyclerView rvLoadPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadPicture == null) {
        break missingId;
      }

      id = R.id.rv_receipt;
      RecyclerView rvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rvReceipt == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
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

      id = R.id.textView_leader;
      TextView textViewLeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeader == null) {
        break missingId;
      }

      id = R.id.textView_money;
      TextView textViewMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoney == null) {
        break missingId;
      }

      // The title view sits in the middle of the lookup order, so a layout lacking both it and a
      // later id reports only titleView_waybill_detail.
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

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_content;
      TextView tvEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateContent == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_type;
      TextView tvEvaluateType = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateType == null) {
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

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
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

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView tvSendName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendName == null) {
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

      // view10 is looked up before view9; if both are absent, the error names view10.
      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The root is cast only here, after all forty lookups; a ViewGroup root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new ActivityEvaluateDetailBinding((LinearLayout) rootView, clytWaybillDetailInfo,
          fblLabel, groupMoney, ivEvaluateType, rvLoadPicture, rvReceipt, textView19, textView26,
          textViewCar, textViewCargoOwner, textViewCompany, textViewDriver, textViewGoods,
          textViewLeader, textViewMoney, titleViewWaybillDetail, tvCarNumber, tvCargoOwnerName,
          tvCompanyName, tvDriverName, tvEvaluateContent, tvEvaluateType, tvGoodsInfo, tvGoodsType,
          tvLabel1, tvLabel2, tvLabel3, tvLeaderName, tvLoad, tvReceipt, tvReceive, tvReceiveAddress,
          tvReceiveName, tvSend, tvSendAddress, tvSendName, tvWaybillMoney, tvWaybillNumber, view10,
          view9);
    }
    // Turns the integer id into its full resource name, such as one ending in id/view9, so the
    // exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
