/*
 * Gives typed access to the views of the item_share_detail layout, so callers need no lookups of
 * their own. Both inflate overloads build the view tree and pass it to bind. bind finds seven
 * child views by ID and hands them, with the root, to the private constructor. bind can also be
 * called directly on a view that is already inflated. Every field is final and set once, so an
 * instance always refers to the single view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * 分享评论详情
 */
public final class ItemShareDetailBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so the layout's top element
   * must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReply;

  /**
   * Nested list inside the item; nothing in this class sets an adapter or layout manager on it, so
   * callers must do that.
   */
  @NonNull
  public final RecyclerView rvReply;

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

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * checking that none is null.
   */
  private ItemShareDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivReply,
      @NonNull RecyclerView rvReply, @NonNull ShapeableImageView shapeableImageView2,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentName,
      @NonNull TextView tvCommentPhone, @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.ivReply = ivReply;
    this.rvReply = rvReply;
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
  public static ItemShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent only supplies
    // layout params here, and the addView call below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before its lookup, so after a break id holds the first view that was
    // not found, and later views are not searched. For example, if iv_reply is found but rv_reply
    // is not, the block exits with id equal to R.id.rv_reply.
    missingId: {
      id = R.id.iv_reply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups returned a view.
      return new ItemShareDetailBinding((ConstraintLayout) rootView, ivReply, rvReply,
          shapeableImageView2, tvCommentContent, tvCommentName, tvCommentPhone, tvCommentTime);
    }
    // Turns the numeric ID into its resource name in the package:type/entry form, so the message
    // names the layout entry, such as rv_reply in the case above, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
