/*
 * Exposes the views of the fragment_center layout as final typed fields, including a nested
 * binding for the placeholder section. inflate builds the tree and delegates to bind, which looks
 * up twelve children in a fixed order. The placeholder view is turned into a
 * ViewPlaceholderBinding before the rest are searched. Any absent child aborts with an exception
 * naming its id, so a returned binding holds no null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

/**
 * Binding for fragment_center.
 */
public final class FragmentCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivRedDot;

  /**
   * Holds a binding for the placeholder subtree rather than its raw View, so its own children are
   * reached through it.
   */
  @NonNull
  public final ViewPlaceholderBinding placeholderView;

  @NonNull
  public final RecyclerView rvCenter;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvCenterCompleteCount;

  @NonNull
  public final TextView tvCenterMoney;

  @NonNull
  public final TextView tvCenterOrderCount;

  @NonNull
  public final TextView tvCenterPhone;

  @NonNull
  public final TextView tvCenterUsername;

  @NonNull
  public final TextView tvCenterWallet;

  /**
   * Takes views that bind has already checked for null; nothing else can construct the binding.
   */
  private FragmentCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMessage, @NonNull ImageView ivNotification, @NonNull ImageView ivRedDot, @NonNull ViewPlaceholderBinding placeholderView, @NonNull RecyclerView rvCenter, @NonNull TextView tvCarNumber, @NonNull TextView tvCenterCompleteCount, @NonNull TextView tvCenterMoney, @NonNull TextView tvCenterOrderCount, @NonNull TextView tvCenterPhone, @NonNull TextView tvCenterUsername, @NonNull TextView tvCenterWallet) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.ivNotification = ivNotification;
    this.ivRedDot = ivRedDot;
    this.placeholderView = placeholderView;
    this.rvCenter = rvCenter;
    this.tvCarNumber = tvCarNumber;
    this.tvCenterCompleteCount = tvCenterCompleteCount;
    this.tvCenterMoney = tvCenterMoney;
    this.tvCenterOrderCount = tvCenterOrderCount;
    this.tvCenterPhone = tvCenterPhone;
    this.tvCenterUsername = tvCenterUsername;
    this.tvCenterWallet = tvCenterWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was inflated or passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_center, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and parent null this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the exception after the block can name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      // Looked up as a plain View since it is handed to ViewPlaceholderBinding.bind below rather
      // than stored directly.
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // Runs before rv_center is looked up, so any exception from binding the placeholder surfaces
      // ahead of the later missing-view checks.
      ViewPlaceholderBinding binding_placeholderView = ViewPlaceholderBinding.bind(placeholderView);

      id = R.id.rv_center;
      RecyclerView rvCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvCenter == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_center_complete_count;
      TextView tvCenterCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterCompleteCount == null) {
        break missingId;
      }

      id = R.id.tv_center_money;
      TextView tvCenterMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterMoney == null) {
        break missingId;
      }

      id = R.id.tv_center_order_count;
      TextView tvCenterOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_center_phone;
      TextView tvCenterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterPhone == null) {
        break missingId;
      }

      id = R.id.tv_center_username;
      TextView tvCenterUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterUsername == null) {
        break missingId;
      }

      // The last check; passing it means all twelve children were found.
      id = R.id.tv_center_wallet;
      TextView tvCenterWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterWallet == null) {
        break missingId;
      }

      // Argument order must match the constructor: root, the three images, the placeholder
      // binding, the list, then the seven text views.
      return new FragmentCenterBinding((ConstraintLayout) rootView, ivMessage, ivNotification, ivRedDot, binding_placeholderView, rvCenter, tvCarNumber, tvCenterCompleteCount, tvCenterMoney, tvCenterOrderCount, tvCenterPhone, tvCenterUsername, tvCenterWallet);
    }
    // getResourceName turns the numeric id into a package:type/entry string; if, for example,
    // iv_red_dot is absent, that is the name the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
