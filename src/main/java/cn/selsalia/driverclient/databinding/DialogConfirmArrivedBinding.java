/*
 * Turns an inflated dialog_confirm_arrived layout into one object with a typed, non-null field for
 * each child view it needs, so callers never search the tree themselves. Both inflate methods
 * create the layout and then pass its root to bind, and bind can also be called directly on a root
 * inflated elsewhere. bind fetches all twelve children in a fixed order and throws before any
 * instance exists if one is absent, so a returned binding never holds a missing view.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.LoadingView;
import cn.selsalia.driverclient.view.RequiredTextView;

public final class DialogConfirmArrivedBinding implements ViewBinding {
  /**
   * Top view of the layout, reached only through getRoot; bind casts it to ConstraintLayout, so
   * the layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references,
   * letting a caller show or hide them together.
   */
  @NonNull
  public final Group groupUnloadPic;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RequiredTextView rtvUnloadReceipt;

  @NonNull
  public final RequiredTextView rtvUploadReceipt;

  /**
   * Neither RecyclerView gets an adapter or layout manager here; the caller must supply both
   * before any item appears.
   */
  @NonNull
  public final RecyclerView rvReceiptPicture;

  @NonNull
  public final RecyclerView rvUnloadPicture;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private DialogConfirmArrivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupUnloadPic, @NonNull LoadingView loadingView,
      @NonNull RequiredTextView rtvUnloadReceipt, @NonNull RequiredTextView rtvUploadReceipt,
      @NonNull RecyclerView rvReceiptPicture, @NonNull RecyclerView rvUnloadPicture,
      @NonNull TextView textView58, @NonNull TextView textView59, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull View view30, @NonNull View view31) {
    this.rootView = rootView;
    this.groupUnloadPic = groupUnloadPic;
    this.loadingView = loadingView;
    this.rtvUnloadReceipt = rtvUnloadReceipt;
    this.rtvUploadReceipt = rtvUploadReceipt;
    this.rvReceiptPicture = rvReceiptPicture;
    this.rvUnloadPicture = rvUnloadPicture;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.view30 = view30;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false and adds the root afterwards, because inflating
   * with true would return the parent instead of the layout root that bind needs. Passing parent
   * still lets the inflater give the root matching LayoutParams. When attachToParent is true,
   * parent must not be null or addView throws.
   */
  @NonNull
  public static DialogConfirmArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_arrived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmArrivedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A successful run returns from inside this labelled block, and any failed lookup breaks out
    // to the throw below with id still holding that lookup's id. For example, if the group and
    // loadingView are found but rtv_unload_receipt is not, the message names rtv_unload_receipt
    // and no later lookup runs.
    missingId: {
      id = R.id.group_unload_pic;
      Group groupUnloadPic = ViewBindings.findChildViewById(rootView, id);
      if (groupUnloadPic == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rtv_unload_receipt;
      RequiredTextView rtvUnloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rtvUnloadReceipt == null) {
        break missingId;
      }

      id = R.id.rtv_upload_receipt;
      RequiredTextView rtvUploadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rtvUploadReceipt == null) {
        break missingId;
      }

      id = R.id.rv_receipt_picture;
      RecyclerView rvReceiptPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiptPicture == null) {
        break missingId;
      }

      id = R.id.rv_unload_picture;
      RecyclerView rvUnloadPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvUnloadPicture == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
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

      // Reached only when all twelve lookups succeeded.
      return new DialogConfirmArrivedBinding((ConstraintLayout) rootView, groupUnloadPic,
          loadingView, rtvUnloadReceipt, rtvUploadReceipt, rvReceiptPicture, rvUnloadPicture,
          textView58, textView59, tvCancel, tvOk, view30, view31);
    }
    // getResourceName yields the full name, such as one ending in id/view31, which is clearer in
    // the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
