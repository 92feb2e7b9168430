/*
 * Binds item_reply to three image views and nine text views under a ConstraintLayout root,
 * exposing each as a public final field. Both inflate overloads load the layout and end in bind,
 * which looks the twelve children up by ID one after another. It calls the private constructor
 * only when all are found. If any lookup fails, bind stops at that point and throws a
 * NullPointerException naming the resource, so callers never see a binding with a null field.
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

/**
 * Binding for item_reply.
 */
public final class ItemReplyBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to ConstraintLayout, so another root
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three share image views are separate fields, with no array or list over them.
   */
  @NonNull
  public final ImageView ivShareImg1;

  @NonNull
  public final ImageView ivShareImg2;

  @NonNull
  public final ImageView ivShareImg3;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLookCount;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvReplyPhone;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvReplyType;

  @NonNull
  public final TextView tvShareContent;

  /**
   * Only bind calls this constructor, after checking that every argument is non-null; the argument
   * order must match the field list.
   */
  private ItemReplyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShareImg1, @NonNull ImageView ivShareImg2, @NonNull ImageView ivShareImg3, @NonNull TextView tvCommentContent, @NonNull TextView tvLikeCount, @NonNull TextView tvLookCount, @NonNull TextView tvReplyContent, @NonNull TextView tvReplyName, @NonNull TextView tvReplyPhone, @NonNull TextView tvReplyTime, @NonNull TextView tvReplyType, @NonNull TextView tvShareContent) {
    this.rootView = rootView;
    this.ivShareImg1 = ivShareImg1;
    this.ivShareImg2 = ivShareImg2;
    this.ivShareImg3 = ivShareImg3;
    this.tvCommentContent = tvCommentContent;
    this.tvLikeCount = tvLikeCount;
    this.tvLookCount = tvLookCount;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyName = tvReplyName;
    this.tvReplyPhone = tvReplyPhone;
    this.tvReplyTime = tvReplyTime;
    this.tvReplyType = tvReplyType;
    this.tvShareContent = tvShareContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only to derive layout params here; the root is attached by the
    // explicit addView.
    View root = inflater.inflate(R.layout.item_reply, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    int id;
    // The block runs twelve lookups in field order; the first one that returns null breaks out
    // with id still holding that lookup's ID, and the rest are skipped.
    missingId: {
      id = R.id.iv_share_img1;
      ImageView ivShareImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImg1 == null) {
        break missingId;
      }

      id = R.id.iv_share_img2;
      ImageView ivShareImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImg2 == null) {
        break missingId;
      }

      id = R.id.iv_share_img3;
      ImageView ivShareImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImg3 == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_look_count;
      TextView tvLookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLookCount == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      TextView tvReplyName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyName == null) {
        break missingId;
      }

      id = R.id.tv_reply_phone;
      TextView tvReplyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyPhone == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_reply_type;
      TextView tvReplyType = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyType == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded.
      return new ItemReplyBinding((ConstraintLayout) rootView, ivShareImg1, ivShareImg2, ivShareImg3, tvCommentContent, tvLikeCount, tvLookCount, tvReplyContent, tvReplyName, tvReplyPhone, tvReplyTime, tvReplyType, tvShareContent);
    }
    // Example: a layout lacking tv_reply_phone passes the first eight lookups, breaks on the
    // ninth, and the message ends with id/tv_reply_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
