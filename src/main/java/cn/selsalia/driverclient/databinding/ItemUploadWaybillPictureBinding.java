/*
 * Gives typed access to the four child views of the item_upload_waybill_picture layout. inflate
 * creates the tree and delegates to bind. bind resolves each ID in turn and builds the instance
 * only when all four are present. The IDs and field types match those in ItemSharePictureBinding,
 * but they are read from this layout.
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
 * 上传运单界面配图布局
 */
public final class ItemUploadWaybillPictureBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must have that type at its top.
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
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private ItemUploadWaybillPictureBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemUploadWaybillPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadWaybillPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false for the inflater. When attachToParent is true, the root is attached by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_upload_waybill_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadWaybillPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is stored before its search, so a break leaves id naming the first absent view. For
    // example, if camera and close are found but siv_waybill_picture is not, id equals
    // R.id.siv_waybill_picture and tv_picture_upload is never searched.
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

      // Reached only when every lookup returned a view.
      return new ItemUploadWaybillPictureBinding((ConstraintLayout) rootView, ivPictureCamera,
          ivPictureClose, sivWaybillPicture, tvPictureUpload);
    }
    // getResourceName yields the package:type/entry form of the stored ID, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
