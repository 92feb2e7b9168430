/*
 * Gathers the fifteen required child views of the fragment_my_car_leader layout behind public
 * final fields. inflate builds the tree from R.layout.fragment_my_car_leader and passes its root
 * to bind. bind finds each view by id under that root and stops at the first missing one with a
 * NullPointerException carrying its resource name. Otherwise it calls the private constructor with
 * the root and all fifteen views. getRoot returns the outer ConstraintLayout.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentMyCarLeaderBinding implements ViewBinding {
  /**
   * The layout's outermost view, stored from bind's argument and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplaint;

  @NonNull
  public final Button btnRemoveBinding;

  /**
   * A ConstraintLayout found by id inside the layout; it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout clytMyCarLeader;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final TitleView titleViewCarLeader;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCarLeaderName;

  @NonNull
  public final TextView tvCarLeaderPhone;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view29;

  @NonNull
  public final View view30;

  @NonNull
  public final View viewCarLeader;

  /**
   * Argument order must match bind's call; seven TextView parameters sit in a row, so a swap would
   * compile and silently bind the wrong fields.
   */
  private FragmentMyCarLeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplaint, @NonNull Button btnRemoveBinding,
      @NonNull ConstraintLayout clytMyCarLeader, @NonNull ShapeableImageView shapeableImageView,
      @NonNull TitleView titleViewCarLeader, @NonNull TextView tvAgree,
      @NonNull TextView tvCarLeaderName, @NonNull TextView tvCarLeaderPhone,
      @NonNull TextView tvReason, @NonNull TextView tvReject, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull View view29, @NonNull View view30,
      @NonNull View viewCarLeader) {
    this.rootView = rootView;
    this.btnComplaint = btnComplaint;
    this.btnRemoveBinding = btnRemoveBinding;
    this.clytMyCarLeader = clytMyCarLeader;
    this.shapeableImageView = shapeableImageView;
    this.titleViewCarLeader = titleViewCarLeader;
    this.tvAgree = tvAgree;
    this.tvCarLeaderName = tvCarLeaderName;
    this.tvCarLeaderPhone = tvCarLeaderPhone;
    this.tvReason = tvReason;
    this.tvReject = tvReject;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.view29 = view29;
    this.view30 = view30;
    this.viewCarLeader = viewCarLeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCarLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container supplies layout parameters for the root, and the new tree is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCarLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_my_car_leader, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCarLeaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order, so btn_complaint is the first id that can be reported.
      id = R.id.btn_complaint;
      Button btnComplaint = ViewBindings.findChildViewById(rootView, id);
      if (btnComplaint == null) {
        break missingId;
      }

      id = R.id.btn_remove_binding;
      Button btnRemoveBinding = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveBinding == null) {
        break missingId;
      }

      id = R.id.clyt_my_car_leader;
      // The nested layout is found like any other child and must be a ConstraintLayout, or the
      // generic cast throws ClassCastException.
      ConstraintLayout clytMyCarLeader = ViewBindings.findChildViewById(rootView, id);
      if (clytMyCarLeader == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      // The lookup casts to ShapeableImageView, so a plain ImageView under this id fails with
      // ClassCastException rather than with the missing-view error.
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.titleView_carLeader;
      TitleView titleViewCarLeader = ViewBindings.findChildViewById(rootView, id);
      if (titleViewCarLeader == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_car_leader_name;
      TextView tvCarLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLeaderName == null) {
        break missingId;
      }

      id = R.id.tv_car_leader_phone;
      TextView tvCarLeaderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLeaderPhone == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view29;
      View view29 = ViewBindings.findChildViewById(rootView, id);
      if (view29 == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view_car_leader;
      View viewCarLeader = ViewBindings.findChildViewById(rootView, id);
      if (viewCarLeader == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast to ConstraintLayout here
      // and throws ClassCastException if it is another class.
      return new FragmentMyCarLeaderBinding((ConstraintLayout) rootView, btnComplaint,
          btnRemoveBinding, clytMyCarLeader, shapeableImageView, titleViewCarLeader, tvAgree,
          tvCarLeaderName, tvCarLeaderPhone, tvReason, tvReject, tvState, tvTime, view29, view30,
          viewCarLeader);
    }
    // Example: if tv_reason is missing, the lookups before it succeed, id still holds
    // R.id.tv_reason, and the thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
