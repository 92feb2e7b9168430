/*
 * Binds the add-route layout to typed fields for the OK button, the start and end address inputs,
 * a text view and the title bar. inflate builds the view tree and passes its root to bind, which
 * finds each required child by id. If any child is missing, bind throws instead of returning a
 * partial binding.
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

public final class ActivityAddRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etEndAddress;

  @NonNull
  public final EditText etStartAddress;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TitleView titleView;

  private ActivityAddRouteBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etEndAddress, @NonNull EditText etStartAddress,
      @NonNull TextView textView76, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etEndAddress = etEndAddress;
    this.etStartAddress = etStartAddress;
    this.textView76 = textView76;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches the root afterwards; when attachToParent is true,
    // parent must be non-null or addView is called on null.
    View root = inflater.inflate(R.layout.activity_add_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRouteBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Every lookup breaks out of this labelled block on a null result, so reaching the return
    // below means all five children were found.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_end_address;
      EditText etEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEndAddress == null) {
        break missingId;
      }

      id = R.id.et_start_address;
      EditText etStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (etStartAddress == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityAddRouteBinding((LinearLayout) rootView, btnOk, etEndAddress,
          etStartAddress, textView76, titleView);
    }
    // Converts the numeric id to its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
