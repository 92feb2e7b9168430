/*
 * View binding for the bank card layout: inflate builds the tree from R.layout.activity_bank_card
 * and passes it to bind, which looks up fourteen child views by id and wraps them, with the
 * ConstraintLayout root, in one holder of final fields. Callers either inflate a fresh tree or
 * bind one that already exists; both paths end in bind, so a layout missing any of these ids fails
 * the same way, with a NullPointerException naming the id. The private constructor is reached only
 * from bind, after every lookup has succeeded.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.view.ItemInformationView;
import cn.selsalia.driverclient.view.TitleView;
import cn.selsalia.driverclient.R;

/**
 * Binding for activity_bank_card.
 */
public final class ActivityBankCardBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmAdd;

  @NonNull
  public final EditText etBankCardNumber;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides a whole section.
   */
  @NonNull
  public final Group groupBankCard;

  @NonNull
  public final Group groupBankCardAdd;

  @NonNull
  public final Group groupUploadPic;

  @NonNull
  public final ItemInformationView itemBankName;

  @NonNull
  public final ImageView ivBankCard;

  @NonNull
  public final ImageView ivBankCardCamera;

  @NonNull
  public final ImageView ivBankCardDelete;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TitleView titleViewBankCard;

  @NonNull
  public final TextView tvBankCardNumber;

  @NonNull
  public final TextView tvBankCardType;

  @NonNull
  public final TextView tvBankName;

  /**
   * Receives only views bind has already found, so no field is ever null.
   */
  private ActivityBankCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirmAdd, @NonNull EditText etBankCardNumber, @NonNull Group groupBankCard, @NonNull Group groupBankCardAdd, @NonNull Group groupUploadPic, @NonNull ItemInformationView itemBankName, @NonNull ImageView ivBankCard, @NonNull ImageView ivBankCardCamera, @NonNull ImageView ivBankCardDelete, @NonNull ImageView ivClose, @NonNull TitleView titleViewBankCard, @NonNull TextView tvBankCardNumber, @NonNull TextView tvBankCardType, @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.btnConfirmAdd = btnConfirmAdd;
    this.etBankCardNumber = etBankCardNumber;
    this.groupBankCard = groupBankCard;
    this.groupBankCardAdd = groupBankCardAdd;
    this.groupUploadPic = groupUploadPic;
    this.itemBankName = itemBankName;
    this.ivBankCard = ivBankCard;
    this.ivBankCardCamera = ivBankCardCamera;
    this.ivBankCardDelete = ivBankCardDelete;
    this.ivClose = ivClose;
    this.titleViewBankCard = titleViewBankCard;
    this.tvBankCardNumber = tvBankCardNumber;
    this.tvBankCardType = tvBankCardType;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater only uses parent to build layout
    // params; the add is done below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id that was not found.
    int id;
    // Labeled block: each break skips the return and lands on the error path after the block.
    missingId: {
      id = R.id.btn_confirm_add;
      // Returns null when no view with this id exists under rootView, which triggers the break.
      Button btnConfirmAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAdd == null) {
        break missingId;
      }

      id = R.id.et_bank_card_number;
      EditText etBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBankCardNumber == null) {
        break missingId;
      }

      id = R.id.group_bank_card;
      Group groupBankCard = ViewBindings.findChildViewById(rootView, id);
      if (groupBankCard == null) {
        break missingId;
      }

      id = R.id.group_bank_card_add;
      Group groupBankCardAdd = ViewBindings.findChildViewById(rootView, id);
      if (groupBankCardAdd == null) {
        break missingId;
      }

      id = R.id.group_upload_pic;
      Group groupUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (groupUploadPic == null) {
        break missingId;
      }

      id = R.id.item_bank_name;
      ItemInformationView itemBankName = ViewBindings.findChildViewById(rootView, id);
      if (itemBankName == null) {
        break missingId;
      }

      id = R.id.iv_bank_card;
      ImageView ivBankCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCard == null) {
        break missingId;
      }

      id = R.id.iv_bank_card_camera;
      ImageView ivBankCardCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCardCamera == null) {
        break missingId;
      }

      id = R.id.iv_bank_card_delete;
      ImageView ivBankCardDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCardDelete == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title_view_bank_card;
      TitleView titleViewBankCard = ViewBindings.findChildViewById(rootView, id);
      if (titleViewBankCard == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_number;
      TextView tvBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_bank_card_type;
      TextView tvBankCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardType == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityBankCardBinding((ConstraintLayout) rootView, btnConfirmAdd, etBankCardNumber, groupBankCard, groupBankCardAdd, groupUploadPic, itemBankName, ivBankCard, ivBankCardCamera, ivBankCardDelete, ivClose, titleViewBankCard, tvBankCardNumber, tvBankCardType, tvBankName);
    }
    // getResourceName turns the int id into a name such as package:id/tv_bank_name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so a layout that lacks a required view never yields a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
