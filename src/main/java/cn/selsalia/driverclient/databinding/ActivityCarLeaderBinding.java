/*
 * View binding for R.layout.activity_car_leader, whose LinearLayout root wraps one
 * FragmentContainerView; bind finds that container by id and throws a NullPointerException naming
 * the id if it is absent.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

/**
 * Binding for activity_car_leader.
 */
public final class ActivityCarLeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostCarLeader;

  private ActivityCarLeaderBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView navHostCarLeader) {
    this.rootView = rootView;
    this.navHostCarLeader = navHostCarLeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when given, supplies layout params, and attachToParent
    // true needs it non-null.
    View root = inflater.inflate(R.layout.activity_car_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarLeaderBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup: a break here always means nav_host_carLeader was missing.
    missingId: {
      id = R.id.nav_host_carLeader;
      FragmentContainerView navHostCarLeader = ViewBindings.findChildViewById(rootView, id);
      if (navHostCarLeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityCarLeaderBinding((LinearLayout) rootView, navHostCarLeader);
    }
    // Resolves the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
