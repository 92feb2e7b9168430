/*
 * Wraps the goods-source page layout, whose root is a drawer layout, and exposes its search
 * fields, address pickers, filter controls, list views, tabs, banner and pager as final fields.
 * inflate builds the layout and passes its root to bind, or bind can be called on a tree that
 * already exists. bind checks nineteen child ids in a fixed order and throws on the first that is
 * missing. The root itself is exposed twice, as getRoot and as drawerLayout, and it is never
 * looked up by id. Every field is set once, so an instance always reflects the single view tree it
 * was bound to.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.textbanner.TextBannerView;

import com.google.android.material.tabs.TabLayout;

/**
 * 找货主页面
 */
public final class ActivityGoodsSourceBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnFilter;

  /**
   * This is the same object that getRoot returns, because bind takes it from the root view instead
   * of searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText editGoodsName;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ConstraintLayout flytSceneRoot;

  /**
   * Constraint-layout groups hold no content of their own and only drive the visibility of the
   * views they reference, so toggling one shows or hides several views at once.
   */
  @NonNull
  public final Group groupNotice;

  @NonNull
  public final Group groupSearch;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView ivChangeAddress;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView rvCarLength;

  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextBannerView tvBanner;

  /**
   * Both address fields are CheckedTextView, so besides their text they carry a checked state that
   * code can set and read.
   */
  @NonNull
  public final CheckedTextView tvEndAddress;

  @NonNull
  public final TextView tvOfferRecord;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final CheckedTextView tvStartAddress;

  /**
   * Typed as a plain View, so only generic view operations are available through this field.
   */
  @NonNull
  public final View viewNotice;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this, and only once every lookup has returned a view, so every argument is
   * non-null and drawerLayout is the same object as rootView.
   */
  private ActivityGoodsSourceBinding(@NonNull DrawerLayout rootView, @NonNull Button btnFilter,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText editGoodsName,
      @NonNull EditText editSearch, @NonNull ConstraintLayout flytSceneRoot,
      @NonNull Group groupNotice, @NonNull Group groupSearch, @NonNull ImageView imageView26,
      @NonNull ImageView ivChangeAddress, @NonNull ImageView ivFilter,
      @NonNull RecyclerView rvCarLength, @NonNull RecyclerView rvModel,
      @NonNull TabLayout tabLayout, @NonNull TextBannerView tvBanner,
      @NonNull CheckedTextView tvEndAddress, @NonNull TextView tvOfferRecord,
      @NonNull TextView tvSearch, @NonNull CheckedTextView tvStartAddress,
      @NonNull View viewNotice, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.drawerLayout = drawerLayout;
    this.editGoodsName = editGoodsName;
    this.editSearch = editSearch;
    this.flytSceneRoot = flytSceneRoot;
    this.groupNotice = groupNotice;
    this.groupSearch = groupSearch;
    this.imageView26 = imageView26;
    this.ivChangeAddress = ivChangeAddress;
    this.ivFilter = ivFilter;
    this.rvCarLength = rvCarLength;
    this.rvModel = rvModel;
    this.tabLayout = tabLayout;
    this.tvBanner = tvBanner;
    this.tvEndAddress = tvEndAddress;
    this.tvOfferRecord = tvOfferRecord;
    this.tvSearch = tvSearch;
    this.tvStartAddress = tvStartAddress;
    this.viewNotice = viewNotice;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root gets layout parameters
    // suited to that parent while the attach is left to the explicit addView; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_goods_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup assigns id before searching, so a break exits the block with id naming the
    // first absent view in this order; for example, if all views up to the tab layout are found
    // but tv_banner is not, the error names tv_banner and the later ids are never checked.
    missingId: {
      id = R.id.btn_filter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      // The drawer is the root view itself rather than a child, so this is a cast with no lookup
      // and no null check; it throws ClassCastException if the root is some other type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edit_goods_name;
      EditText editGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (editGoodsName == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.flyt_scene_root;
      ConstraintLayout flytSceneRoot = ViewBindings.findChildViewById(rootView, id);
      if (flytSceneRoot == null) {
        break missingId;
      }

      id = R.id.group_notice;
      // A missing group fails the bind like any real view, even though a group only references
      // other views.
      Group groupNotice = ViewBindings.findChildViewById(rootView, id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.group_search;
      Group groupSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.iv_change_address;
      ImageView ivChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAddress == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rv_car_length;
      RecyclerView rvCarLength = ViewBindings.findChildViewById(rootView, id);
      if (rvCarLength == null) {
        break missingId;
      }

      id = R.id.rv_model;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The banner lookup is checked like the others, so a layout without tv_banner stops binding
      // here rather than producing a half-filled object.
      id = R.id.tv_banner;
      TextBannerView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      CheckedTextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_offer_record;
      TextView tvOfferRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferRecord == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      CheckedTextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.view_notice;
      // The lookup is generic, so it simply returns whatever view carries view_notice as a plain
      // View.
      View viewNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewNotice == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as drawerLayout, so both
      // fields refer to one object.
      return new ActivityGoodsSourceBinding((DrawerLayout) rootView, btnFilter, drawerLayout,
          editGoodsName, editSearch, flytSceneRoot, groupNotice, groupSearch, imageView26,
          ivChangeAddress, ivFilter, rvCarLength, rvModel, tabLayout, tvBanner, tvEndAddress,
          tvOfferRecord, tvSearch, tvStartAddress, viewNotice, viewpager);
    }
    // The id left over from the last step is turned into its resource name, so the exception text
    // says which view the layout lacks instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
