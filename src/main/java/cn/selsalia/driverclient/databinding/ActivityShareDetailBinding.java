/*
 * Gives typed access to every required view in the activity_share_detail layout. The two inflate
 * overloads create the view tree and hand its root to bind. bind looks up twenty-three children in
 * a fixed order and stops at the first one that is missing. If all are found, it builds the
 * binding through the private constructor. Otherwise it throws with the resource name of that
 * first missing ID. After construction the fields never change, so a binding always refers to the
 * tree it was built from.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityShareDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is not looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPublishComment;

  @NonNull
  public final ConstraintLayout clytContent;

  @NonNull
  public final EditText etContent;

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
  public final ImageView ivShareLocation;

  @NonNull
  public final NestedScrollView nsvShareDetail;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final ShapeableImageView shapeableImageView2;

  @NonNull
  public final TitleView titleShareDetail;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentCount2;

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

  @NonNull
  public final View view32;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked against null.
   */
  private ActivityShareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPublishComment, @NonNull ConstraintLayout clytContent,
      @NonNull EditText etContent, @NonNull ImageView ivComment, @NonNull ImageView ivHand,
      @NonNull ImageView ivShareImg1, @NonNull ImageView ivShareImg2, @NonNull ImageView ivShareImg3,
      @NonNull ImageView ivShareLocation, @NonNull NestedScrollView nsvShareDetail,
      @NonNull RecyclerView rvComment, @NonNull ShapeableImageView shapeableImageView2,
      @NonNull TitleView titleShareDetail, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCommentCount2, @NonNull TextView tvLikeCount,
      @NonNull TextView tvLookCount, @NonNull TextView tvShareAddress,
      @NonNull TextView tvShareContent, @NonNull TextView tvShareName, @NonNull TextView tvSharePhone,
      @NonNull TextView tvShareTime, @NonNull View view32) {
    this.rootView = rootView;
    this.btnPublishComment = btnPublishComment;
    this.clytContent = clytContent;
    this.etContent = etContent;
    this.ivComment = ivComment;
    this.ivHand = ivHand;
    this.ivShareImg1 = ivShareImg1;
    this.ivShareImg2 = ivShareImg2;
    this.ivShareImg3 = ivShareImg3;
    this.ivShareLocation = ivShareLocation;
    this.nsvShareDetail = nsvShareDetail;
    this.rvComment = rvComment;
    this.shapeableImageView2 = shapeableImageView2;
    this.titleShareDetail = titleShareDetail;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentCount2 = tvCommentCount2;
    this.tvLikeCount = tvLikeCount;
    this.tvLookCount = tvLookCount;
    this.tvShareAddress = tvShareAddress;
    this.tvShareContent = tvShareContent;
    this.tvShareName = tvShareName;
    this.tvSharePhone = tvSharePhone;
    this.tvShareTime = tvShareTime;
    this.view32 = view32;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the new tree detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root itself; the optional
    // attach is done by addView just after, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_share_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that when the labeled block is left early it
    // names exactly the view that failed.
    int id;
    // Each step sets id before its lookup and breaks out on null. Lookups therefore run in field
    // order and stop at the first gap; if both et_content and iv_hand were missing, only
    // et_content would be reported.
    missingId: {
      id = R.id.btn_publish_comment;
      // findChildViewById is generic, so the target type comes from the local variable without a
      // visible cast. A view that has this ID but a different class fails with ClassCastException
      // on assignment instead of returning null.
      Button btnPublishComment = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishComment == null) {
        break missingId;
      }

      id = R.id.clyt_content;
      ConstraintLayout clytContent = ViewBindings.findChildViewById(rootView, id);
      if (clytContent == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_comment;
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

      id = R.id.iv_share_location;
      ImageView ivShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLocation == null) {
        break missingId;
      }

      id = R.id.nsv_share_detail;
      // Only the scroll container is found here; this binding sets no scroll position or listener.
      NestedScrollView nsvShareDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvShareDetail == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      // The list view is only located; its adapter and layout manager are left to whoever uses the
      // binding.
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.shapeableImageView2;
      ShapeableImageView shapeableImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView2 == null) {
        break missingId;
      }

      id = R.id.title_share_detail;
      // TitleView is a project view class; the lookup matches by ID, and the type is checked only
      // by the implicit cast.
      TitleView titleShareDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleShareDetail == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_count2;
      // A separate ID from tv_comment_count, so the layout must contain both views or bind throws.
      TextView tvCommentCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount2 == null) {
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

      id = R.id.view32;
      // Declared as plain View, so any view class carrying this ID is accepted.
      View view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups have returned non-null. The root cast assumes
      // a LinearLayout at the top of the layout.
      return new ActivityShareDetailBinding((LinearLayout) rootView, btnPublishComment,
          clytContent, etContent, ivComment, ivHand, ivShareImg1, ivShareImg2, ivShareImg3,
          ivShareLocation, nsvShareDetail, rvComment, shapeableImageView2, titleShareDetail,
          tvCommentCount, tvCommentCount2, tvLikeCount, tvLookCount, tvShareAddress, tvShareContent,
          tvShareName, tvSharePhone, tvShareTime, view32);
    }
    // getResourceName turns the numeric ID into its package-qualified name. For example, a missing
    // iv_hand gives a message ending in id/iv_hand, which is easier to trace than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding throws rather than returning one with null fields, which keeps the @NonNull
    // promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
