/*
 * Binds item_select_send_trunk to five TextViews, for a price explanation and the trunk's length,
 * number, state and type, under a ConstraintLayout root. inflate loads the layout and calls bind,
 * which resolves the five views by ID in order. It constructs the binding only when none is
 * missing; otherwise it throws a NullPointerException naming the first absent ID.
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
 * Binding for item_select_send_trunk.
 */
public final class ItemSelectSendTrunkBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires a ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPriceExplain;

  @NonNull
  public final TextView tvTrunkLength;

  @NonNull
  public final TextView tvTrunkNumber;

  @NonNull
  public final TextView tvTrunkState;

  @NonNull
  public final TextView tvTrunkType;

  private ItemSelectSendTrunkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPriceExplain, @NonNull TextView tvTrunkLength, @NonNull TextView tvTrunkNumber, @NonNull TextView tvTrunkState, @NonNull TextView tvTrunkType) {
    this.rootView = rootView;
    this.tvPriceExplain = tvPriceExplain;
    this.tvTrunkLength = tvTrunkLength;
    this.tvTrunkNumber = tvTrunkNumber;
    this.tvTrunkState = tvTrunkState;
    this.tvTrunkType = tvTrunkType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSendTrunkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSendTrunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; the root is only added to it by the check below.
    View root = inflater.inflate(R.layout.item_select_send_trunk, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSendTrunkBinding bind(@NonNull View rootView) {
    int id;
    // The order is price explanation, length, number, state, then type; id is set before each
    // search, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.tv_price_explain;
      TextView tvPriceExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceExplain == null) {
        break missingId;
      }

      id = R.id.tv_trunk_length;
      TextView tvTrunkLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTrunkLength == null) {
        break missingId;
      }

      id = R.id.tv_trunk_number;
      TextView tvTrunkNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTrunkNumber == null) {
        break missingId;
      }

      id = R.id.tv_trunk_state;
      TextView tvTrunkState = ViewBindings.findChildViewById(rootView, id);
      if (tvTrunkState == null) {
        break missingId;
      }

      id = R.id.tv_trunk_type;
      TextView tvTrunkType = ViewBindings.findChildViewById(rootView, id);
      if (tvTrunkType == null) {
        break missingId;
      }

      return new ItemSelectSendTrunkBinding((ConstraintLayout) rootView, tvPriceExplain, tvTrunkLength, tvTrunkNumber, tvTrunkState, tvTrunkType);
    }
    // Example: with tv_trunk_state missing, three lookups pass, the fourth breaks, and the message
    // ends with id/tv_trunk_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
