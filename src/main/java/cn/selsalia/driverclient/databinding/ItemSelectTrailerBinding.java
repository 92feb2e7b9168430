/*
 * Wraps the item_select_trailer layout so callers get typed references to its selection image and
 * two text views without repeated lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks each required child up by ID in a fixed order and builds the
 * binding only when all three are found; otherwise it throws, naming the first missing ID.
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

/**
 * Binding for item_select_trailer.
 */
public final class ItemSelectTrailerBinding implements ViewBinding {
  /**
   * Set only through the private constructor, so it is always the exact view bind was given, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPriceExplain;

  @NonNull
  public final TextView tvTrailerNumber;

  private ItemSelectTrailerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect, @NonNull TextView tvPriceExplain, @NonNull TextView tvTrailerNumber) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvPriceExplain = tvPriceExplain;
    this.tvTrailerNumber = tvTrailerNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become LayoutParams for it, while
    // attachToRoot stays false so the call returns the layout's own root and not the parent.
    // Attaching is a separate addView, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_select_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTrailerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_price_explain;
      TextView tvPriceExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceExplain == null) {
        break missingId;
      }

      id = R.id.tv_trailer_number;
      TextView tvTrailerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailerNumber == null) {
        break missingId;
      }

      return new ItemSelectTrailerBinding((ConstraintLayout) rootView, ivSelect, tvPriceExplain, tvTrailerNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
