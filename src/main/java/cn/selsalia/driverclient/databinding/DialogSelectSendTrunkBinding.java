/*
 * Wraps the dialog_select_send_trunk layout, holding its root and six child views as fields so
 * callers reach them without repeated lookups. inflate builds the layout, optionally attaches it
 * to a parent, and hands the root to bind. bind can also take a view already inflated from that
 * layout. bind resolves every view before constructing the object, so a finished binding never
 * holds a missing view, and an incomplete layout fails with a NullPointerException naming the
 * first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class DialogSelectSendTrunkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final RecyclerView rvSelectSendDriver;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only creator, and every argument reaches it already checked non-null.
   */
  private DialogSelectSendTrunkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull ImageView ivSearchClose,
      @NonNull RecyclerView rvSelectSendDriver, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivSearchClose = ivSearchClose;
    this.rvSelectSendDriver = rvSelectSendDriver;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSendTrunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSendTrunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from that parent
    // without being added to it. The add happens below only on request, so attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_send_trunk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSendTrunkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a null lookup breaks out with id still naming that
    // view. If both iv_close and tv_title are absent, only iv_close is reported, because it is
    // checked first.
    missingId: {
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search_close;
      ImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.rv_select_send_driver;
      RecyclerView rvSelectSendDriver = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectSendDriver == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new DialogSelectSendTrunkBinding((ConstraintLayout) rootView, constraintLayout5, etSearch,
          ivClose, ivSearchClose, rvSelectSendDriver, tvTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
