/*
 * View binding for R.layout.activity_consult: inflate produces the view tree and bind resolves a
 * button, a RecyclerView, a SmartRefreshLayout and a TitleView by id, storing them with the
 * LinearLayout root. Every path ends in bind, which throws a NullPointerException naming the first
 * id it cannot find.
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

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_consult.
 */
public final class ActivityConsultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConsult;

  @NonNull
  public final RecyclerView rvConsult;

  /**
   * The same id, srl_refresh, is also bound in ActivityEvaluateBinding, since resource ids are
   * shared across layouts.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleView;

  private ActivityConsultBinding(@NonNull LinearLayout rootView, @NonNull Button btnConsult, @NonNull RecyclerView rvConsult, @NonNull SmartRefreshLayout srlRefresh, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btnConsult = btnConsult;
    this.rvConsult = rvConsult;
    this.srlRefresh = srlRefresh;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params because attachToRoot is false; the explicit addView below
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out to the error path with id still set to the view that failed.
    missingId: {
      id = R.id.btn_consult;
      Button btnConsult = ViewBindings.findChildViewById(rootView, id);
      if (btnConsult == null) {
        break missingId;
      }

      id = R.id.rv_consult;
      RecyclerView rvConsult = ViewBindings.findChildViewById(rootView, id);
      if (rvConsult == null) {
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

      // Reached once all four views exist; the root must be a LinearLayout for the cast.
      return new ActivityConsultBinding((LinearLayout) rootView, btnConsult, rvConsult, srlRefresh, titleView);
    }
    // Resolves the int id to a name like package:id/rv_consult for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
