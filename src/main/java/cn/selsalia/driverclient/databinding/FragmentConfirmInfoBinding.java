/*
 * Binds the fragment_confirm_info layout, giving typed access to its submit button, list and
 * TitleView header. bind checks the three children in order and builds the binding only if all
 * exist; otherwise it throws with the first missing id.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.view.TitleView;
import cn.selsalia.driverclient.R;

/**
 * Binding for fragment_confirm_info.
 */
public final class FragmentConfirmInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmSubmit;

  @NonNull
  public final RecyclerView rvConfirmInfo;

  @NonNull
  public final TitleView titleViewCarConfirm;

  private FragmentConfirmInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmSubmit, @NonNull RecyclerView rvConfirmInfo, @NonNull TitleView titleViewCarConfirm) {
    this.rootView = rootView;
    this.btnConfirmSubmit = btnConfirmSubmit;
    this.rvConfirmInfo = rvConfirmInfo;
    this.titleViewCarConfirm = titleViewCarConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the inflated root; the optional attach follows
    // as a separate step.
    View root = inflater.inflate(R.layout.fragment_confirm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break leaves it on the child that was missing.
    missingId: {
      id = R.id.btn_confirm_submit;
      Button btnConfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSubmit == null) {
        break missingId;
      }

      id = R.id.rv_confirm_info;
      RecyclerView rvConfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvConfirmInfo == null) {
        break missingId;
      }

      id = R.id.title_view_car_confirm;
      // A view with this id that is not a TitleView fails the assignment with ClassCastException
      // instead of breaking out.
      TitleView titleViewCarConfirm = ViewBindings.findChildViewById(rootView, id);
      if (titleViewCarConfirm == null) {
        break missingId;
      }

      return new FragmentConfirmInfoBinding((LinearLayout) rootView, btnConfirmSubmit, rvConfirmInfo, titleViewCarConfirm);
    }
    // For example, if btn_confirm_submit and rv_confirm_info exist but title_view_car_confirm does
    // not, the message ends with the full resource name of title_view_car_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
