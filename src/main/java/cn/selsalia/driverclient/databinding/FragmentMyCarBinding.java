/*
 * Collects the four required views of the fragment_my_car layout. inflate creates the tree from
 * R.layout.fragment_my_car and calls bind. bind looks up each view by id under the root and throws
 * a NullPointerException naming the first one it cannot find. Only a full set reaches the private
 * constructor, which stores the views in public final fields beside the root ConstraintLayout
 * returned by getRoot.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMyCarAdd;

  @NonNull
  public final RecyclerView rvMyCar;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleViewMyCar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMyCarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMyCarAdd,
      @NonNull RecyclerView rvMyCar, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TitleView titleViewMyCar) {
    this.rootView = rootView;
    this.btnMyCarAdd = btnMyCarAdd;
    this.rvMyCar = rvMyCar;
    this.srlRefresh = srlRefresh;
    this.titleViewMyCar = titleViewMyCar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true,
    // that root is added to a parent that must not be null.
    View root = inflater.inflate(R.layout.fragment_my_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in field order, so btn_myCar_add is reported first if several views are
      // missing.
      id = R.id.btn_myCar_add;
      Button btnMyCarAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCarAdd == null) {
        break missingId;
      }

      id = R.id.rv_myCar;
      RecyclerView rvMyCar = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCar == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // The lookup casts to SmartRefreshLayout, so another class under srl_refresh throws
      // ClassCastException instead of reaching the missing-id error.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.titleView_my_car;
      TitleView titleViewMyCar = ViewBindings.findChildViewById(rootView, id);
      if (titleViewMyCar == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so it must itself be a ConstraintLayout.
      return new FragmentMyCarBinding((ConstraintLayout) rootView, btnMyCarAdd, rvMyCar, srlRefresh,
          titleViewMyCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
