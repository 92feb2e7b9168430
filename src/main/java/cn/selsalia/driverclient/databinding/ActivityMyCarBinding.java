/*
 * Binds activity_my_car, a LinearLayout whose one required child is a FragmentContainerView.
 * Callers use inflate or bind, and bind either returns an instance holding both views or throws
 * naming the missing id.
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
 * Binding for activity_my_car.
 */
public final class ActivityMyCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held here; whatever fills this container is set up by other code.
   */
  @NonNull
  public final FragmentContainerView navHostMyCar;

  private ActivityMyCarBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView navHostMyCar) {
    this.rootView = rootView;
    this.navHostMyCar = navHostMyCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added by addView below, so a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCarBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, nav_host_myCar is the only id that can reach the exception.
    missingId: {
      id = R.id.nav_host_myCar;
      FragmentContainerView navHostMyCar = ViewBindings.findChildViewById(rootView, id);
      if (navHostMyCar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityMyCarBinding((LinearLayout) rootView, navHostMyCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
