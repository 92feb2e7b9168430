/*
 * Binds the item_comment layout: a ConstraintLayout root with a ShapeableImageView and four
 * TextViews. Either inflate overload creates the tree from the layout, optionally adds it to a
 * parent, and then calls bind. bind can also be used on a view inflated elsewhere. It requires all
 * five children, checks them in a fixed order, and reports only the first one it cannot find.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shapeableImageView2;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentPhone;

  @NonNull
  public final TextView tvCommentTime;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView shapeableImageView2, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentPhone,
      @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.shapeableImageView2 = shapeableImageView2;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentPhone = tvCommentPhone;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters for the error message. If both tv_comment_phone and tv_comment_time are
    // missing, only tv_comment_phone is reported, because the first failed lookup breaks out.
    missingId: {
      id = R.id.shapeableImageView2;
      ShapeableImageView shapeableImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView2 == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_phone;
      TextView tvCommentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPhone == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      return new ItemCommentBinding((ConstraintLayout) rootView, shapeableImageView2,
          tvCommentContent, tvCommentName, tvCommentPhone, tvCommentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported with a NullPointerException at bind time, before any field is
    // handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
