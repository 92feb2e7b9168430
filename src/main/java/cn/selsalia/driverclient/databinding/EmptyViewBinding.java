/*
 * Gives typed access to the single text view of the empty_view layout. The inflate overloads
 * inflate the layout and pass its root to bind, which either finds tv_empty_text and builds the
 * binding or throws.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyText;

  /**
   * Private, so an instance exists only after bind has found tv_empty_text.
   */
  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.tvEmptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // With one required child there is no labelled block. The id constant is used directly for
    // both the lookup and the error message.
    TextView tvEmptyText = ViewBindings.findChildViewById(rootView, R.id.tv_empty_text);
    if (tvEmptyText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_empty_text)));
    }

    // The cast requires the root to be a LinearLayout; any other root type throws a
    // ClassCastException.
    return new EmptyViewBinding((LinearLayout) rootView, tvEmptyText);
  }
}
