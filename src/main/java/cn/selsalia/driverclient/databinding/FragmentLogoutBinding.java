/*
 * Wraps the views of the fragment_logout layout in one object. inflate builds the tree from
 * R.layout.fragment_logout, and bind finds its twenty required children by id below the root. The
 * private constructor then stores them along with the root. A missing id stops bind with a
 * NullPointerException naming that id, so callers never get a holder with absent views. The fields
 * are public and final and are read directly; getRoot returns the ConstraintLayout that bind was
 * given.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

public final class FragmentLogoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogout;

  /**
   * A ConstraintLayout Group; changing its visibility changes that of the views it references in
   * the layout.
   */
  @NonNull
  public final Group groupCarTeam;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivTrunk;

  @NonNull
  public final ImageView ivWaybill;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCarTeam;

  @NonNull
  public final View view45;

  @NonNull
  public final View view46;

  /**
   * Takes the root plus twenty views in the order bind finds them. Eight parameters share the
   * TextView type, so swapping two of them still compiles but binds the wrong fields.
   */
  private FragmentLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogout,
      @NonNull Group groupCarTeam, @NonNull ImageView ivCash, @NonNull ImageView ivClear,
      @NonNull ImageView ivTrunk, @NonNull ImageView ivWaybill, @NonNull TextView textView64,
      @NonNull TextView textView65, @NonNull TextView textView66, @NonNull TextView textView67,
      @NonNull TextView textView68, @NonNull TextView textView69, @NonNull TextView textView71,
      @NonNull TextView textView77, @NonNull TitleView titleView, @NonNull TextView tvAccount,
      @NonNull TextView tvAgreement, @NonNull TextView tvCarTeam, @NonNull View view45,
      @NonNull View view46) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.groupCarTeam = groupCarTeam;
    this.ivCash = ivCash;
    this.ivClear = ivClear;
    this.ivTrunk = ivTrunk;
    this.ivWaybill = ivWaybill;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.textView69 = textView69;
    this.textView71 = textView71;
    this.textView77 = textView77;
    this.titleView = titleView;
    this.tvAccount = tvAccount;
    this.tvAgreement = tvAgreement;
    this.tvCarTeam = tvCarTeam;
    this.view45 = view45;
    this.view46 = view46;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters for the root are derived from a container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      // Attaching happens only on request and needs a non-null parent; a null parent with
      // attachToParent true makes addView throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup is btn_logout, and the order below fixes which id is named when more than
      // one view is missing.
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.group_car_team;
      Group groupCarTeam = ViewBindings.findChildViewById(rootView, id);
      if (groupCarTeam == null) {
        break missingId;
      }

      id = R.id.iv_cash;
      ImageView ivCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_trunk;
      ImageView ivTrunk = ViewBindings.findChildViewById(rootView, id);
      if (ivTrunk == null) {
        break missingId;
      }

      id = R.id.iv_waybill;
      ImageView ivWaybill = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybill == null) {
        break missingId;
      }

      id = R.id.textView64;
      // The numbered text views are checked one by one like the rest; a layout missing textView67
      // fails with that id, even though textView64 to textView66 were found.
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = ViewBindings.findChildViewById(rootView, id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.titleView;
      // titleView must be the custom TitleView class; the generic lookup casts to it, so a plain
      // view under this id throws ClassCastException instead of the missing-id error.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_car_team;
      TextView tvCarTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTeam == null) {
        break missingId;
      }

      id = R.id.view45;
      View view45 = ViewBindings.findChildViewById(rootView, id);
      if (view45 == null) {
        break missingId;
      }

      id = R.id.view46;
      View view46 = ViewBindings.findChildViewById(rootView, id);
      if (view46 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups found a view; the root is cast, not searched for, so
      // it must itself be a ConstraintLayout.
      return new FragmentLogoutBinding((ConstraintLayout) rootView, btnLogout, groupCarTeam, ivCash,
          ivClear, ivTrunk, ivWaybill, textView64, textView65, textView66, textView67, textView68,
          textView69, textView71, textView77, titleView, tvAccount, tvAgreement, tvCarTeam, view45,
          view46);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so a missing
    // view46 is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
