/*
 * Wraps the H5 page layout, a linear-layout root with a title bar and a frame container, and
 * exposes those two views as final fields. inflate builds the layout and passes it to bind, and
 * bind can also be called on an existing tree; bind throws if either child id is absent. The
 * container holds no fixed content of its own in this wrapper.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

/**
 * 加载H5的页面
 */
public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flytContainer;

  @NonNull
  public final TitleView titleViewH5;

  /**
   * Only bind calls this, after both lookups have succeeded, so both views are non-null children
   * of rootView.
   */
  private ActivityH5Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flytContainer,
      @NonNull TitleView titleViewH5) {
    this.rootView = rootView;
    this.flytContainer = flytContainer;
    this.titleViewH5 = titleViewH5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent for layout parameters; a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The container is checked before the title bar, so if both are missing the error names
    // flyt_container.
    missingId: {
      id = R.id.flyt_container;
      FrameLayout flytContainer = ViewBindings.findChildViewById(rootView, id);
      if (flytContainer == null) {
        break missingId;
      }

      id = R.id.titleView_h5;
      TitleView titleViewH5 = ViewBindings.findChildViewById(rootView, id);
      if (titleViewH5 == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityH5Binding((LinearLayout) rootView, flytContainer, titleViewH5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
