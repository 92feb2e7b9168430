/*
 * Binds the trailer info screen layout. inflate builds the tree from
 * R.layout.fragment_trailer_info, and bind resolves the add button, the RecyclerView and the
 * TitleView by id. An instance is returned, with the ConstraintLayout root, only when all three
 * are present.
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

public final class FragmentTrailerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTrailerInfoAdd;

  @NonNull
  public final RecyclerView rvTrailerInfo;

  @NonNull
  public final TitleView titleViewTrailerInfo;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private FragmentTrailerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTrailerInfoAdd, @NonNull RecyclerView rvTrailerInfo,
      @NonNull TitleView titleViewTrailerInfo) {
    this.rootView = rootView;
    this.btnTrailerInfoAdd = btnTrailerInfoAdd;
    this.rvTrailerInfo = rvTrailerInfo;
    this.titleViewTrailerInfo = titleViewTrailerInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no container layout params are applied and the caller attaches getRoot
   * itself.
   */
  @NonNull
  public static FragmentTrailerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrailerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent
    // before the optional addView below.
    View root = inflater.inflate(R.layout.fragment_trailer_info, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrailerInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block and skips the return, leaving id set for the message.
    missingId: {
      id = R.id.btn_trailer_info_add;
      Button btnTrailerInfoAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnTrailerInfoAdd == null) {
        break missingId;
      }

      id = R.id.rv_trailer_info;
      RecyclerView rvTrailerInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTrailerInfo == null) {
        break missingId;
      }

      id = R.id.titleView_trailer_info;
      TitleView titleViewTrailerInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleViewTrailerInfo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root type; another type throws
      // ClassCastException here.
      return new FragmentTrailerInfoBinding((ConstraintLayout) rootView, btnTrailerInfoAdd,
          rvTrailerInfo, titleViewTrailerInfo);
    }
    // With rv_trailer_info absent, the button lookup succeeds and the list lookup breaks out, so
    // the message ends in id/rv_trailer_info. The title view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
