/*
 * Wraps an inflated dialog_confirm_close_waybill layout so that its nine needed child views are
 * held in typed, non-null fields. The inflate methods build the layout and hand its root to bind,
 * and bind may also take a root created elsewhere. bind checks the children one at a time in
 * declaration order and throws on the first absent one, so a returned binding is always complete.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class DialogConfirmCloseWaybillBinding implements ViewBinding {
  /**
   * The layout root; the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain ImageView; this class sets no image or listener on it, so any state it shows
   * is set by the caller.
   */
  @NonNull
  public final ImageView ivAgreementSelect;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View view29;

  @NonNull
  public final View view30;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private DialogConfirmCloseWaybillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAgreementSelect, @NonNull ImageView ivDialogClose,
      @NonNull TextView tvAgreement, @NonNull TextView tvCancel, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvOk, @NonNull View view29,
      @NonNull View view30) {
    this.rootView = rootView;
    this.ivAgreementSelect = ivAgreementSelect;
    this.ivDialogClose = ivDialogClose;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOk = tvOk;
    this.view29 = view29;
    this.view30 = view30;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no LayoutParams from a parent.
   */
  @NonNull
  public static DialogConfirmCloseWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand rather than by the inflater, so bind always receives the
   * layout root; a null parent with attachToParent true makes addView throw.
   */
  @NonNull
  public static DialogConfirmCloseWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_close_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCloseWaybillBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this block and skips the return. For example, a missing
    // tv_dialog_title leaves id at the tv_dialog_title id, so the exception names it and tv_ok is
    // never searched.
    missingId: {
      id = R.id.iv_agreement_select;
      ImageView ivAgreementSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementSelect == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view29;
      View view29 = ViewBindings.findChildViewById(rootView, id);
      if (view29 == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      return new DialogConfirmCloseWaybillBinding((ConstraintLayout) rootView, ivAgreementSelect,
          ivDialogClose, tvAgreement, tvCancel, tvDialogContent, tvDialogTitle, tvOk, view29,
          view30);
    }
    // Only reached through a break; the resource name makes the message readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
