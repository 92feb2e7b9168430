/*
 * Gives typed access to the item_share layout: five image views, a comment RecyclerView and eight
 * text views under a ConstraintLayout root. inflate creates the tree and hands its root to bind,
 * which resolves the fourteen children one at a time in declaration order. The private constructor
 * is reached only after every lookup has succeeded. A missing child ends the search at once and is
 * reported by its resource name, so a layout that drops or renames an ID fails inside bind rather
 * than later where the field is used.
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

/**
 * Binding for item_share.
 */
public final class ItemShareBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivShareImg1;

  @NonNull
  public final ImageView ivShareImg2;

  @NonNull
  public final ImageView ivShareImg3;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLookCount;

  @NonNull
  public final TextView tvShareAddress;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvSharePhone;

  @NonNull
  public final TextView tvShareTime;

  private ItemShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivComment, @NonNull ImageView ivHand, @NonNull ImageView ivShareImg1, @NonNull ImageView ivShareImg2, @NonNull ImageView ivShareImg3, @NonNull RecyclerView rvComment, @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount, @NonNull TextView tvLookCount, @NonNull TextView tvShareAddress, @NonNull TextView tvShareContent, @NonNull TextView tvShareName, @NonNull TextView tvSharePhone, @NonNull TextView tvShareTime) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivHand = ivHand;
    this.ivShareImg1 = ivShareImg1;
    this.ivShareImg2 = ivShareImg2;
    this.ivShareImg3 = ivShareImg3;
    this.rvComment = rvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvLookCount = tvLookCount;
    this.tvShareAddress = tvShareAddress;
    this.tvShareContent = tvShareContent;
    this.tvShareName = tvShareName;
    this.tvSharePhone = tvSharePhone;
    this.tvShareTime = tvShareTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's own
    // layout_width and layout_height attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to that parent
    // while keeping the returned view the layout's root; attaching is then done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.iv_comment;
      // The result is assigned to the declared type, so a child with this ID but of another class
      // throws ClassCastException here instead of taking the missing-ID path.
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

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

      id = R.id.rv_comment;
      // The RecyclerView is only located here; bind gives it no adapter or layout manager.
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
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

      id = R.id.tv_share_address;
      TextView tvShareAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAddress == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_share_phone;
      TextView tvSharePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePhone == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      return new ItemShareBinding((ConstraintLayout) rootView, ivComment, ivHand, ivShareImg1, ivShareImg2, ivShareImg3, rvComment, tvCommentCount, tvLikeCount, tvLookCount, tvShareAddress, tvShareContent, tvShareName, tvSharePhone, tvShareTime);
    }
    // Reached only through a break. getResourceName yields the package:id/entry form, for example
    // one ending in id/tv_share_time when only that last lookup failed, and the exception message
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
