/*
 * Binds the share screen layout. inflate builds the tree from R.layout.fragment_share, and bind
 * finds the publish button, the RecyclerView and the SmartRefreshLayout by id. An instance is
 * returned only when all three exist, with the LinearLayout root kept for getRoot.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnPublish,
      @NonNull RecyclerView rvShare, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.rvShare = rvShare;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are not resolved against a container, and the
   * caller attaches getRoot itself.
   */
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree. Attaching is done below with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order publish button, list, refresh layout. The first null breaks out
    // with id still naming that view, and the throw reports it.
    missingId: {
      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast to LinearLayout depends on the layout's root type; any other root type throws
      // ClassCastException here.
      return new FragmentShareBinding((LinearLayout) rootView, btnPublish, rvShare, srlRefresh);
    }
    // For a missing list, id still holds R.id.rv_share, so the message ends in id/rv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
