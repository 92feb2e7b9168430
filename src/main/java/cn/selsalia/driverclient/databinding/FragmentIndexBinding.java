/*
 * Builds a typed holder for the views of the fragment_index layout. The inflate methods create the
 * view tree from R.layout.fragment_index and hand its root to bind. bind looks up ten child views
 * by id and passes them, with the root, to the private constructor. If any id is absent, bind
 * throws a NullPointerException naming it, so a holder exists only when every view was found.
 * Callers read the public final fields directly, and getRoot returns the root ConstraintLayout.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.textbanner.TextBannerView;

import com.youth.banner.Banner;

/**
 * Holds references only and keeps no other state; every field is set once in the private
 * constructor and never reassigned.
 */
public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Group groupNotice;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView ivIndexNoticeRightArrow;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView rvIndex;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextBannerView tvBanner;

  @NonNull
  public final View viewNotice;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored without
   * checks, because bind has already rejected nulls.
   */
  private FragmentIndexBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Group groupNotice, @NonNull ImageView imageView, @NonNull ImageView imageView26,
      @NonNull ImageView ivIndexNoticeRightArrow, @NonNull View placeholderView,
      @NonNull RecyclerView rvIndex, @NonNull TextView textView,
      @NonNull TextBannerView tvBanner, @NonNull View viewNotice) {
    this.rootView = rootView;
    this.banner = banner;
    this.groupNotice = groupNotice;
    this.imageView = imageView;
    this.imageView26 = imageView26;
    this.ivIndexNoticeRightArrow = ivIndexNoticeRightArrow;
    this.placeholderView = placeholderView;
    this.rvIndex = rvIndex;
    this.textView = textView;
    this.tvBanner = tvBanner;
    this.viewNotice = viewNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout parameters for the root from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root still gets layout parameters suited
    // to that parent, while attaching is left to the explicit addView below; when attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first, starting
      // with banner, is reported.
      id = R.id.banner;
      // findChildViewById is generic and the result is cast to the variable's type, so a view of
      // another class under this id fails with ClassCastException rather than the missing-view
      // error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.group_notice;
      Group groupNotice = ViewBindings.findChildViewById(rootView, id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.iv_index_notice_right_arrow;
      ImageView ivIndexNoticeRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexNoticeRightArrow == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.rv_index;
      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_banner;
      TextBannerView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.view_notice;
      View viewNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewNotice == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView is cast, not looked up, so a root
      // that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentIndexBinding((ConstraintLayout) rootView, banner, groupNotice, imageView,
          imageView26, ivIndexNoticeRightArrow, placeholderView, rvIndex, textView, tvBanner,
          viewNotice);
    }
    // Example: if the layout lacks rv_index, the block is left with id equal to R.id.rv_index, and
    // the message ends with that id's resource name, of the form package:id/rv_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
