/*
 * Binds the account-unlocking layout to typed fields, so callers reach the unlock button, SMS code
 * input, information items and text views without their own lookups. inflate builds the view tree
 * and hands its root to bind, which finds each required child by id. A missing child makes bind
 * throw rather than return a partly filled binding.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.ItemInformationView;
import cn.selsalia.driverclient.view.TitleView;

public final class ActivityAccountUnlockingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ItemInformationView itemIdCard;

  @NonNull
  public final ItemInformationView itemName;

  @NonNull
  public final ItemInformationView itemPhoneNumber;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvItemInfoName;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvStar;

  private ActivityAccountUnlockingBinding(@NonNull LinearLayout rootView, @NonNull Button btnUnlock,
      @NonNull EditText etSmsCode, @NonNull ItemInformationView itemIdCard,
      @NonNull ItemInformationView itemName, @NonNull ItemInformationView itemPhoneNumber,
      @NonNull TitleView titleView, @NonNull TextView tvItemInfoName, @NonNull TextView tvLine,
      @NonNull TextView tvSendCode, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
    this.etSmsCode = etSmsCode;
    this.itemIdCard = itemIdCard;
    this.itemName = itemName;
    this.itemPhoneNumber = itemPhoneNumber;
    this.titleView = titleView;
    this.tvItemInfoName = tvItemInfoName;
    this.tvLine = tvLine;
    this.tvSendCode = tvSendCode;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountUnlockingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountUnlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches the root afterwards; when attachToParent is true,
    // parent must be non-null or addView is called on null.
    View root = inflater.inflate(R.layout.activity_account_unlocking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountUnlockingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Every lookup breaks out of this labelled block on a null result, so reaching the return
    // below means all ten children were found.
    missingId: {
      id = R.id.btn_unlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.item_id_card;
      ItemInformationView itemIdCard = ViewBindings.findChildViewById(rootView, id);
      if (itemIdCard == null) {
        break missingId;
      }

      id = R.id.item_name;
      ItemInformationView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_phone_number;
      ItemInformationView itemPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneNumber == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_item_info_name;
      TextView tvItemInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfoName == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout.
      return new ActivityAccountUnlockingBinding((LinearLayout) rootView, btnUnlock, etSmsCode,
          itemIdCard, itemName, itemPhoneNumber, titleView, tvItemInfoName, tvLine, tvSendCode,
          tvStar);
    }
    // Converts the numeric id to its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
