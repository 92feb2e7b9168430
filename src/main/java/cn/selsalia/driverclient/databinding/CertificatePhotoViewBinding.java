/*
 * Binds the certificate_photo_view layout, a ConstraintLayout with two icons, a shaped image, two
 * labels and a plain view. inflate builds the tree and passes the root to bind. bind resolves the
 * six children one after another. If any is missing it throws with that ID's resource name;
 * otherwise it builds the binding through the private constructor. The binding only holds
 * references and sets no view state.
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
import cn.selsalia.driverclient.view.RequiredTextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class CertificatePhotoViewBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and not looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView sivCertificatePhoto;

  /**
   * RequiredTextView is a project view class; this binding only stores the reference.
   */
  @NonNull
  public final RequiredTextView tvCertificateName;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final View viewMask;

  /**
   * Private, so the only route to an instance is bind, which guarantees every argument is
   * non-null.
   */
  private CertificatePhotoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCamera, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView sivCertificatePhoto,
      @NonNull RequiredTextView tvCertificateName, @NonNull TextView tvUpload,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.sivCertificatePhoto = sivCertificatePhoto;
    this.tvCertificateName = tvCertificateName;
    this.tvUpload = tvUpload;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificatePhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificatePhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself, because attachToRoot is false; the optional
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.certificate_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificatePhotoViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it always holds the ID of the view whose lookup broke out of the
    // block.
    int id;
    // Lookups run in field order and stop at the first null. If both iv_close and view_mask were
    // missing, the message would name only iv_close.
    missingId: {
      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.siv_certificate_photo;
      // ShapeableImageView comes from the Material Components library; like the others, it is
      // matched by ID and type-checked only by the implicit cast.
      ShapeableImageView sivCertificatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (sivCertificatePhoto == null) {
        break missingId;
      }

      id = R.id.tv_certificate_name;
      RequiredTextView tvCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateName == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.view_mask;
      // Typed as plain View, so any view class with this ID satisfies the lookup.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Every child is known to be non-null here; the cast requires the layout root to be a
      // ConstraintLayout.
      return new CertificatePhotoViewBinding((ConstraintLayout) rootView, ivCamera, ivClose,
          sivCertificatePhoto, tvCertificateName, tvUpload, viewMask);
    }
    // Converts the numeric ID into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
