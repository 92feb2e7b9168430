/*
 * Gives typed access to the views of the dialog_upload_qualification layout, including a nested
 * ConstraintLayout and several custom and Material view types. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up all sixteen required children in a fixed order
 * and passes them to the private constructor, or throws with the name of the first one missing.
 * Fields are final and set once, so each binding stays tied to the single tree it was built from.
 * Callers get an instance only through bind or inflate.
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
import cn.selsalia.driverclient.view.LoadingView;
import cn.selsalia.driverclient.view.RequiredTextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class DialogUploadQualificationBinding implements ViewBinding {
  /**
   * The outer layout root. bind casts its argument to ConstraintLayout, so a layout whose root has
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout below the root, distinct from rootView. It is found by id like any
   * other child, and its own children are still reachable through the separate fields.
   */
  @NonNull
  public final ConstraintLayout clUpload;

  @NonNull
  public final EditText etQualification;

  @NonNull
  public final ImageView ivWaybillDetailCamera;

  @NonNull
  public final ImageView ivWaybillDetailPictureClose;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RequiredTextView requiredTextView2;

  @NonNull
  public final RequiredTextView requiredTextView5;

  /**
   * ShapeableImageView comes from the Material components library and is an ImageView whose
   * outline can be given a shape.
   */
  @NonNull
  public final ShapeableImageView sivWaybillPicture;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommonDialogTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvWaybillDetailUpload;

  @NonNull
  public final View view25;

  @NonNull
  public final View view26;

  /**
   * Private, so every instance comes from bind after all sixteen children were found. Each
   * argument is stored unchanged.
   */
  private DialogUploadQualificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpload, @NonNull EditText etQualification,
      @NonNull ImageView ivWaybillDetailCamera, @NonNull ImageView ivWaybillDetailPictureClose,
      @NonNull LoadingView loadingView, @NonNull RequiredTextView requiredTextView2,
      @NonNull RequiredTextView requiredTextView5, @NonNull ShapeableImageView sivWaybillPicture,
      @NonNull TextView tvCancel, @NonNull TextView tvCommonDialogTitle,
      @NonNull TextView tvContent, @NonNull TextView tvExpireDate, @NonNull TextView tvOk,
      @NonNull TextView tvWaybillDetailUpload, @NonNull View view25, @NonNull View view26) {
    this.rootView = rootView;
    this.clUpload = clUpload;
    this.etQualification = etQualification;
    this.ivWaybillDetailCamera = ivWaybillDetailCamera;
    this.ivWaybillDetailPictureClose = ivWaybillDetailPictureClose;
    this.loadingView = loadingView;
    this.requiredTextView2 = requiredTextView2;
    this.requiredTextView5 = requiredTextView5;
    this.sivWaybillPicture = sivWaybillPicture;
    this.tvCancel = tvCancel;
    this.tvCommonDialogTitle = tvCommonDialogTitle;
    this.tvContent = tvContent;
    this.tvExpireDate = tvExpireDate;
    this.tvOk = tvOk;
    this.tvWaybillDetailUpload = tvWaybillDetailUpload;
    this.view25 = view25;
    this.view26 = view26;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View, so callers can use it without a
   * cast. This is the outer root, not clUpload.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the returned view is the layout root even when a parent is given. The
    // parent only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_upload_qualification, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadQualificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first null. If cl_upload and tv_ok were both
      // absent, only cl_upload would be named in the error.
      id = R.id.cl_upload;
      // findChildViewById searches every descendant below rootView, so views nested inside
      // cl_upload are found from the outer root just like direct children.
      ConstraintLayout clUpload = ViewBindings.findChildViewById(rootView, id);
      if (clUpload == null) {
        break missingId;
      }

      id = R.id.et_qualification;
      EditText etQualification = ViewBindings.findChildViewById(rootView, id);
      if (etQualification == null) {
        break missingId;
      }

      id = R.id.iv_waybill_detail_camera;
      ImageView ivWaybillDetailCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybillDetailCamera == null) {
        break missingId;
      }

      id = R.id.iv_waybill_detail_picture_close;
      ImageView ivWaybillDetailPictureClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybillDetailPictureClose == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.requiredTextView2;
      RequiredTextView requiredTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView2 == null) {
        break missingId;
      }

      id = R.id.requiredTextView5;
      RequiredTextView requiredTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView5 == null) {
        break missingId;
      }

      id = R.id.siv_waybill_picture;
      ShapeableImageView sivWaybillPicture = ViewBindings.findChildViewById(rootView, id);
      if (sivWaybillPicture == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_common_dialog_title;
      TextView tvCommonDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_waybill_detail_upload;
      TextView tvWaybillDetailUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillDetailUpload == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view26;
      View view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. The root cast happens here, after
      // the child checks.
      return new DialogUploadQualificationBinding((ConstraintLayout) rootView, clUpload,
          etQualification, ivWaybillDetailCamera, ivWaybillDetailPictureClose, loadingView,
          requiredTextView2, requiredTextView5, sivWaybillPicture, tvCancel, tvCommonDialogTitle,
          tvContent, tvExpireDate, tvOk, tvWaybillDetailUpload, view25, view26);
    }
    // getResourceName yields the full package:type/entry form; a missing view26, for example,
    // gives "cn.selsalia.driverclient:id/view26".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never hold a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
