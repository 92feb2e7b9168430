/*
 * Wraps the item_confirm_info_header layout, a lone TextView that serves as both the root and
 * tvConfirmInfoHeader. Either inflate overload builds it and hands it to bind, which checks and
 * casts it.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selsalia.driverclient.R;

public final class ItemConfirmInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvConfirmInfoHeader;

  private ItemConfirmInfoHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvConfirmInfoHeader) {
    this.rootView = rootView;
    this.tvConfirmInfoHeader = tvConfirmInfoHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfirmInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters. The view is attached only through the
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_confirm_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfirmInfoHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the text view. Any other root type throws
    // ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ItemConfirmInfoHeaderBinding((TextView) rootView, textView);
  }
}
