/*
 * Binds the two views of the activity_fdd layout, a TitleView and a WebView, to typed fields. The
 * inflate methods inflate the layout and pass its root to bind, which finds both views and throws
 * a NullPointerException naming the first one that is absent.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

public final class ActivityFddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleViewFdd;

  @NonNull
  public final WebView webview;

  private ActivityFddBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleViewFdd,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.titleViewFdd = titleViewFdd;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; the root is never attached by the
   * inflater itself.
   */
  @NonNull
  public static ActivityFddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fdd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * titleView_fdd is looked up first, so if both views are absent the error names it rather than
   * webview.
   */
  @NonNull
  public static ActivityFddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.titleView_fdd;
      TitleView titleViewFdd = ViewBindings.findChildViewById(rootView, id);
      if (titleViewFdd == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed.
      return new ActivityFddBinding((LinearLayout) rootView, titleViewFdd, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
