/*
 * Wraps the activity_login layout so callers reach its ten child views through typed final fields.
 * Either inflate overload builds the view tree and hands its root to bind. bind finds each
 * required child by id, stops at the first absent one and throws, and otherwise passes them all to
 * the private constructor. getRoot returns the outer ConstraintLayout for the caller to show, for
 * example as activity content.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

/**
 * Binding for activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etLoginCode;

  @NonNull
  public final EditText etLoginPhoneNumber;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references, so one call shows
   * or hides them all together.
   */
  @NonNull
  public final Group groupVerifyCode;

  @NonNull
  public final ImageView ivAgreementSelect;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginGetCode;

  @NonNull
  public final TextView tvSmsCode;

  /**
   * Private, so every instance comes from bind after each argument has been found non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin, @NonNull EditText etLoginCode, @NonNull EditText etLoginPhoneNumber, @NonNull Group groupVerifyCode, @NonNull ImageView ivAgreementSelect, @NonNull ImageView ivSms, @NonNull TextView tvChange, @NonNull TextView tvLoginAgreement, @NonNull TextView tvLoginGetCode, @NonNull TextView tvSmsCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginCode = etLoginCode;
    this.etLoginPhoneNumber = etLoginPhoneNumber;
    this.groupVerifyCode = groupVerifyCode;
    this.ivAgreementSelect = ivAgreementSelect;
    this.ivSms = ivSms;
    this.tvChange = tvChange;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvSmsCode = tvSmsCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself does not attach here: passing parent only lets it build layout params,
    // and the view returned is the inflated layout's own root. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Keeps the id under test, so after a break it names the view that was not found.
    int id;
    // Each lookup leaves this labelled block at its first miss. The return inside is reached only
    // when all ten views exist, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      EditText etLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.et_login_phone_number;
      EditText etLoginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.group_verify_code;
      Group groupVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (groupVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_agreement_select;
      ImageView ivAgreementSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementSelect == null) {
        break missingId;
      }

      id = R.id.iv_sms;
      ImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_get_code;
      TextView tvLoginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGetCode == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, etLoginCode, etLoginPhoneNumber, groupVerifyCode, ivAgreementSelect, ivSms, tvChange, tvLoginAgreement, tvLoginGetCode, tvSmsCode);
    }
    // If et_login_code is missing, btn_login is found first and id then holds R.id.et_login_code.
    // The message then ends with that id's resource name, in package:id/et_login_code form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
