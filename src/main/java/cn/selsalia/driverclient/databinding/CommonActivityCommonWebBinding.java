/*
 * Binds the common_activity_common_web layout. It exposes the root LinearLayout a second time as
 * llParent, plus two children found by ID. inflate creates the tree and passes it to bind, which
 * fills in the fields or throws for the first missing child ID.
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

public final class CommonActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind casts the root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TitleView titleViewCommonWeb;

  @NonNull
  public final FrameLayout webContainer;

  private CommonActivityCommonWebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TitleView titleViewCommonWeb,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.titleViewCommonWeb = titleViewCommonWeb;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without attaching it to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached via addView only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityCommonWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done here: the root is cast directly, so a non-LinearLayout root fails with
      // ClassCastException instead of the missing-ID error.
      LinearLayout llParent = (LinearLayout) rootView;

      // id is set before each lookup, so a break reports the child that was not found, checked in
      // this order.
      id = R.id.titleView_common_web;
      TitleView titleViewCommonWeb = ViewBindings.findChildViewById(rootView, id);
      if (titleViewCommonWeb == null) {
        break missingId;
      }

      id = R.id.webContainer;
      // Only the container is bound here; whatever is placed inside it is added elsewhere at run
      // time.
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // rootView is passed both as the root and as llParent, so both fields and getRoot() return
      // one object.
      return new CommonActivityCommonWebBinding((LinearLayout) rootView, llParent, titleViewCommonWeb,
          webContainer);
    }
    // The message carries the resource name of the first missing child, for example one ending in
    // id/webContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
