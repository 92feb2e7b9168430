/*
 * Binds the fragment_waybill_message layout: a SmartRefreshLayout root wrapping a RecyclerView.
 * Inflating goes through the two-argument-plus-flag overload, which always ends in bind. bind
 * resolves the single child and reuses the root as srlRefresh, so both fields that hold the
 * refresh layout point at one object.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWaybillMessageBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvWaybillMsg;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentWaybillMessageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvWaybillMsg, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvWaybillMsg = rvWaybillMsg;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaybillMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaybillMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching left to the explicit addView. A
    // true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_waybill_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaybillMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // A single required child; if it is absent, control breaks out with id still holding
      // rv_waybill_msg.
      id = R.id.rv_waybill_msg;
      RecyclerView rvWaybillMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvWaybillMsg == null) {
        break missingId;
      }

      // A cast, not a lookup. It cannot break out, but it throws ClassCastException if the root is
      // not a SmartRefreshLayout.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      return new FragmentWaybillMessageBinding((SmartRefreshLayout) rootView, rvWaybillMsg,
          srlRefresh);
    }
    // Reached only when rv_waybill_msg is absent. The resource name makes the thrown message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
