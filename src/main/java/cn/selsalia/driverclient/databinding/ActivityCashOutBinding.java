/*
 * View binding for the cash-out layout: inflate creates the tree from R.layout.activity_cash_out
 * and hands it to bind, which finds six views by id, the button, the amount field, the title bar
 * and three text views, and keeps them with the ConstraintLayout root in final fields. Inflating
 * and binding an existing view share the same lookup path, and a missing id stops construction
 * with a NullPointerException that names it.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.view.TitleView;
import cn.selsalia.driverclient.R;

/**
 * Binding for activity_cash_out.
 */
public final class ActivityCashOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCashOut;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final TitleView titleViewCashOut;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCashOutAll;

  @NonNull
  public final TextView tvCashOutMoney;

  /**
   * Private; bind calls it only once every view is known to exist, so none of the fields is null.
   */
  private ActivityCashOutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCashOut, @NonNull EditText etMoney, @NonNull TitleView titleViewCashOut, @NonNull TextView tvBankName, @NonNull TextView tvCashOutAll, @NonNull TextView tvCashOutMoney) {
    this.rootView = rootView;
    this.btnCashOut = btnCashOut;
    this.etMoney = etMoney;
    this.titleViewCashOut = titleViewCashOut;
    this.tvBankName = tvBankName;
    this.tvCashOutAll = tvCashOutAll;
    this.tvCashOutMoney = tvCashOutMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies layout params;
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out past the return, with id left on the missing view.
    missingId: {
      id = R.id.btn_cash_out;
      Button btnCashOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCashOut == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.title_view_cash_out;
      TitleView titleViewCashOut = ViewBindings.findChildViewById(rootView, id);
      if (titleViewCashOut == null) {
        break missingId;
      }

      // The lookups run in this fixed order, so when several ids are missing only the first one is
      // reported.
      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_all;
      TextView tvCashOutAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutAll == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_money;
      TextView tvCashOutMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutMoney == null) {
        break missingId;
      }

      // All six views were found; the cast requires the layout root to be a ConstraintLayout.
      return new ActivityCashOutBinding((ConstraintLayout) rootView, btnCashOut, etMoney, titleViewCashOut, tvBankName, tvCashOutAll, tvCashOutMoney);
    }
    // Turns the int id into a resource name, e.g. package:id/et_money, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
