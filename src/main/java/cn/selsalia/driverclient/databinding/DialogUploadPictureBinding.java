/*
 * Gives typed access to the views of the dialog_upload_picture layout. Each inflate overload
 * inflates the layout and passes its root to bind. bind finds the eight required children in a
 * fixed order and either passes them all to the private constructor or throws, naming the first id
 * it could not find. References are final and tied to the one tree they were found in.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.LoadingView;
import cn.selsalia.driverclient.view.RequiredTextView;

public final class DialogUploadPictureBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so a layout with a different root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RequiredTextView requiredTextView;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  /**
   * Private, so an instance exists only after bind has found all eight children. Arguments are
   * stored as given.
   */
  private DialogUploadPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RequiredTextView requiredTextView,
      @NonNull RecyclerView rvPicture, @NonNull TextView textView58, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull View view30, @NonNull View view31) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.requiredTextView = requiredTextView;
    this.rvPicture = rvPicture;
    this.textView58 = textView58;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.view30 = view30;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, narrowing ViewBinding's View return type so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static DialogUploadPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the layout root comes back rather than the parent.
    // The parent, when given, only shapes the root's layout params until it is attached below.
    View root = inflater.inflate(R.layout.dialog_upload_picture, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so a parent is
    // required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is set just before its lookup, in this order, so a failure at rv_picture reports
      // rv_picture even if views checked later are missing too.
      id = R.id.loadingView;
      // The search covers the descendants of rootView, not the root view itself.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.requiredTextView;
      RequiredTextView requiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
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

      // Only reached after every lookup succeeded.
      return new DialogUploadPictureBinding((ConstraintLayout) rootView, loadingView,
          requiredTextView, rvPicture, textView58, tvCancel, tvOk, view30, view31);
    }
    // Produces the package:type/entry form, e.g. "cn.selsalia.driverclient:id/rv_picture", for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
