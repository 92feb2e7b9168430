/*
 * Binds the activity_complaint_leader layout to typed references for its root LinearLayout, a
 * Button, a RecyclerView and a TitleView. Both inflate overloads end in bind, which looks up each
 * child by id once and throws if any is absent, so callers can use the fields without null checks.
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

public final class ActivityComplaintLeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplaint;

  @NonNull
  public final RecyclerView rvComplaint;

  @NonNull
  public final TitleView titleView;

  private ActivityComplaintLeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComplaint, @NonNull RecyclerView rvComplaint,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btnComplaint = btnComplaint;
    this.rvComplaint = rvComplaint;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is done
    // by hand below. Parent may be null unless attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_complaint_leader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintLeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when the block is left early it still holds the id
    // that was not found. Checks run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.btn_complaint;
      Button btnComplaint = ViewBindings.findChildViewById(rootView, id);
      if (btnComplaint == null) {
        break missingId;
      }

      id = R.id.rv_complaint;
      RecyclerView rvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (rvComplaint == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityComplaintLeaderBinding((LinearLayout) rootView, btnComplaint, rvComplaint,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
