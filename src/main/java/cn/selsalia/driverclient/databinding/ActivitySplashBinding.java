/*
 * Binds the activity_splash layout. That layout has no child lookups: its root FrameLayout is
 * itself the one exposed view. bind checks the root, casts it, and stores it twice, as the private
 * root and as the public splash field.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selsalia.driverclient.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splash;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout splash) {
    this.rootView = rootView;
    this.splash = splash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent; attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches with addView only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // An explicit guard, because the rest of bind does no lookup that would otherwise surface a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // splash is the root view itself, not a child, so splash and getRoot() always refer to the
    // same object. A root of another class raises ClassCastException.
    FrameLayout splash = (FrameLayout) rootView;

    return new ActivitySplashBinding((FrameLayout) rootView, splash);
  }
}
