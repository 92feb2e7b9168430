/*
 * Wraps the item_my_car layout so callers reach its three buttons, its divider view and its five
 * text views as typed fields instead of repeated lookups. A caller either inflates the layout
 * through one of the inflate overloads, which pass the new view tree to bind, or hands an existing
 * tree straight to bind. bind resolves every child by ID and builds the object only when all nine
 * are found. Otherwise it throws, so a returned binding never holds a null field.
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

public final class ItemMyCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnItemMyCarDelete;

  @NonNull
  public final Button btnItemMyCarEdit;

  @NonNull
  public final Button btnItemMyCarTrailerInfo;

  @NonNull
  public final View lineItemMyCar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCarLength;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvItemMyCarExamineState;

  @NonNull
  public final TextView tvPlateNumber;

  /**
   * Private so that bind, after checking each view for null, is the only way to get an instance;
   * each argument is stored unchanged.
   */
  private ItemMyCarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnItemMyCarDelete,
      @NonNull Button btnItemMyCarEdit, @NonNull Button btnItemMyCarTrailerInfo,
      @NonNull View lineItemMyCar, @NonNull TextView tv1, @NonNull TextView tvCarLength,
      @NonNull TextView tvCarType, @NonNull TextView tvItemMyCarExamineState,
      @NonNull TextView tvPlateNumber) {
    this.rootView = rootView;
    this.btnItemMyCarDelete = btnItemMyCarDelete;
    this.btnItemMyCarEdit = btnItemMyCarEdit;
    this.btnItemMyCarTrailerInfo = btnItemMyCarTrailerInfo;
    this.lineItemMyCar = lineItemMyCar;
    this.tv1 = tv1;
    this.tvCarLength = tvCarLength;
    this.tvCarType = tvCarType;
    this.tvItemMyCarExamineState = tvItemMyCarExamineState;
    this.tvPlateNumber = tvPlateNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container, and
    // its own layout_ attributes have no effect until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false even when attachToParent is true: the parent only supplies layout
    // parameters here. Attaching by hand below keeps root as the inflated view itself, rather than
    // the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_my_car, parent, false);
    // With attachToParent true and a null parent, the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCarBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup leaves this labeled block at its first null result; the checks run in the order
    // written, so only the first missing ID is reported.
    missingId: {
      id = R.id.btn_item_my_car_delete;
      Button btnItemMyCarDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnItemMyCarDelete == null) {
        break missingId;
      }

      id = R.id.btn_item_my_car_edit;
      Button btnItemMyCarEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnItemMyCarEdit == null) {
        break missingId;
      }

      id = R.id.btn_item_my_car_trailer_info;
      Button btnItemMyCarTrailerInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnItemMyCarTrailerInfo == null) {
        break missingId;
      }

      id = R.id.line_item_my_car;
      View lineItemMyCar = ViewBindings.findChildViewById(rootView, id);
      if (lineItemMyCar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_car_length;
      TextView tvCarLength = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLength == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_item_my_car_examine_state;
      TextView tvItemMyCarExamineState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMyCarExamineState == null) {
        break missingId;
      }

      id = R.id.tv_plate_number;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ItemMyCarBinding((ConstraintLayout) rootView, btnItemMyCarDelete, btnItemMyCarEdit,
          btnItemMyCarTrailerInfo, lineItemMyCar, tv1, tvCarLength, tvCarType,
          tvItemMyCarExamineState, tvPlateNumber);
    }
    // Example: if btn_item_my_car_edit is absent, id still holds that ID, and the message ends
    // with its full resource name in the form package:id/btn_item_my_car_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
