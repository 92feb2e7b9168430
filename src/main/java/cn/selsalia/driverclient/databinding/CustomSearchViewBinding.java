/*
 * Binds custom_search_view, a LinearLayout with an EditText, two ImageViews and a TextView, to
 * final fields. The usual path is inflate then bind, which looks up four ids in order and throws
 * on the first missing one. Calling inflate with a parent and attachToParent true also adds the
 * root to that parent.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

/**
 * Binding for custom_search_view, the search box of CustomSearchView.
 */
public final class CustomSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearView;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final ImageView ivSearchViewBack;

  @NonNull
  public final TextView tvSearchViewSearch;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private CustomSearchViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearView,
      @NonNull ImageView ivSearchClose, @NonNull ImageView ivSearchViewBack,
      @NonNull TextView tvSearchViewSearch) {
    this.rootView = rootView;
    this.etSearView = etSearView;
    this.ivSearchClose = ivSearchClose;
    this.ivSearchViewBack = ivSearchViewBack;
    this.tvSearchViewSearch = tvSearchViewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_search_view, parent, false);
    // With attachToParent true the root is added as the last child of parent. parent must then be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks et_sear_view, iv_search_close, iv_search_view_back and tv_search_view_search in that
    // order. A layout lacking both ImageViews reports only iv_search_close.
    missingId: {
      id = R.id.et_sear_view;
      EditText etSearView = ViewBindings.findChildViewById(rootView, id);
      if (etSearView == null) {
        break missingId;
      }

      id = R.id.iv_search_close;
      ImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.iv_search_view_back;
      ImageView ivSearchViewBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchViewBack == null) {
        break missingId;
      }

      id = R.id.tv_search_view_search;
      TextView tvSearchViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchViewSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new CustomSearchViewBinding((LinearLayout) rootView, etSearView, ivSearchClose,
          ivSearchViewBack, tvSearchViewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
