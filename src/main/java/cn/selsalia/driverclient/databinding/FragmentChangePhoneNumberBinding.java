/*
 * Gives typed access to the complete button, the phone and SMS code editors, the TitleView header
 * and the two text views of the fragment_change_phone_number layout. Callers get an instance from
 * an inflate overload or directly from bind. bind resolves the six children one by one and either
 * returns a binding holding all of them or throws, naming the first child it could not find, so
 * callers never check fields for null.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

/**
 * Binding for fragment_change_phone_number.
 */
public final class FragmentChangePhoneNumberBinding implements ViewBinding {
  /**
   * The layout root, a LinearLayout; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TitleView titleViewChangePhone;

  @NonNull
  public final TextView tvCurrentPhoneNumber;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private FragmentChangePhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull Button btnComplete, @NonNull EditText etPhoneNumber, @NonNull EditText etSmsCode, @NonNull TitleView titleViewChangePhone, @NonNull TextView tvCurrentPhoneNumber, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.etPhoneNumber = etPhoneNumber;
    this.etSmsCode = etSmsCode;
    this.titleViewChangePhone = titleViewChangePhone;
    this.tvCurrentPhoneNumber = tvCurrentPhoneNumber;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; the root is added to it
    // below only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared throw below, so adding a new
    // required view means adding one more lookup-and-break step inside it.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.title_view_change_phone;
      TitleView titleViewChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (titleViewChangePhone == null) {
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

      // Casts the root to LinearLayout; a different root type raises ClassCastException.
      return new FragmentChangePhoneNumberBinding((LinearLayout) rootView, btnComplete, etPhoneNumber, etSmsCode, titleViewChangePhone, tvCurrentPhoneNumber, tvGetCode);
    }
    // With et_phone_number absent, for instance, btn_complete is found first, id then becomes
    // R.id.et_phone_number, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
