/*
 * Binds item_search_driver_captain to an apply button and three TextViews for a driver's name,
 * phone and state, under a ConstraintLayout root. Callers inflate through either overload, which
 * passes the root to bind. bind resolves the four children by ID in order and throws if any is
 * missing, so the returned object never carries a null view.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

/**
 * Binding for item_search_driver_captain.
 */
public final class ItemSearchDriverCaptainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the found view to a Button variable, so a view of another type under this ID
   * throws ClassCastException.
   */
  @NonNull
  public final Button btnItemApply;

  @NonNull
  public final TextView tvItemBindDriverName;

  @NonNull
  public final TextView tvItemBindDriverPhone;

  @NonNull
  public final TextView tvItemBindDriverState;

  private ItemSearchDriverCaptainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnItemApply, @NonNull TextView tvItemBindDriverName, @NonNull TextView tvItemBindDriverPhone, @NonNull TextView tvItemBindDriverState) {
    this.rootView = rootView;
    this.btnItemApply = btnItemApply;
    this.tvItemBindDriverName = tvItemBindDriverName;
    this.tvItemBindDriverPhone = tvItemBindDriverPhone;
    this.tvItemBindDriverState = tvItemBindDriverState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDriverCaptainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDriverCaptainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; attaching waits for the check below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search_driver_captain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDriverCaptainBinding bind(@NonNull View rootView) {
    int id;
    // Checks btn_item_apply, then the name, phone and state texts; id is updated first each time,
    // so the break leaves the failing ID behind.
    missingId: {
      id = R.id.btn_item_apply;
      Button btnItemApply = ViewBindings.findChildViewById(rootView, id);
      if (btnItemApply == null) {
        break missingId;
      }

      id = R.id.tv_item_bind_driver_name;
      TextView tvItemBindDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBindDriverName == null) {
        break missingId;
      }

      id = R.id.tv_item_bind_driver_phone;
      TextView tvItemBindDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBindDriverPhone == null) {
        break missingId;
      }

      id = R.id.tv_item_bind_driver_state;
      TextView tvItemBindDriverState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBindDriverState == null) {
        break missingId;
      }

      return new ItemSearchDriverCaptainBinding((ConstraintLayout) rootView, btnItemApply, tvItemBindDriverName, tvItemBindDriverPhone, tvItemBindDriverState);
    }
    // Converts the numeric ID to its full resource name for the message; the NullPointerException
    // replaces a partly built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
