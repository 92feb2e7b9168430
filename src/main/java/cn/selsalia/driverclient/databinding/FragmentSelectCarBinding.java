/*
 * Binds the fragment_select_car layout, exposing the order button, the car list, the TitleView
 * header and the tv_select_num text view. Both inflate overloads end in bind, which resolves the
 * four children in a fixed order. It builds the binding only if every one is present; otherwise it
 * stops at the first absent child with an exception naming it.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.view.TitleView;
import cn.selsalia.driverclient.R;

/**
 * Binding for fragment_select_car.
 */
public final class FragmentSelectCarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrder;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvSelectNum;

  private FragmentSelectCarBinding(@NonNull LinearLayout rootView, @NonNull Button btnOrder, @NonNull RecyclerView rvCar, @NonNull TitleView titleView, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.rvCar = rvCar;
    this.titleView = titleView;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_car, parent, false);
    if (attachToParent) {
      // Only when asked; a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the shared throw after the block knows which child was
    // missing.
    missingId: {
      id = R.id.btn_order;
      Button btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.rv_car;
      RecyclerView rvCar = ViewBindings.findChildViewById(rootView, id);
      if (rvCar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // All four checks passed, so every field receives a non-null view.
      return new FragmentSelectCarBinding((LinearLayout) rootView, btnOrder, rvCar, titleView, tvSelectNum);
    }
    // If btn_order itself is absent, the very first break fires and the message names btn_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
