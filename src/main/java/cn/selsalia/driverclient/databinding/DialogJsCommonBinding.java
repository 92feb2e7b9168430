/*
 * Turns an inflated dialog_js_common layout into one object whose public fields hold its child
 * views, so callers skip repeated lookups. Instances come only from bind, either called directly
 * on a root already inflated or reached through inflate, which builds the layout first. bind
 * resolves the seven children one after another and either returns a complete binding or throws
 * naming the first ID it could not find. Every field of a returned instance is therefore non-null
 * and belongs to the same view tree.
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

public final class DialogJsCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, not to a
   * single view.
   */
  @NonNull
  public final Group groupCommonDialogCancel;

  @NonNull
  public final TextView tvCommonDialogContent;

  @NonNull
  public final TextView tvCommonDialogNegative;

  @NonNull
  public final TextView tvCommonDialogPositive;

  @NonNull
  public final TextView tvCommonDialogTitle;

  @NonNull
  public final View view25;

  @NonNull
  public final View view26;

  private DialogJsCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCommonDialogCancel, @NonNull TextView tvCommonDialogContent,
      @NonNull TextView tvCommonDialogNegative, @NonNull TextView tvCommonDialogPositive,
      @NonNull TextView tvCommonDialogTitle, @NonNull View view25, @NonNull View view26) {
    this.rootView = rootView;
    this.groupCommonDialogCancel = groupCommonDialogCancel;
    this.tvCommonDialogContent = tvCommonDialogContent;
    this.tvCommonDialogNegative = tvCommonDialogNegative;
    this.tvCommonDialogPositive = tvCommonDialogPositive;
    this.tvCommonDialogTitle = tvCommonDialogTitle;
    this.view25 = view25;
    this.view26 = view26;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attach=false lets it build layout params from the parent
    // without adding the view; the add happens below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_js_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJsCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break leaves id at the ID that failed and jumps past the return to the throw below; with
    // both the title and view26 absent, only the title is reported because it is checked first.
    missingId: {
      id = R.id.group_common_dialog_cancel;
      Group groupCommonDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (groupCommonDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_common_dialog_content;
      TextView tvCommonDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_common_dialog_negative;
      TextView tvCommonDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDialogNegative == null) {
        break missingId;
      }

      id = R.id.tv_common_dialog_positive;
      TextView tvCommonDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDialogPositive == null) {
        break missingId;
      }

      id = R.id.tv_common_dialog_title;
      TextView tvCommonDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDialogTitle == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view26;
      View view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or a ClassCastException follows
      // even though every lookup passed.
      return new DialogJsCommonBinding((ConstraintLayout) rootView, groupCommonDialogCancel,
          tvCommonDialogContent, tvCommonDialogNegative, tvCommonDialogPositive, tvCommonDialogTitle,
          view25, view26);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
