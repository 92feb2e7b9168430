/*
 * Binds activity_my_route to typed references for two buttons, a nested LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a TitleView. Control goes from inflate to bind to the
 * private constructor. bind checks six ids in order and throws on the first absent one, so a
 * returned instance has every field non-null.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.selsalia.driverclient.view.TitleView;
import cn.selsalia.driverclient.R;

/**
 * Binding for activity_my_route.
 */
public final class ActivityMyRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAddNow;

  /**
   * A LinearLayout found by id under the root, distinct from rootView, which is also a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleView;

  private ActivityMyRouteBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull Button btnAddNow, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddNow = btnAddNow;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; a null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_my_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRouteBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn_add, btn_add_now, ll_empty, rv_list, srl_refresh, title_view. With both
    // rv_list and title_view absent, only rv_list is reported, because the block is left at the
    // first miss.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_now;
      Button btnAddNow = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNow == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The title_view id also appears in ActivityMessageBinding. That is harmless because each
      // bind searches only the views under its own root.
      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMyRouteBinding((LinearLayout) rootView, btnAdd, btnAddNow, llEmpty, rvList, srlRefresh, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
