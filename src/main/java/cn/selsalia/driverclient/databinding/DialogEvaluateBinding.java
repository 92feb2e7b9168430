/*
 * Collects the eighteen required child views of the dialog_evaluate layout into typed, non-null
 * fields: two buttons, two text inputs, a list, six CheckedTextViews in two sets of three, five
 * plain texts and two plain views. Both inflate methods create the layout and pass its root to
 * bind, which fetches each id in field order. If any view is absent, bind throws before a binding
 * is built and names the first missing id, so callers can use every field without null checks.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class DialogEvaluateBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts it to ConstraintLayout, so the outermost layout
   * element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogOk;

  /**
   * Two separate inputs; nothing here links them, so the caller reads the text of each one
   * independently.
   */
  @NonNull
  public final EditText editEvaluate;

  @NonNull
  public final EditText editPlatformEvaluate;

  /**
   * Bound without an adapter or layout manager; the caller must set both for items to be shown.
   */
  @NonNull
  public final RecyclerView rvEvaluateDialog;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvCargoOwner;

  /**
   * The three tvCargoOwner CheckedTextViews and the three tvPlatform ones below are bound with no
   * click listeners. Toggling their checked state and keeping one choice per set are left to the
   * caller.
   */
  @NonNull
  public final CheckedTextView tvCargoOwnerBad;

  @NonNull
  public final CheckedTextView tvCargoOwnerGood;

  @NonNull
  public final CheckedTextView tvCargoOwnerMedium;

  @NonNull
  public final CheckedTextView tvPlatformBad;

  @NonNull
  public final CheckedTextView tvPlatformGood;

  @NonNull
  public final CheckedTextView tvPlatformMedium;

  @NonNull
  public final TextView tvWaybillNumber;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Private, so only bind, which has already found every view, can build an instance. Argument
   * order matters because several parameters share a type and a swap would still compile.
   */
  private DialogEvaluateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDialogCancel,
      @NonNull Button btnDialogOk, @NonNull EditText editEvaluate,
      @NonNull EditText editPlatformEvaluate, @NonNull RecyclerView rvEvaluateDialog,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView tvCargoOwner, @NonNull CheckedTextView tvCargoOwnerBad,
      @NonNull CheckedTextView tvCargoOwnerGood, @NonNull CheckedTextView tvCargoOwnerMedium,
      @NonNull CheckedTextView tvPlatformBad, @NonNull CheckedTextView tvPlatformGood,
      @NonNull CheckedTextView tvPlatformMedium, @NonNull TextView tvWaybillNumber,
      @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogOk = btnDialogOk;
    this.editEvaluate = editEvaluate;
    this.editPlatformEvaluate = editPlatformEvaluate;
    this.rvEvaluateDialog = rvEvaluateDialog;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.tvCargoOwner = tvCargoOwner;
    this.tvCargoOwnerBad = tvCargoOwnerBad;
    this.tvCargoOwnerGood = tvCargoOwnerGood;
    this.tvCargoOwnerMedium = tvCargoOwnerMedium;
    this.tvPlatformBad = tvPlatformBad;
    this.tvPlatformGood = tvPlatformGood;
    this.tvPlatformMedium = tvPlatformMedium;
    this.tvWaybillNumber = tvWaybillNumber;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent, and the root is not attached.
   */
  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not passed to the inflater. The root is added afterwards so that bind
   * receives the layout root, which inflate would replace with parent if asked to attach.
   * Supplying parent with false still gives the root parent-specific LayoutParams. With true,
   * parent must not be null.
   */
  @NonNull
  public static DialogEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Leaving this block by break is the only way to reach the throw below. Worked case: if the
    // first nine views are present but tv_cargo_owner_bad is missing, id holds the
    // tv_cargo_owner_bad id at the break, the remaining eight lookups are skipped, and the
    // exception names that id.
    missingId: {
      id = R.id.btn_dialog_cancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_ok;
      Button btnDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOk == null) {
        break missingId;
      }

      id = R.id.edit_evaluate;
      EditText editEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (editEvaluate == null) {
        break missingId;
      }

      id = R.id.edit_platform_evaluate;
      EditText editPlatformEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (editPlatformEvaluate == null) {
        break missingId;
      }

      id = R.id.rv_evaluate_dialog;
      RecyclerView rvEvaluateDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluateDialog == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tv_cargo_owner;
      TextView tvCargoOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoOwner == null) {
        break missingId;
      }

      // First of the six CheckedTextView lookups. The generic findChildViewById call takes its
      // type from the assignment, so a layout declaring a different class under this id would fail
      // with ClassCastException.
      id = R.id.tv_cargo_owner_bad;
      CheckedTextView tvCargoOwnerBad = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoOwnerBad == null) {
        break missingId;
      }

      id = R.id.tv_cargo_owner_good;
      CheckedTextView tvCargoOwnerGood = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoOwnerGood == null) {
        break missingId;
      }

      id = R.id.tv_cargo_owner_medium;
      CheckedTextView tvCargoOwnerMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoOwnerMedium == null) {
        break missingId;
      }

      id = R.id.tv_platform_bad;
      CheckedTextView tvPlatformBad = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformBad == null) {
        break missingId;
      }

      id = R.id.tv_platform_good;
      CheckedTextView tvPlatformGood = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformGood == null) {
        break missingId;
      }

      id = R.id.tv_platform_medium;
      CheckedTextView tvPlatformMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformMedium == null) {
        break missingId;
      }

      id = R.id.tv_waybill_number;
      TextView tvWaybillNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillNumber == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Constructed only after all eighteen lookups returned non-null views.
      return new DialogEvaluateBinding((ConstraintLayout) rootView, btnDialogCancel, btnDialogOk,
          editEvaluate, editPlatformEvaluate, rvEvaluateDialog, textView21, textView22, textView23,
          tvCargoOwner, tvCargoOwnerBad, tvCargoOwnerGood, tvCargoOwnerMedium, tvPlatformBad,
          tvPlatformGood, tvPlatformMedium, tvWaybillNumber, view5, view6);
    }
    // Converts the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
