/*
 * Provides typed references to eight required views in fragment_car_leader, whose root must be a
 * ConstraintLayout. inflate builds the layout and passes the root to bind. bind looks up the ids
 * from iv_car_leader through view_apply_join in order and constructs the binding only when every
 * one was found. The first id that cannot be found below the root ends binding with a
 * NullPointerException carrying that id's resource name.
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
import cn.selsalia.driverclient.view.TitleView;

public final class FragmentCarLeaderBinding implements ViewBinding {
  /**
   * Private and narrowed to ConstraintLayout by the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCarLeader;

  @NonNull
  public final ImageView ivCarTeam;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvApplyCarLeader;

  @NonNull
  public final TextView tvApplyJoinCarTeam;

  @NonNull
  public final TextView tvApplyJoinState;

  @NonNull
  public final View viewApplyCarLeader;

  @NonNull
  public final View viewApplyJoin;

  /**
   * Private, so instances exist only after bind has checked all eight views.
   */
  private FragmentCarLeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCarLeader, @NonNull ImageView ivCarTeam, @NonNull TitleView titleView,
      @NonNull TextView tvApplyCarLeader, @NonNull TextView tvApplyJoinCarTeam,
      @NonNull TextView tvApplyJoinState, @NonNull View viewApplyCarLeader,
      @NonNull View viewApplyJoin) {
    this.rootView = rootView;
    this.ivCarLeader = ivCarLeader;
    this.ivCarTeam = ivCarTeam;
    this.titleView = titleView;
    this.tvApplyCarLeader = tvApplyCarLeader;
    this.tvApplyJoinCarTeam = tvApplyJoinCarTeam;
    this.tvApplyJoinState = tvApplyJoinState;
    this.viewApplyCarLeader = viewApplyCarLeader;
    this.viewApplyJoin = viewApplyJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_car_leader, parent, false);
    // Attaching needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarLeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // missing.
    missingId: {
      id = R.id.iv_car_leader;
      ImageView ivCarLeader = ViewBindings.findChildViewById(rootView, id);
      if (ivCarLeader == null) {
        break missingId;
      }

      id = R.id.iv_car_team;
      ImageView ivCarTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivCarTeam == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_apply_car_leader;
      TextView tvApplyCarLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCarLeader == null) {
        break missingId;
      }

      id = R.id.tv_apply_join_car_team;
      TextView tvApplyJoinCarTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyJoinCarTeam == null) {
        break missingId;
      }

      id = R.id.tv_apply_join_state;
      TextView tvApplyJoinState = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyJoinState == null) {
        break missingId;
      }

      // Example: with view_apply_carLeader absent, six lookups succeed and the seventh breaks out,
      // so the message names view_apply_carLeader.
      id = R.id.view_apply_carLeader;
      View viewApplyCarLeader = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyCarLeader == null) {
        break missingId;
      }

      id = R.id.view_apply_join;
      View viewApplyJoin = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyJoin == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails if rootView is not a
      // ConstraintLayout.
      return new FragmentCarLeaderBinding((ConstraintLayout) rootView, ivCarLeader, ivCarTeam,
          titleView, tvApplyCarLeader, tvApplyJoinCarTeam, tvApplyJoinState, viewApplyCarLeader,
          viewApplyJoin);
    }
    // The resource name is resolved only here, on the failure path, so successful binds never pay
    // for it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that a returned binding has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
