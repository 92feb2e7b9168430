/*
 * Binds the dialog_set_new_pwd layout, exposing its ConstraintLayout root and twelve child views
 * as fields, among them a button, two text inputs, several TextViews and ImageViews, two plain
 * Views, and a LoadingView. inflate builds the tree and delegates to bind. bind fetches each id in
 * turn and constructs the binding only when all twelve are found. On the first missing id it stops
 * and throws a NullPointerException carrying that id's resource name, so no partly filled binding
 * can exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.LoadingView;

public final class DialogSetNewPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the app's LoadingView. The view found for this id must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvPwdRule;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final View view19;

  @NonNull
  public final View view20;

  /**
   * Private constructor; bind supplies every argument only after each lookup succeeded.
   */
  private DialogSetNewPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSet,
      @NonNull EditText etConfirmPassword, @NonNull EditText etNewPassword,
      @NonNull ImageView imageView21, @NonNull ImageView imageView23, @NonNull ImageView ivClose,
      @NonNull LoadingView loadingView, @NonNull TextView tvNewPassword,
      @NonNull TextView tvPwdRule, @NonNull TextView tvRemind, @NonNull View view19,
      @NonNull View view20) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.imageView21 = imageView21;
    this.imageView23 = imageView23;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.tvNewPassword = tvNewPassword;
    this.tvPwdRule = tvPwdRule;
    this.tvRemind = tvRemind;
    this.view19 = view19;
    this.view20 = view20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without the inflater attaching it. Attachment is
    // left to the addView below, which runs only when attachToParent is true and then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_set_new_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNewPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in field order, each setting id first, so a break leaves id on the failed
    // view. For example, et_confirm_password is checked before et_new_password, so a layout
    // missing both reports et_confirm_password.
    missingId: {
      id = R.id.btn_set;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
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

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      TextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_pwd_rule;
      TextView tvPwdRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdRule == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      // The root cast succeeds only when rootView is a ConstraintLayout; otherwise
      // ClassCastException is thrown before any binding exists.
      return new DialogSetNewPwdBinding((ConstraintLayout) rootView, btnSet, etConfirmPassword,
          etNewPassword, imageView21, imageView23, ivClose, loadingView, tvNewPassword, tvPwdRule,
          tvRemind, view19, view20);
    }
    // Reached solely by breaking out of the block above, with id naming the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the name from getResourceName, which comes in
    // package:type/entry form, such as an id entry like tv_remind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
