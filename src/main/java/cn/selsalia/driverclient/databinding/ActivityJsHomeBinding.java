/*
 * Wraps a layout whose root is a constraint layout holding a title bar, tabs and a pager, plus an
 * area panel with province and city lists, a text view and OK and Cancel buttons. inflate builds
 * the layout and passes it to bind, or bind can be applied to a tree that already exists. bind
 * searches eleven child ids in a fixed order and throws at the first one missing. All fields are
 * final and refer to views of the one tree they were bound to.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

import com.google.android.material.tabs.TabLayout;

/**
 * An instance is created only through bind, so having one means every listed view was found under
 * the root; getRoot returns that root, for example as an activity's content view.
 */
public final class ActivityJsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout llArea;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleViewJsHome;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final View view34;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this, after all eleven lookups have succeeded, so no argument is null.
   */
  private ActivityJsHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull ConstraintLayout llArea, @NonNull RecyclerView rvCity,
      @NonNull RecyclerView rvProvince, @NonNull TabLayout tabLayout,
      @NonNull TitleView titleViewJsHome, @NonNull TextView tvArea, @NonNull View view34,
      @NonNull View viewBg, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llArea = llArea;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
    this.tabLayout = tabLayout;
    this.titleViewJsHome = titleViewJsHome;
    this.tvArea = tvArea;
    this.view34 = view34;
    this.viewBg = viewBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from the parent without being attached; the attach happens
    // at addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_js_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id before searching, so a break exits with id naming the first absent
    // view in this order; for example, if both buttons exist but ll_area does not, the error names
    // ll_area.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_area;
      // This lookup returns a ConstraintLayout, so the view with this id must be one for the field
      // to hold it.
      ConstraintLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      // Resource ids are constants across the whole app, so this id also appears in other layouts;
      // the search stays under rootView, so only this layout's tab strip is matched.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleView_js_home;
      TitleView titleViewJsHome = ViewBindings.findChildViewById(rootView, id);
      if (titleViewJsHome == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.view34;
      View view34 = ViewBindings.findChildViewById(rootView, id);
      if (view34 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityJsHomeBinding((ConstraintLayout) rootView, btnCancel, btnOk, llArea,
          rvCity, rvProvince, tabLayout, titleViewJsHome, tvArea, view34, viewBg, viewpager);
    }
    // The failing id is converted to its resource name, so the exception text names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
