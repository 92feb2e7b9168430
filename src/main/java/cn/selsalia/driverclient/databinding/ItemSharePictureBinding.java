/*
 * Gives typed access to the four child views and root of the item_share_picture layout. inflate
 * builds the tree and delegates to bind, which looks up each view by ID and fails fast on the
 * first one absent. The IDs it looks up are the same ones ItemUploadWaybillPictureBinding uses,
 * but they are read from a different layout.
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

import com.google.android.material.imageview.ShapeableImageView;

/**
 * 分享配图布局
 */
public final class ItemSharePictureBinding implements ViewBinding {
  /**
   * bind casts the root view to ConstraintLayout, so the layout's top element has to be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPictureCamera;

  @NonNull
  public final ImageView ivPictureClose;

  @NonNull
  public final ShapeableImageView sivWaybillPicture;

  @NonNull
  public final TextView tvPictureUpload;

  /**
   * Reachable only through bind, which supplies a non-null view for each parameter.
   */
  private ItemSharePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPictureCamera, @NonNull ImageView ivPictureClose,
      @NonNull ShapeableImageView sivWaybillPicture, @NonNull TextView tvPictureUpload) {
    this.rootView = rootView;
    this.ivPictureCamera = ivPictureCamera;
    this.ivPictureClose = ivPictureClose;
    this.sivWaybillPicture = sivWaybillPicture;
    this.tvPictureUpload = tvPictureUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here in every case, and attaching is done by the addView below, so a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_share_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so when the block is left early it names the first missing
    // view in the order camera, close, picture, upload.
    missingId: {
      id = R.id.iv_picture_camera;
      ImageView ivPictureCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureCamera == null) {
        break missingId;
      }

      id = R.id.iv_picture_close;
      ImageView ivPictureClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureClose == null) {
        break missingId;
      }

      id = R.id.siv_waybill_picture;
      ShapeableImageView sivWaybillPicture = ViewBindings.findChildViewById(rootView, id);
      if (sivWaybillPicture == null) {
        break missingId;
      }

      id = R.id.tv_picture_upload;
      TextView tvPictureUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureUpload == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded.
      return new ItemSharePictureBinding((ConstraintLayout) rootView, ivPictureCamera,
          ivPictureClose, sivWaybillPicture, tvPictureUpload);
    }
    // Resolves the stored ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
