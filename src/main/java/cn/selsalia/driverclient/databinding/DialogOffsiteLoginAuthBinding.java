/*
 * Binds the dialog_offsite_login_auth layout, exposing a button, two images and three text views
 * under a ConstraintLayout root. inflate creates the layout and hands its root to bind. bind
 * resolves the six children in order and either returns a fully populated binding or throws with
 * the name of the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class DialogOffsiteLoginAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAuthCheck;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvState;

  private DialogOffsiteLoginAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAuthCheck, @NonNull ImageView ivAuth, @NonNull ImageView ivClose,
      @NonNull TextView tvRemind, @NonNull TextView tvSend, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnAuthCheck = btnAuthCheck;
    this.ivAuth = ivAuth;
    this.ivClose = ivClose;
    this.tvRemind = tvRemind;
    this.tvSend = tvSend;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffsiteLoginAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffsiteLoginAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; adding to it is done below when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_offsite_login_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOffsiteLoginAuthBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break keeps id at the failing lookup; with iv_auth and iv_close both absent, the block
    // exits at iv_auth after btn_auth_check is found, so only iv_auth is named.
    missingId: {
      id = R.id.btn_auth_check;
      Button btnAuthCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthCheck == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new DialogOffsiteLoginAuthBinding((ConstraintLayout) rootView, btnAuthCheck, ivAuth,
          ivClose, tvRemind, tvSend, tvState);
    }
    // getResourceName maps the numeric ID back to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
