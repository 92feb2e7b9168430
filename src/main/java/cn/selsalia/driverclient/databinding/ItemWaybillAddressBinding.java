/*
 * Gives typed access to the root and four child views of the item_waybill_address layout. inflate
 * builds the tree and calls bind, which looks up each child by ID and throws on the first one
 * absent. The line field is typed as a plain View, so any view type under that ID is accepted.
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

/**
 * 运单地址信息item界面对应布局
 */
public final class ItemWaybillAddressBinding implements ViewBinding {
  /**
   * Comes from a cast in bind, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind constructs instances, and only after every lookup succeeds.
   */
  private ItemWaybillAddressBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvAddress, @NonNull TextView tvIndex, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvIndex = tvIndex;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, because attach is false. Attaching is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_waybill_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so an early exit leaves it on the first missing view, checked
    // in the order line, address, index, state.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemWaybillAddressBinding((ConstraintLayout) rootView, line, tvAddress, tvIndex,
          tvState);
    }
    // Turns the integer ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
