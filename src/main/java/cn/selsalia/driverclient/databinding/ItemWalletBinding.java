/*
 * Gives typed access to the seven text views of the item_wallet layout. Either inflate overload
 * produces the view tree and passes it to bind. bind locates each text view by ID and, only when
 * all are found, builds the instance through the private constructor. Each field is final and
 * non-null, so callers can set text on any of them without null checks once they have a binding.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

/**
 * 钱包页面item界面对应布局
 */
public final class ItemWalletBinding implements ViewBinding {
  /**
   * bind casts the supplied view to ConstraintLayout, so the root of item_wallet must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemWalletDate;

  @NonNull
  public final TextView tvItemWalletEntName;

  @NonNull
  public final TextView tvItemWalletMoney;

  @NonNull
  public final TextView tvItemWalletRemark;

  @NonNull
  public final TextView tvItemWalletState;

  @NonNull
  public final TextView tvItemWalletWaybillNumber;

  @NonNull
  public final TextView tvStreamNumber;

  /**
   * Private: bind is the only caller, and it passes each view only after confirming it exists.
   */
  private ItemWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItemWalletDate,
      @NonNull TextView tvItemWalletEntName, @NonNull TextView tvItemWalletMoney,
      @NonNull TextView tvItemWalletRemark, @NonNull TextView tvItemWalletState,
      @NonNull TextView tvItemWalletWaybillNumber, @NonNull TextView tvStreamNumber) {
    this.rootView = rootView;
    this.tvItemWalletDate = tvItemWalletDate;
    this.tvItemWalletEntName = tvItemWalletEntName;
    this.tvItemWalletMoney = tvItemWalletMoney;
    this.tvItemWalletRemark = tvItemWalletRemark;
    this.tvItemWalletState = tvItemWalletState;
    this.tvItemWalletWaybillNumber = tvItemWalletWaybillNumber;
    this.tvStreamNumber = tvStreamNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; the addView below attaches the root instead. With
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first records its ID, so after a break id names the first missing view and later
    // views are skipped. For example, if the date and money views exist but tv_item_wallet_entName
    // does not, the block exits at the second step with id equal to R.id.tv_item_wallet_entName.
    missingId: {
      id = R.id.tv_item_wallet_date;
      TextView tvItemWalletDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWalletDate == null) {
        break missingId;
      }

      // This ID mixes camelCase into an otherwise underscore-separated name, and the layout must
      // use exactly this spelling.
      id = R.id.tv_item_wallet_entName;
      TextView tvItemWalletEntName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWalletEntName == null) {
        break missingId;
      }

      id = R.id.tv_item_wallet_money;
      TextView tvItemWalletMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWalletMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_wallet_remark;
      TextView tvItemWalletRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWalletRemark == null) {
        break missingId;
      }

      id = R.id.tv_item_wallet_state;
      TextView tvItemWalletState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWalletState == null) {
        break missingId;
      }

      id = R.id.tv_item_wallet_waybill_number;
      TextView tvItemWalletWaybillNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWalletWaybillNumber == null) {
        break missingId;
      }

      id = R.id.tv_stream_number;
      TextView tvStreamNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamNumber == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new ItemWalletBinding((ConstraintLayout) rootView, tvItemWalletDate,
          tvItemWalletEntName, tvItemWalletMoney, tvItemWalletRemark, tvItemWalletState,
          tvItemWalletWaybillNumber, tvStreamNumber);
    }
    // Resolves the recorded ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
