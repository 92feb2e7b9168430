/*
 * Binds activity_my_wallet, whose ConstraintLayout root holds two buttons, an ImageView, a
 * RecyclerView, a TitleView and five TextViews, to final fields. inflate creates the tree, and
 * bind resolves ten ids in a set order. bind leaves a labelled block at the first id not found and
 * throws with its resource name; otherwise every field is set once through the private
 * constructor. The binding only holds references: text, listeners and adapters are set by its
 * callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.view.TitleView;
import cn.selsalia.driverclient.R;

/**
 * Binding for activity_my_wallet.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * The root handed back by getRoot; its type is decided by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCashOut;

  @NonNull
  public final Button btnMyWalletSelectDate;

  @NonNull
  public final ImageView ivAddBankCard;

  /**
   * Nothing in this class sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvMyWallet;

  @NonNull
  public final TitleView titleViewMyWallet;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvIncomeTotal;

  @NonNull
  public final TextView tvMyWalletMoney;

  @NonNull
  public final TextView tvSpendTotal;

  @NonNull
  public final TextView tvWaitSettlementMoney;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ActivityMyWalletBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCashOut, @NonNull Button btnMyWalletSelectDate, @NonNull ImageView ivAddBankCard, @NonNull RecyclerView rvMyWallet, @NonNull TitleView titleViewMyWallet, @NonNull TextView tvBankCard, @NonNull TextView tvIncomeTotal, @NonNull TextView tvMyWalletMoney, @NonNull TextView tvSpendTotal, @NonNull TextView tvWaitSettlementMoney) {
    this.rootView = rootView;
    this.btnCashOut = btnCashOut;
    this.btnMyWalletSelectDate = btnMyWalletSelectDate;
    this.ivAddBankCard = ivAddBankCard;
    this.rvMyWallet = rvMyWallet;
    this.titleViewMyWallet = titleViewMyWallet;
    this.tvBankCard = tvBankCard;
    this.tvIncomeTotal = tvIncomeTotal;
    this.tvMyWalletMoney = tvMyWalletMoney;
    this.tvSpendTotal = tvSpendTotal;
    this.tvWaitSettlementMoney = tvWaitSettlementMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root is left unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups guard one return. For example, if only tv_spend_total is absent, the first eight
    // succeed and id becomes R.id.tv_spend_total. The break then skips tv_wait_settlement_money
    // entirely, and the message names tv_spend_total.
    missingId: {
      id = R.id.btn_cash_out;
      Button btnCashOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCashOut == null) {
        break missingId;
      }

      id = R.id.btn_my_wallet_select_date;
      Button btnMyWalletSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (btnMyWalletSelectDate == null) {
        break missingId;
      }

      id = R.id.iv_add_bank_card;
      ImageView ivAddBankCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBankCard == null) {
        break missingId;
      }

      id = R.id.rv_my_wallet;
      RecyclerView rvMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (rvMyWallet == null) {
        break missingId;
      }

      id = R.id.title_view_my_wallet;
      TitleView titleViewMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (titleViewMyWallet == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_income_total;
      TextView tvIncomeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTotal == null) {
        break missingId;
      }

      id = R.id.tv_my_wallet_money;
      TextView tvMyWalletMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWalletMoney == null) {
        break missingId;
      }

      id = R.id.tv_spend_total;
      TextView tvSpendTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTotal == null) {
        break missingId;
      }

      id = R.id.tv_wait_settlement_money;
      TextView tvWaitSettlementMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitSettlementMoney == null) {
        break missingId;
      }

      // Argument order must match the constructor: two Buttons, the ImageView, the RecyclerView,
      // the TitleView, then five TextViews. Swapping two TextViews would still compile but store
      // each under the other's field.
      return new ActivityMyWalletBinding((ConstraintLayout) rootView, btnCashOut, btnMyWalletSelectDate, ivAddBankCard, rvMyWallet, titleViewMyWallet, tvBankCard, tvIncomeTotal, tvMyWalletMoney, tvSpendTotal, tvWaitSettlementMoney);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
