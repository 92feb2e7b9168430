/*
 * View binding for R.layout.activity_camera: inflate builds the tree from the layout and always
 * routes through bind, which resolves the close and shutter images, the OCR frame image and the
 * TextureView by id and holds them beside the FrameLayout root. If any of the four is absent, bind
 * throws a NullPointerException carrying that view's resource name instead of returning a binding.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

/**
 * Binding for activity_camera: the preview, the OCR frame over it, close and shutter.
 */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOcrRect;

  @NonNull
  public final ImageView ivTakePhoto;

  /**
   * Its SurfaceTexture exists only once the view is attached to a window, so drawing into it has
   * to wait for the surface-available callback.
   */
  @NonNull
  public final TextureView textureView;

  private ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOcrRect, @NonNull ImageView ivTakePhoto,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOcrRect = ivOcrRect;
    this.ivTakePhoto = ivTakePhoto;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes layout params here; attaching is a separate step below that
    // needs it non-null.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return; id then holds the id that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ocr_rect;
      ImageView ivOcrRect = ViewBindings.findChildViewById(rootView, id);
      if (ivOcrRect == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a FrameLayout for the cast.
      return new ActivityCameraBinding((FrameLayout) rootView, ivClose, ivOcrRect, ivTakePhoto,
          textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
