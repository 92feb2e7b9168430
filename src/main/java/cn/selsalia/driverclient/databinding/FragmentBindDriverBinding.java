/*
 * Gives typed access to the five required views of fragment_bind_driver, which sit under a
 * LinearLayout root. inflate builds the tree and hands its root to bind. bind resolves btn_delete,
 * btn_invite, ll_bottom, rv_bind_driver and srl_refresh in that order and creates the binding only
 * when all five exist; otherwise it throws a NullPointerException naming the first one missing.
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

public final class FragmentBindDriverBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so fragment_bind_driver must have a LinearLayout
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvBindDriver;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentBindDriverBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnInvite, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvBindDriver, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnInvite = btnInvite;
    this.llBottom = llBottom;
    this.rvBindDriver = rvBindDriver;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent's layout parameters; the caller places
    // getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attaching happens below through
    // addView, and a non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bind_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindDriverBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If btn_invite were missing, the block would exit after one successful lookup, leaving id at
    // R.id.btn_invite for the message below.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_bind_driver;
      RecyclerView rvBindDriver = ViewBindings.findChildViewById(rootView, id);
      if (rvBindDriver == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Runs only after all five lookups have returned non-null views.
      return new FragmentBindDriverBinding((LinearLayout) rootView, btnDelete, btnInvite, llBottom,
          rvBindDriver, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
