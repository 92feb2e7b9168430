/*
 * Binds the dialog_sign_contract layout, holding its ConstraintLayout root and eight child views:
 * a ConstraintLayout Group, five TextViews and two plain Views. inflate creates the view tree and
 * forwards the root to bind. bind looks up each id in turn and builds the binding only if every
 * one is present. Otherwise it throws a NullPointerException naming the first absent id, so a
 * constructed binding never has a null field.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class DialogSignContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility also applies to the views it references, not
   * just to itself.
   */
  @NonNull
  public final Group groupAutoSign;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView tvAutoSign;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final View view29;

  @NonNull
  public final View view30;

  /**
   * Private; reached only from bind with views it has already found.
   */
  private DialogSignContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAutoSign, @NonNull TextView textView54, @NonNull TextView textView55,
      @NonNull TextView textView56, @NonNull TextView tvAutoSign, @NonNull TextView tvSign,
      @NonNull View view29, @NonNull View view30) {
    this.rootView = rootView;
    this.groupAutoSign = groupAutoSign;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.tvAutoSign = tvAutoSign;
    this.tvSign = tvSign;
    this.view29 = view29;
    this.view30 = view30;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params while attachToRoot stays false. Only the
    // addView below attaches the root, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignContractBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so a break carries the failed view's id out of the block. If
    // textView55 and view29 are both missing, textView55 is reported, since it is checked earlier.
    missingId: {
      id = R.id.group_auto_sign;
      Group groupAutoSign = ViewBindings.findChildViewById(rootView, id);
      if (groupAutoSign == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.tv_auto_sign;
      TextView tvAutoSign = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSign == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.view29;
      View view29 = ViewBindings.findChildViewById(rootView, id);
      if (view29 == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      // rootView has to be a ConstraintLayout for this cast, or ClassCastException is thrown.
      return new DialogSignContractBinding((ConstraintLayout) rootView, groupAutoSign, textView54,
          textView55, textView56, tvAutoSign, tvSign, view29, view30);
    }
    // Only reached via a break; the failed id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
