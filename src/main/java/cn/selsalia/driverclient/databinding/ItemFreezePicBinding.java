/*
 * Binds item_freeze_pic to its single ShapeableImageView, found by ID under a ConstraintLayout
 * root. inflate loads the layout and defers to bind, which throws if the image view is missing.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cn.selsalia.driverclient.R;

/**
 * Binding for item_freeze_pic.
 */
public final class ItemFreezePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Material image view that clips its content to a shape appearance; the only child this binding
   * exposes.
   */
  @NonNull
  public final ShapeableImageView sivPicture;

  private ItemFreezePicBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView sivPicture) {
    this.rootView = rootView;
    this.sivPicture = sivPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreezePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreezePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent
    // before the optional addView.
    View root = inflater.inflate(R.layout.item_freeze_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreezePicBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way to reach the throw is a missing siv_picture, so id always
    // names it there.
    missingId: {
      id = R.id.siv_picture;
      ShapeableImageView sivPicture = ViewBindings.findChildViewById(rootView, id);
      if (sivPicture == null) {
        break missingId;
      }

      return new ItemFreezePicBinding((ConstraintLayout) rootView, sivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
