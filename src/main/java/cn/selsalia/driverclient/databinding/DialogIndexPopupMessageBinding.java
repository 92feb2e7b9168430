/*
 * Binds the seven required child views of the dialog_index_popup_message layout, an image, four
 * texts and two plain views, to typed fields. inflate builds the layout and passes its root to
 * bind. bind finds each id under that root in turn and returns a binding only when all are
 * present; otherwise it throws and names the first missing id.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class DialogIndexPopupMessageBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final View view25;

  @NonNull
  public final View view26;

  /**
   * Only bind constructs instances, after every view has been found.
   */
  private DialogIndexPopupMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView18, @NonNull TextView textView84, @NonNull TextView tvContent,
      @NonNull TextView tvOk, @NonNull TextView tvView, @NonNull View view25,
      @NonNull View view26) {
    this.rootView = rootView;
    this.imageView18 = imageView18;
    this.textView84 = textView84;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvView = tvView;
    this.view25 = view25;
    this.view26 = view26;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndexPopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by addView rather than by the inflater so that bind gets the layout root;
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogIndexPopupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_index_popup_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndexPopupMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks out to the throw and skips the rest. For example, if tv_ok is
    // missing, id stays at the tv_ok id, tv_view and both plain views are never searched, and the
    // message names tv_ok.
    missingId: {
      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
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

      return new DialogIndexPopupMessageBinding((ConstraintLayout) rootView, imageView18,
          textView84, tvContent, tvOk, tvView, view25, view26);
    }
    // Reached only via a break; the readable resource name replaces the raw integer id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
