/*
 * Wraps the notice-list screen's layout in typed references. inflate builds the tree from
 * activity_notice_list and passes its root to bind, which looks up the list, the refresh container
 * and the title bar by ID and gives them to the private constructor. An instance therefore only
 * exists once all three views are found, and getRoot returns the top LinearLayout for use as the
 * screen's content.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNoticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNoticeList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleViewNoticeList;

  private ActivityNoticeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvNoticeList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TitleView titleViewNoticeList) {
    this.rootView = rootView;
    this.rvNoticeList = rvNoticeList;
    this.srlRefresh = srlRefresh;
    this.titleViewNoticeList = titleViewNoticeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container's layout parameters are applied to the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so its layout parameters shape the root, but attaching is left to
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, so when a lookup returns null and breaks out of this
    // block, the exception below names that first missing view and later IDs are never checked.
    missingId: {
      id = R.id.rv_notice_list;
      RecyclerView rvNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoticeList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.titleView_notice_list;
      TitleView titleViewNoticeList = ViewBindings.findChildViewById(rootView, id);
      if (titleViewNoticeList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ActivityNoticeListBinding((LinearLayout) rootView, rvNoticeList, srlRefresh,
          titleViewNoticeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
