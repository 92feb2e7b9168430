/*
 * Binds item_select_car to twelve children under a ConstraintLayout root: a freight EditText,
 * three ConstraintLayout Groups, two image views and six text views. Either inflate overload loads
 * the layout and calls bind, which looks the children up by ID in field order. It builds the
 * binding only once all twelve are found. The Groups let callers change the visibility of
 * everything a Group references through one field. A missing ID makes bind throw a
 * NullPointerException naming it.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

/**
 * Binding for item_select_car.
 */
public final class ItemSelectCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable input view this binding holds.
   */
  @NonNull
  public final EditText etFreight;

  /**
   * Setting visibility on any of these three Groups applies it to every view that Group references
   * in the layout.
   */
  @NonNull
  public final Group groupCaptain;

  @NonNull
  public final Group groupFreight;

  @NonNull
  public final Group groupTrailer;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSelectCaptain;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTrailer;

  @NonNull
  public final TextView tvTrunk;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private; bind supplies the twelve views in the same order as the fields.
   */
  private ItemSelectCarBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etFreight, @NonNull Group groupCaptain, @NonNull Group groupFreight, @NonNull Group groupTrailer, @NonNull ImageView ivSelect, @NonNull ImageView ivSelectCaptain, @NonNull TextView tvHint, @NonNull TextView tvName, @NonNull TextView tvState, @NonNull TextView tvTrailer, @NonNull TextView tvTrunk, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etFreight = etFreight;
    this.groupCaptain = groupCaptain;
    this.groupFreight = groupFreight;
    this.groupTrailer = groupTrailer;
    this.ivSelect = ivSelect;
    this.ivSelectCaptain = ivSelectCaptain;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTrailer = tvTrailer;
    this.tvTrunk = tvTrunk;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params suited to parent.
    View root = inflater.inflate(R.layout.item_select_car, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches, so the break exits with id naming the first missing
    // view and skips the rest.
    missingId: {
      id = R.id.et_freight;
      EditText etFreight = ViewBindings.findChildViewById(rootView, id);
      if (etFreight == null) {
        break missingId;
      }

      id = R.id.group_captain;
      Group groupCaptain = ViewBindings.findChildViewById(rootView, id);
      if (groupCaptain == null) {
        break missingId;
      }

      id = R.id.group_freight;
      Group groupFreight = ViewBindings.findChildViewById(rootView, id);
      if (groupFreight == null) {
        break missingId;
      }

      id = R.id.group_trailer;
      Group groupTrailer = ViewBindings.findChildViewById(rootView, id);
      if (groupTrailer == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_select_captain;
      ImageView ivSelectCaptain = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCaptain == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_trailer;
      TextView tvTrailer = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailer == null) {
        break missingId;
      }

      id = R.id.tv_trunk;
      TextView tvTrunk = ViewBindings.findChildViewById(rootView, id);
      if (tvTrunk == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only with all twelve views found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemSelectCarBinding((ConstraintLayout) rootView, etFreight, groupCaptain, groupFreight, groupTrailer, ivSelect, ivSelectCaptain, tvHint, tvName, tvState, tvTrailer, tvTrunk, tvUnit);
    }
    // Example: if group_trailer is absent, the first three lookups pass, the fourth breaks, and
    // the message ends with id/group_trailer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
