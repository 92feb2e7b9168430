/*
 * Wraps the item_car_info_select layout, whose root is itself a TextView, so one view serves as
 * both the root and the text field. The inflate overloads build the view and hand it to bind,
 * which checks for null and casts. bind can also wrap a view that was inflated elsewhere.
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

public final class ItemCarInfoSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCarInfoItemText;

  private ItemCarInfoSelectBinding(@NonNull TextView rootView,
      @NonNull TextView tvCarInfoItemText) {
    this.rootView = rootView;
    this.tvCarInfoItemText = tvCarInfoItemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarInfoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarInfoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_info_select, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarInfoSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView. The root and
    // tvCarInfoItemText end up as the same object.
    TextView textView = (TextView) rootView;

    return new ItemCarInfoSelectBinding((TextView) rootView, textView);
  }
}
