/*
 * Binds the dialog_pay_password layout, holding a VerifyCodeEditText, a LoadingView, three text
 * views and two plain views under a ConstraintLayout root. inflate builds the layout and passes
 * its root to bind, which resolves the seven children in field order. A binding is returned only
 * if all are found, so every field is non-null; otherwise the first absent ID is reported in a
 * NullPointerException.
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
import cn.selsalia.driverclient.view.LoadingView;
import cn.selsalia.driverclient.view.VerifyCodeEditText;

public final class DialogPayPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerifyCodeEditText etPwd;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvCommonDialogCancel;

  @NonNull
  public final TextView tvCommonDialogOk;

  @NonNull
  public final View view25;

  @NonNull
  public final View view26;

  private DialogPayPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyCodeEditText etPwd, @NonNull LoadingView loadingView,
      @NonNull TextView textView6, @NonNull TextView tvCommonDialogCancel,
      @NonNull TextView tvCommonDialogOk, @NonNull View view25, @NonNull View view26) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.loadingView = loadingView;
    this.textView6 = textView6;
    this.tvCommonDialogCancel = tvCommonDialogCancel;
    this.tvCommonDialogOk = tvCommonDialogOk;
    this.view25 = view25;
    this.view26 = view26;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used by the inflater only to build layout params; the add happens on the next line
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // When a lookup fails, id still holds its ID; for example, if et_pwd and loadingView are found
    // but textView6 is not, id equals R.id.textView6 at the throw and the remaining four views are
    // skipped.
    missingId: {
      id = R.id.et_pwd;
      // The result is cast to VerifyCodeEditText, so the layout's et_pwd must be that class or a
      // subclass, or a ClassCastException is thrown here rather than the missing-ID error.
      VerifyCodeEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_common_dialog_cancel;
      TextView tvCommonDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_common_dialog_ok;
      TextView tvCommonDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDialogOk == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view26;
      View view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; reaching this line means all seven
      // lookups succeeded.
      return new DialogPayPasswordBinding((ConstraintLayout) rootView, etPwd, loadingView,
          textView6, tvCommonDialogCancel, tvCommonDialogOk, view25, view26);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
