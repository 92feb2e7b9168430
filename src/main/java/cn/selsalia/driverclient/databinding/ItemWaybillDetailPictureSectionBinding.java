/*
 * Gives typed access to the item_waybill_detail_picture_section layout: two image views, a
 * Material ShapeableImageView and a text view under a ConstraintLayout root. Either inflate
 * overload builds the tree and calls bind. bind finds the four children in order and throws with
 * the first missing ID's resource name, so only a complete set reaches the private constructor.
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

import com.google.android.material.imageview.ShapeableImageView;

import cn.selsalia.driverclient.R;

/**
 * Binding for item_waybill_detail_picture_section.
 */
public final class ItemWaybillDetailPictureSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWaybillDetailCamera;

  @NonNull
  public final ImageView ivWaybillDetailPictureClose;

  /**
   * Typed as Material's ShapeableImageView, so the view under siv_waybill_picture must be that
   * class or a subclass; a plain ImageView there passes the null check but throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ShapeableImageView sivWaybillPicture;

  @NonNull
  public final TextView tvWaybillDetailUpload;

  private ItemWaybillDetailPictureSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWaybillDetailCamera, @NonNull ImageView ivWaybillDetailPictureClose, @NonNull ShapeableImageView sivWaybillPicture, @NonNull TextView tvWaybillDetailUpload) {
    this.rootView = rootView;
    this.ivWaybillDetailCamera = ivWaybillDetailCamera;
    this.ivWaybillDetailPictureClose = ivWaybillDetailPictureClose;
    this.sivWaybillPicture = sivWaybillPicture;
    this.tvWaybillDetailUpload = tvWaybillDetailUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillDetailPictureSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillDetailPictureSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching LayoutParams yet returns
    // the layout's own root; attaching is the separate addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_waybill_detail_picture_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillDetailPictureSectionBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the ID that was not found, and
    // only that first missing ID is reported.
    int id;
    missingId: {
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

      id = R.id.siv_waybill_picture;
      ShapeableImageView sivWaybillPicture = ViewBindings.findChildViewById(rootView, id);
      if (sivWaybillPicture == null) {
        break missingId;
      }

      id = R.id.tv_waybill_detail_upload;
      TextView tvWaybillDetailUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillDetailUpload == null) {
        break missingId;
      }

      return new ItemWaybillDetailPictureSectionBinding((ConstraintLayout) rootView, ivWaybillDetailCamera, ivWaybillDetailPictureClose, sivWaybillPicture, tvWaybillDetailUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
