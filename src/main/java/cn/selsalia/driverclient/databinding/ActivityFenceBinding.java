/*
 * Wraps the fence page layout: a relative-layout root holding a title bar, a map and two position
 * buttons, each exposed as a final field. A caller gets an instance from inflate, which builds the
 * layout and passes its root to bind, or calls bind directly on a view tree that already exists.
 * bind looks up every required child by id and throws before construction if any is absent, so a
 * returned object never holds a null view.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

import com.amap.api.maps2d.MapView;

/**
 * 电子围栏页
 */
public final class ActivityFenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCarPosition;

  @NonNull
  public final LinearLayout btnDriverPosition;

  @NonNull
  public final MapView map;

  @NonNull
  public final TitleView titleView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is a view
   * found under the same root.
   */
  private ActivityFenceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCarPosition, @NonNull LinearLayout btnDriverPosition,
      @NonNull MapView map, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btnCarPosition = btnCarPosition;
    this.btnDriverPosition = btnDriverPosition;
    this.map = map;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root gets layout parameters
    // suited to that parent while the attach itself is left to the next step; a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first view that is
    // missing in this order; for example, if both buttons exist but the map does not, the error
    // reports the map's id.
    missingId: {
      id = R.id.btn_car_position;
      LinearLayout btnCarPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnCarPosition == null) {
        break missingId;
      }

      id = R.id.btn_driver_position;
      LinearLayout btnDriverPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverPosition == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a view tree with any other root
      // type makes this line throw ClassCastException.
      return new ActivityFenceBinding((RelativeLayout) rootView, btnCarPosition,
          btnDriverPosition, map, titleView);
    }
    // The numeric id is turned into its resource name, so the exception text names the missing
    // view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
