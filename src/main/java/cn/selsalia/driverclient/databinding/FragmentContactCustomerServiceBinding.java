/*
 * Gives typed access to the call button, the TitleView header and the customer phone text of
 * fragment_contact_customer_service. The inflate overloads build the tree and delegate to bind,
 * which resolves the three children in order and throws, naming the first that is absent.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

/**
 * Binding for fragment_contact_customer_service.
 */
public final class FragmentContactCustomerServiceBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCustomerPhone;

  private FragmentContactCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall, @NonNull TitleView titleView, @NonNull TextView tvCustomerPhone) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.titleView = titleView;
    this.tvCustomerPhone = tvCustomerPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_customer_service, parent, false);
    // Adds the root only on request, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to one shared error path below, with id still set to the
    // missing child.
    missingId: {
      id = R.id.btn_call;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentContactCustomerServiceBinding((LinearLayout) rootView, btnCall, titleView, tvCustomerPhone);
    }
    // If only tv_customer_phone is missing, the first two lookups pass and the message names
    // tv_customer_phone by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
