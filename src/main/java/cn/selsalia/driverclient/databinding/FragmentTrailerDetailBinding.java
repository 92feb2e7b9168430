/*
 * Binds the trailer detail screen layout. inflate builds the tree from
 * R.layout.fragment_trailer_detail. bind resolves eight required views (a Button, three
 * CertificatePhotoView, an ImageView, a nested LinearLayout, a TitleView and a TextView) and
 * passes them, with the LinearLayout root, to the private constructor. A returned instance has
 * every field non-null. If any view is absent, bind throws instead, naming the first one missing.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.CertificatePhotoView;
import cn.selsalia.driverclient.view.TitleView;

public final class FragmentTrailerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTrailerDetailNext;

  @NonNull
  public final CertificatePhotoView cpvTrailerCheck;

  @NonNull
  public final CertificatePhotoView cpvTrailerFirst;

  @NonNull
  public final CertificatePhotoView cpvTrailerSecond;

  @NonNull
  public final ImageView ivStatusClose;

  /**
   * Shares the LinearLayout type with rootView but is a separate view: rootView is the view given
   * to bind, while this one is found by id beneath it.
   */
  @NonNull
  public final LinearLayout llDriverAuth;

  @NonNull
  public final TitleView titleViewTrailerDetail;

  @NonNull
  public final TextView tvDriverAuthState;

  /**
   * Only bind calls this, after all eight lookups have succeeded, so no field can be null.
   */
  private FragmentTrailerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTrailerDetailNext, @NonNull CertificatePhotoView cpvTrailerCheck,
      @NonNull CertificatePhotoView cpvTrailerFirst, @NonNull CertificatePhotoView cpvTrailerSecond,
      @NonNull ImageView ivStatusClose, @NonNull LinearLayout llDriverAuth,
      @NonNull TitleView titleViewTrailerDetail, @NonNull TextView tvDriverAuthState) {
    this.rootView = rootView;
    this.btnTrailerDetailNext = btnTrailerDetailNext;
    this.cpvTrailerCheck = cpvTrailerCheck;
    this.cpvTrailerFirst = cpvTrailerFirst;
    this.cpvTrailerSecond = cpvTrailerSecond;
    this.ivStatusClose = ivStatusClose;
    this.llDriverAuth = llDriverAuth;
    this.titleViewTrailerDetail = titleViewTrailerDetail;
    this.tvDriverAuthState = tvDriverAuthState;
  }

  /**
   * Returns the view passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are not built from a container, and the caller
   * must attach getRoot itself.
   */
  @NonNull
  public static FragmentTrailerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrailerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so layout params come from parent while the tree stays
    // detached until addView below.
    View root = inflater.inflate(R.layout.fragment_trailer_detail, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each id in turn. The first lookup that returns null
   * ends the search, and later views are not checked.
   */
  @NonNull
  public static FragmentTrailerDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block, so the throw below is reached only with id
    // naming a missing view.
    missingId: {
      id = R.id.btn_trailer_detail_next;
      Button btnTrailerDetailNext = ViewBindings.findChildViewById(rootView, id);
      if (btnTrailerDetailNext == null) {
        break missingId;
      }

      id = R.id.cpv_trailer_check;
      CertificatePhotoView cpvTrailerCheck = ViewBindings.findChildViewById(rootView, id);
      if (cpvTrailerCheck == null) {
        break missingId;
      }

      id = R.id.cpv_trailer_first;
      CertificatePhotoView cpvTrailerFirst = ViewBindings.findChildViewById(rootView, id);
      if (cpvTrailerFirst == null) {
        break missingId;
      }

      id = R.id.cpv_trailer_second;
      CertificatePhotoView cpvTrailerSecond = ViewBindings.findChildViewById(rootView, id);
      if (cpvTrailerSecond == null) {
        break missingId;
      }

      id = R.id.iv_status_close;
      ImageView ivStatusClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusClose == null) {
        break missingId;
      }

      id = R.id.ll_driver_auth;
      // The generic lookup checks the type only at this assignment. A view with this id that is
      // not a LinearLayout throws ClassCastException, not the missing-view exception.
      LinearLayout llDriverAuth = ViewBindings.findChildViewById(rootView, id);
      if (llDriverAuth == null) {
        break missingId;
      }

      id = R.id.titleView_trailer_detail;
      TitleView titleViewTrailerDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleViewTrailerDetail == null) {
        break missingId;
      }

      id = R.id.tv_driver_auth_state;
      TextView tvDriverAuthState = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverAuthState == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentTrailerDetailBinding((LinearLayout) rootView, btnTrailerDetailNext,
          cpvTrailerCheck, cpvTrailerFirst, cpvTrailerSecond, ivStatusClose, llDriverAuth,
          titleViewTrailerDetail, tvDriverAuthState);
    }
    // If both cpv_trailer_first and ll_driver_auth are absent, the search stops at
    // cpv_trailer_first, so the message ends in id/cpv_trailer_first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
