/*
 * Binds the dialog_modify_freight layout, whose thirteen children are two EditText inputs, a close
 * image, six text views, two RequiredTextView instances and two plain views. inflate builds the
 * layout and forwards its root to bind, and bind looks up each child in field order, returning a
 * binding only when every lookup succeeds. The first ID not found stops the search and produces a
 * NullPointerException naming it. Every field in a returned instance is therefore a non-null view
 * from the same tree, fixed for the life of the binding.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.RequiredTextView;

public final class DialogModifyFreightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvInputNum;

  /**
   * Typed as RequiredTextView, so the view with ID tv_modify in the layout must be of that class
   * or a subclass.
   */
  @NonNull
  public final RequiredTextView tvModify;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOriginMoney;

  @NonNull
  public final RequiredTextView tvReason;

  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  private DialogModifyFreightBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMoney, @NonNull EditText etReason, @NonNull ImageView ivDialogClose,
      @NonNull TextView textView57, @NonNull TextView tvCancel, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvInputNum, @NonNull RequiredTextView tvModify, @NonNull TextView tvOk,
      @NonNull TextView tvOriginMoney, @NonNull RequiredTextView tvReason, @NonNull View view30,
      @NonNull View view31) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.etReason = etReason;
    this.ivDialogClose = ivDialogClose;
    this.textView57 = textView57;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvInputNum = tvInputNum;
    this.tvModify = tvModify;
    this.tvOk = tvOk;
    this.tvOriginMoney = tvOriginMoney;
    this.tvReason = tvReason;
    this.view30 = view30;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyFreightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyFreightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so layout params are created for it; attaching happens
    // below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_modify_freight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyFreightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID being tried when a break fires; say et_money and et_reason exist but
    // iv_dialog_close does not, then the block exits on the third check with id set to
    // R.id.iv_dialog_close and the other ten views are never looked up.
    missingId: {
      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      // findChildViewById's result is cast to the declared type, so a tv_modify view of some other
      // class throws ClassCastException here instead of reaching the missing-ID message.
      RequiredTextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_origin_money;
      TextView tvOriginMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginMoney == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      RequiredTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups return views; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogModifyFreightBinding((ConstraintLayout) rootView, etMoney, etReason,
          ivDialogClose, textView57, tvCancel, tvDialogTitle, tvInputNum, tvModify, tvOk,
          tvOriginMoney, tvReason, view30, view31);
    }
    // Converts the stored integer ID to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
