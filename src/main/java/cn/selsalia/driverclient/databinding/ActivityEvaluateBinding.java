/*
 * View binding for R.layout.activity_evaluate: inflate builds the tree and bind looks up the
 * RecyclerView, the SmartRefreshLayout, the TitleView and an info TextView by id, keeping them
 * with the LinearLayout root in final fields. A layout missing any of them makes bind throw a
 * NullPointerException with that id's resource name, so a binding never holds a null view.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_evaluate.
 */
public final class ActivityEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEvaluate;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvEvaluateInfo;

  /**
   * Called only from bind after all four lookups succeed.
   */
  private ActivityEvaluateBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvEvaluate, @NonNull SmartRefreshLayout srlRefresh, @NonNull TitleView titleView, @NonNull TextView tvEvaluateInfo) {
    this.rootView = rootView;
    this.rvEvaluate = rvEvaluate;
    this.srlRefresh = srlRefresh;
    this.titleView = titleView;
    this.tvEvaluateInfo = tvEvaluateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break leaves id at the first missing view and skips the
    // return.
    missingId: {
      id = R.id.rv_evaluate;
      RecyclerView rvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluate == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_info;
      TextView tvEvaluateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityEvaluateBinding((LinearLayout) rootView, rvEvaluate, srlRefresh, titleView, tvEvaluateInfo);
    }
    // Maps the int id to a resource name such as package:id/tv_evaluate_info for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
