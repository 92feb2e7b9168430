/*
 * Gives typed access to the nine child views of the item_trailer_info layout, which hold two
 * buttons, a divider-like view and six text fields. inflate builds the view tree and passes it to
 * bind. bind checks the views one at a time in a fixed order and only then calls the private
 * constructor. If any view is absent, bind throws instead of returning a partly filled binding, so
 * every public field of an instance it returns is non-null.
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
 * 拖车列表项界面对应布局
 */
public final class ItemTrailerInfoBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnItemTrailerInfoDelete;

  @NonNull
  public final Button btnItemTrailerInfoEdit;

  /**
   * Typed as plain View, so bind accepts any view type under this ID.
   */
  @NonNull
  public final View lineItemTrailerInfo;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCarLength;

  @NonNull
  public final TextView tvItemTrailerInfoExamineState;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvPlateNumber;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ItemTrailerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnItemTrailerInfoDelete, @NonNull Button btnItemTrailerInfoEdit,
      @NonNull View lineItemTrailerInfo, @NonNull TextView tv1, @NonNull TextView tv3,
      @NonNull TextView tvCarLength, @NonNull TextView tvItemTrailerInfoExamineState,
      @NonNull TextView tvModel, @NonNull TextView tvPlateNumber) {
    this.rootView = rootView;
    this.btnItemTrailerInfoDelete = btnItemTrailerInfoDelete;
    this.btnItemTrailerInfoEdit = btnItemTrailerInfoEdit;
    this.lineItemTrailerInfo = lineItemTrailerInfo;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvCarLength = tvCarLength;
    this.tvItemTrailerInfoExamineState = tvItemTrailerInfoExamineState;
    this.tvModel = tvModel;
    this.tvPlateNumber = tvPlateNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attach is false. When attachToParent is
    // true, addView below attaches the root, so the parent must not be null then.
    View root = inflater.inflate(R.layout.item_trailer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailerInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each lookup, so on an early exit it identifies the first missing view.
    // The order is delete button, edit button, line, tv1, tv3, car length, examine state, model,
    // then plate number. For example, if the edit button is absent, the later views are never
    // searched and id stays R.id.btn_item_trailer_info_edit.
    missingId: {
      id = R.id.btn_item_trailer_info_delete;
      Button btnItemTrailerInfoDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnItemTrailerInfoDelete == null) {
        break missingId;
      }

      id = R.id.btn_item_trailer_info_edit;
      Button btnItemTrailerInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnItemTrailerInfoEdit == null) {
        break missingId;
      }

      // Looked up without a narrower type, matching the plain View field.
      id = R.id.line_item_trailer_info;
      View lineItemTrailerInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineItemTrailerInfo == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_car_length;
      TextView tvCarLength = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLength == null) {
        break missingId;
      }

      id = R.id.tv_item_trailer_info_examine_state;
      TextView tvItemTrailerInfoExamineState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTrailerInfoExamineState == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_plate_number;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new ItemTrailerInfoBinding((ConstraintLayout) rootView, btnItemTrailerInfoDelete,
          btnItemTrailerInfoEdit, lineItemTrailerInfo, tv1, tv3, tvCarLength,
          tvItemTrailerInfoExamineState, tvModel, tvPlateNumber);
    }
    // Converts the integer ID into its package:type/entry name so the exception names the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
