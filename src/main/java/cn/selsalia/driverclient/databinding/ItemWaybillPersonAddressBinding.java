/*
 * Inflates the item_waybill_person_address layout and holds final references to its root, a Group,
 * an image view, a divider view and several text views. inflate hands the new tree to bind. bind
 * first takes the root itself as addressDetailInfo, then looks up each remaining child by ID in
 * field order. It throws a NullPointerException naming the first absent one, so a binding is built
 * only when every lookup succeeds and callers can use every field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class ItemWaybillPersonAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind stores the root view here, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout addressDetailInfo;

  /**
   * A Group whose visibility setting is applied to the views it references in the layout.
   */
  @NonNull
  public final Group groupReceiveFixPhone;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFixPhone;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind passes the root twice, once as rootView and once as addressDetailInfo.
   */
  private ItemWaybillPersonAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressDetailInfo, @NonNull Group groupReceiveFixPhone,
      @NonNull ImageView ivMobile, @NonNull View line, @NonNull TextView textView34,
      @NonNull TextView textView35, @NonNull TextView textView36, @NonNull TextView textView73,
      @NonNull TextView tvAddress, @NonNull TextView tvFixPhone, @NonNull TextView tvMobile,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.addressDetailInfo = addressDetailInfo;
    this.groupReceiveFixPhone = groupReceiveFixPhone;
    this.ivMobile = ivMobile;
    this.line = line;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView73 = textView73;
    this.tvAddress = tvAddress;
    this.tvFixPhone = tvFixPhone;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillPersonAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false, then adds the root to parent only on request; parent must be
   * non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static ItemWaybillPersonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_waybill_person_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout: the cast at the top of the block runs before any
   * lookup, so a wrong root type throws ClassCastException even when every child is present.
   */
  @NonNull
  public static ItemWaybillPersonAddressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      ConstraintLayout addressDetailInfo = (ConstraintLayout) rootView;

      // From here id tracks the current lookup; the root cast above cannot break out of the block,
      // so id is always assigned before the first possible break.
      id = R.id.group_receive_fix_phone;
      Group groupReceiveFixPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupReceiveFixPhone == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_fix_phone;
      TextView tvFixPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvFixPhone == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast yields the same object as addressDetailInfo, so the private root field and
      // addressDetailInfo stay identical.
      return new ItemWaybillPersonAddressBinding((ConstraintLayout) rootView, addressDetailInfo,
          groupReceiveFixPhone, ivMobile, line, textView34, textView35, textView36, textView73,
          tvAddress, tvFixPhone, tvMobile, tvName);
    }
    // Reports only the first missing ID; for example, with tv_mobile and tv_name both absent, the
    // message names tv_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
