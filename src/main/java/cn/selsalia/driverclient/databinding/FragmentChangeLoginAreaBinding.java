/*
 * Binds the fragment_change_login_area layout: a complete button, an SMS code editor, a TitleView
 * header and the tv_area, tv_current_phone_number and tv_get_code text views. bind resolves these
 * six children by id in a fixed order and stops at the first absent one with an exception that
 * names it. Only when all six are found does it build the binding, with the root cast to
 * ConstraintLayout.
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
 * Binding for fragment_change_login_area.
 */
public final class FragmentChangeLoginAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TitleView titleViewChangePhone;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCurrentPhoneNumber;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Private; every argument has passed a null check in bind before reaching here.
   */
  private FragmentChangeLoginAreaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnComplete, @NonNull EditText etSmsCode, @NonNull TitleView titleViewChangePhone, @NonNull TextView tvArea, @NonNull TextView tvCurrentPhoneNumber, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.etSmsCode = etSmsCode;
    this.titleViewChangePhone = titleViewChangePhone;
    this.tvArea = tvArea;
    this.tvCurrentPhoneNumber = tvCurrentPhoneNumber;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLoginAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLoginAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root, which bind then searches;
    // with true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_change_login_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLoginAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.title_view_change_phone;
      // If the view found under this id is not a TitleView, the assignment fails with
      // ClassCastException rather than returning null.
      TitleView titleViewChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (titleViewChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_current_phone_number;
      TextView tvCurrentPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentChangeLoginAreaBinding((ConstraintLayout) rootView, btnComplete, etSmsCode, titleViewChangePhone, tvArea, tvCurrentPhoneNumber, tvGetCode);
    }
    // Only reachable through a break, so id is the first missing child; a missing et_sms_code, for
    // instance, is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
