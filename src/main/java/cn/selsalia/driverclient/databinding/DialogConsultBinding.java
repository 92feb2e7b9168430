/*
 * Gives typed access to the eight required child views of the dialog_consult layout: an EditText,
 * a LoadingView, a RecyclerView, three TextViews and two plain views. inflate creates the layout
 * and delegates to bind, which resolves each id in turn and either builds the binding or throws,
 * naming the first id it could not find. Callers get the root from getRoot and reach the children
 * through the public fields.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.LoadingView;

public final class DialogConsultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain EditText; this class attaches no watcher or limit to it.
   */
  @NonNull
  public final EditText etConsult;

  @NonNull
  public final LoadingView loadingView;

  /**
   * No adapter or layout manager is set here; the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  /**
   * Private: bind is the only route in, and it passes views it has already null-checked.
   */
  private DialogConsultBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etConsult,
      @NonNull LoadingView loadingView, @NonNull RecyclerView rvPicture,
      @NonNull TextView tvCancel, @NonNull TextView tvInputNum, @NonNull TextView tvOk,
      @NonNull View view30, @NonNull View view31) {
    this.rootView = rootView;
    this.etConsult = etConsult;
    this.loadingView = loadingView;
    this.rvPicture = rvPicture;
    this.tvCancel = tvCancel;
    this.tvInputNum = tvInputNum;
    this.tvOk = tvOk;
    this.view30 = view30;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and then calling addView keeps the returned root as the layout itself;
   * with attachToParent true, parent must be non-null.
   */
  @NonNull
  public static DialogConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Lookups run in field order and stop at the first null; the label lets that break skip the
    // constructor call and fall through to the throw. If et_consult is absent, id keeps the
    // et_consult id and the other seven are never searched.
    missingId: {
      id = R.id.et_consult;
      EditText etConsult = ViewBindings.findChildViewById(rootView, id);
      if (etConsult == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      return new DialogConsultBinding((ConstraintLayout) rootView, etConsult, loadingView,
          rvPicture, tvCancel, tvInputNum, tvOk, view30, view31);
    }
    // Turns the leftover id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
