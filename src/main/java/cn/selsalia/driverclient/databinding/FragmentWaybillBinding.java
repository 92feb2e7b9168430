/*
 * Holds typed references to the views of the fragment_waybill layout, so callers don't repeat id
 * lookups. A caller either inflates the layout with one of the inflate overloads or passes an
 * already inflated tree to bind. Both paths end in bind, which checks fourteen child ids in a
 * fixed order and calls the private constructor only once all are found. The root is a
 * DrawerLayout and is also stored as the drawerLayout field. All fields are final and set once, so
 * the binding reflects the tree as it was when bound.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

import com.google.android.material.tabs.TabLayout;

public final class FragmentWaybillBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as drawerLayout, because bind uses the root for
   * both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText editEndAddress;

  @NonNull
  public final EditText editReceiverName;

  @NonNull
  public final EditText editSenderName;

  @NonNull
  public final EditText editStartAddress;

  @NonNull
  public final EditText editWaybillNumber;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Held as a plain View, so any use beyond View methods needs a cast to the real widget type.
   */
  @NonNull
  public final View view42;

  @NonNull
  public final View view43;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; it only stores
   * the references.
   */
  private FragmentWaybillBinding(@NonNull DrawerLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnReset, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText editEndAddress, @NonNull EditText editReceiverName,
      @NonNull EditText editSenderName, @NonNull EditText editStartAddress,
      @NonNull EditText editWaybillNumber, @NonNull ImageView ivFilter,
      @NonNull TabLayout tabLayout, @NonNull TitleView titleView, @NonNull TextView tvSearch,
      @NonNull View view42, @NonNull View view43, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.drawerLayout = drawerLayout;
    this.editEndAddress = editEndAddress;
    this.editReceiverName = editReceiverName;
    this.editSenderName = editSenderName;
    this.editStartAddress = editStartAddress;
    this.editWaybillNumber = editWaybillNumber;
    this.ivFilter = ivFilter;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.tvSearch = tvSearch;
    this.view42 = view42;
    this.view43 = view43;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so that the root's
    // layout params are built from it. Attaching, when wanted, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_waybill, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWaybillBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step sets id before it searches, so on a break the variable holds the id that failed.
    // For example, with btn_ok present and btn_reset absent, control leaves at the second check
    // and the message names btn_reset. When several ids are missing, the order of the checks
    // decides which one is reported.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // The root itself serves as drawerLayout. This cast throws ClassCastException if the root is
      // not a DrawerLayout, and that can happen only after both buttons were found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edit_end_address;
      EditText editEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEndAddress == null) {
        break missingId;
      }

      id = R.id.edit_receiver_name;
      EditText editReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (editReceiverName == null) {
        break missingId;
      }

      id = R.id.edit_sender_name;
      EditText editSenderName = ViewBindings.findChildViewById(rootView, id);
      if (editSenderName == null) {
        break missingId;
      }

      id = R.id.edit_start_address;
      EditText editStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (editStartAddress == null) {
        break missingId;
      }

      id = R.id.edit_waybill_number;
      EditText editWaybillNumber = ViewBindings.findChildViewById(rootView, id);
      if (editWaybillNumber == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view42;
      View view42 = ViewBindings.findChildViewById(rootView, id);
      if (view42 == null) {
        break missingId;
      }

      id = R.id.view43;
      View view43 = ViewBindings.findChildViewById(rootView, id);
      if (view43 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new FragmentWaybillBinding((DrawerLayout) rootView, btnOk, btnReset, drawerLayout,
          editEndAddress, editReceiverName, editSenderName, editStartAddress, editWaybillNumber,
          ivFilter, tabLayout, titleView, tvSearch, view42, view43, viewpager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout that lacks an expected id
    // fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
