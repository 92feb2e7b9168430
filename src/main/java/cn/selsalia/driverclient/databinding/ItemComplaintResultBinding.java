/*
 * Binds the item_complaint_result layout, a LinearLayout root with three TextViews. inflate builds
 * the tree and calls bind. bind finds each TextView by id in a fixed order and throws, naming the
 * id, at the first one missing. All three fields are set once a binding is returned.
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

public final class ItemComplaintResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemComplaintResultContent;

  @NonNull
  public final TextView tvItemComplaintResultTime;

  @NonNull
  public final TextView tvItemComplaintState;

  private ItemComplaintResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemComplaintResultContent,
      @NonNull TextView tvItemComplaintResultTime, @NonNull TextView tvItemComplaintState) {
    this.rootView = rootView;
    this.tvItemComplaintResultContent = tvItemComplaintResultContent;
    this.tvItemComplaintResultTime = tvItemComplaintResultTime;
    this.tvItemComplaintState = tvItemComplaintState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_complaint_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if tv_item_complaint_result_time is missing, the content lookup succeeds, id
    // becomes R.id.tv_item_complaint_result_time, and control jumps past the return to the throw.
    missingId: {
      id = R.id.tv_item_complaint_result_content;
      TextView tvItemComplaintResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemComplaintResultContent == null) {
        break missingId;
      }

      id = R.id.tv_item_complaint_result_time;
      TextView tvItemComplaintResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemComplaintResultTime == null) {
        break missingId;
      }

      id = R.id.tv_item_complaint_state;
      TextView tvItemComplaintState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemComplaintState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemComplaintResultBinding((LinearLayout) rootView,
          tvItemComplaintResultContent, tvItemComplaintResultTime, tvItemComplaintState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
