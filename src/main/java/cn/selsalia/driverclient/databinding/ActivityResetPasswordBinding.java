/*
 * Binds the activity_reset_password layout, whose root is a ConstraintLayout, to typed fields.
 * Both inflate methods inflate the layout and pass its root to bind. bind looks up fourteen
 * required children by id in a fixed order and hands them to the private constructor. Instances
 * exist only when every lookup succeeded, so no field is null; otherwise bind throws a
 * NullPointerException naming the first missing id.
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

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * The layout root, typed ConstraintLayout; it is separate from the public constraintLayout
   * field, which bind finds among the root's descendants by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * etConfirmPassword, etNewPwd and etVerifyCode are EditTexts; the binding reads none of their
   * text, so any comparison or validation of their input happens elsewhere.
   */
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * view49 to view52 are plain Views, usable without a cast only through View methods.
   */
  @NonNull
  public final View view49;

  @NonNull
  public final View view50;

  @NonNull
  public final View view51;

  @NonNull
  public final View view52;

  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReset, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText etConfirmPassword, @NonNull EditText etNewPwd,
      @NonNull EditText etVerifyCode, @NonNull TextView textView62, @NonNull TextView textView72,
      @NonNull TitleView titleView, @NonNull TextView tvGetCode, @NonNull TextView tvPhoneNumber,
      @NonNull View view49, @NonNull View view50, @NonNull View view51, @NonNull View view52) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.constraintLayout = constraintLayout;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPwd = etNewPwd;
    this.etVerifyCode = etVerifyCode;
    this.textView62 = textView62;
    this.textView72 = textView72;
    this.titleView = titleView;
    this.tvGetCode = tvGetCode;
    this.tvPhoneNumber = tvPhoneNumber;
    this.view49 = view49;
    this.view50 = view50;
    this.view51 = view51;
    this.view52 = view52;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs; if attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in the listed order and stop at the first absent view: with both et_new_pwd and
    // view52 missing, id holds R.id.et_new_pwd when the block is left.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      // The result is assigned to a TitleView variable, so a view with this id of another class
      // throws ClassCastException instead of being reported as missing.
      id = R.id.titleView;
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

      id = R.id.view49;
      View view49 = ViewBindings.findChildViewById(rootView, id);
      if (view49 == null) {
        break missingId;
      }

      id = R.id.view50;
      View view50 = ViewBindings.findChildViewById(rootView, id);
      if (view50 == null) {
        break missingId;
      }

      id = R.id.view51;
      View view51 = ViewBindings.findChildViewById(rootView, id);
      if (view51 == null) {
        break missingId;
      }

      id = R.id.view52;
      View view52 = ViewBindings.findChildViewById(rootView, id);
      if (view52 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the cast requires the root passed to
      // bind to be a ConstraintLayout.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnReset,
          constraintLayout, etConfirmPassword, etNewPwd, etVerifyCode, textView62, textView72,
          titleView, tvGetCode, tvPhoneNumber, view49, view50, view51, view52);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:id/entry name,
    // for example one ending in id/tv_get_code when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
