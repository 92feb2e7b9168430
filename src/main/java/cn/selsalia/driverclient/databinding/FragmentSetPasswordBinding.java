/*
 * Wraps the inflated fragment_set_password view tree and holds direct references to its confirm
 * button, three input fields, the SMS code Group, the title bar and three text views. Either
 * inflate overload loads the layout and hands the root to bind. bind looks up every required child
 * by ID in a fixed order and calls the private constructor only when all are found, so a built
 * instance never holds a missing view. A layout without one of these IDs therefore fails inside
 * bind rather than when a field is first used.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

/**
 * Binding for fragment_set_password.
 */
public final class FragmentSetPasswordBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to ConstraintLayout, so a root of any other
   * type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etSmsCode;

  /**
   * A ConstraintLayout Group; setting its visibility applies that visibility to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupSmsCode;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPwdRule;

  private FragmentSetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm, @NonNull EditText etConfirmPassword, @NonNull EditText etNewPassword, @NonNull EditText etSmsCode, @NonNull Group groupSmsCode, @NonNull TitleView titleView, @NonNull TextView tvGetCode, @NonNull TextView tvPhoneNumber, @NonNull TextView tvPwdRule) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etSmsCode = etSmsCode;
    this.groupSmsCode = groupSmsCode;
    this.titleView = titleView;
    this.tvGetCode = tvGetCode;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPwdRule = tvPwdRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params for the root
    // from parent; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the first ID that was not found, and later IDs are not checked.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.group_sms_code;
      Group groupSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (groupSmsCode == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_pwd_rule;
      TextView tvPwdRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdRule == null) {
        break missingId;
      }

      return new FragmentSetPasswordBinding((ConstraintLayout) rootView, btnConfirm, etConfirmPassword, etNewPassword, etSmsCode, groupSmsCode, titleView, tvGetCode, tvPhoneNumber, tvPwdRule);
    }
    // Example: if et_new_password is absent, id equals R.id.et_new_password here and the message
    // ends with a name of the form package:id/et_new_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
