/*
 * Binds the item_evaluate layout, whose root is a LinearLayout, to four TextView fields for
 * content, level, time and waybill number. The inflate overloads load the layout and pass its root
 * to bind, which finds each child by ID and throws if any is absent, so every field of a built
 * instance is non-null.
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

/**
 * Binding for item_evaluate.
 */
public final class ItemEvaluateBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEvaluateContent;

  @NonNull
  public final TextView tvEvaluateLevel;

  @NonNull
  public final TextView tvEvaluateTime;

  @NonNull
  public final TextView tvWaybillNumber;

  private ItemEvaluateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEvaluateContent, @NonNull TextView tvEvaluateLevel, @NonNull TextView tvEvaluateTime, @NonNull TextView tvWaybillNumber) {
    this.rootView = rootView;
    this.tvEvaluateContent = tvEvaluateContent;
    this.tvEvaluateLevel = tvEvaluateLevel;
    this.tvEvaluateTime = tvEvaluateTime;
    this.tvWaybillNumber = tvWaybillNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attachment is left to the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, level, time, then waybill number; id is set before each search, so the
    // break carries the failing ID to the error below.
    missingId: {
      id = R.id.tv_evaluate_content;
      TextView tvEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateContent == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_level;
      TextView tvEvaluateLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateLevel == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_time;
      TextView tvEvaluateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTime == null) {
        break missingId;
      }

      id = R.id.tv_waybill_number;
      TextView tvWaybillNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillNumber == null) {
        break missingId;
      }

      return new ItemEvaluateBinding((LinearLayout) rootView, tvEvaluateContent, tvEvaluateLevel, tvEvaluateTime, tvWaybillNumber);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message; a NullPointerException is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
