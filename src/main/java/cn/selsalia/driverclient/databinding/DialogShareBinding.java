/*
 * Binds the dialog_share layout, giving typed access to its ConstraintLayout root and eleven child
 * views, including an EditText, a RecyclerView, several TextViews and ImageViews, and two plain
 * Views. Callers either inflate the layout here or pass an already inflated root to bind. In both
 * cases bind resolves every child before creating the binding, so all fields are non-null, and a
 * missing child aborts with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivShareLocation;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvShareAddress;

  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  /**
   * Only bind constructs instances, and only once all eleven children were found.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivShareLocation,
      @NonNull RecyclerView rvPicture, @NonNull TextView tvCancel,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvInputNum, @NonNull TextView tvOk,
      @NonNull TextView tvShareAddress, @NonNull View view30, @NonNull View view31) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivDialogClose = ivDialogClose;
    this.ivShareLocation = ivShareLocation;
    this.rvPicture = rvPicture;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvInputNum = tvInputNum;
    this.tvOk = tvOk;
    this.tvShareAddress = tvShareAddress;
    this.view30 = view30;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root its layout params while attachToRoot false keeps it
    // detached. The conditional addView is the only attach step and needs parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id is reported when several are missing. With
    // iv_dialog_close and tv_ok both absent, iv_dialog_close is named, since its lookup comes
    // second and tv_ok's comes eighth.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_share_location;
      ImageView ivShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLocation == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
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

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_share_address;
      TextView tvShareAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAddress == null) {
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

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogShareBinding((ConstraintLayout) rootView, etContent, ivDialogClose,
          ivShareLocation, rvPicture, tvCancel, tvDialogTitle, tvInputNum, tvOk, tvShareAddress,
          view30, view31);
    }
    // Control lands here only after a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The name from getResourceName is appended to a fixed prefix to form the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
