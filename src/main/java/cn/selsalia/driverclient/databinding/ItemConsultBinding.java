/*
 * Binds the item_consult layout, a LinearLayout root with a ConstraintLayout Group and five
 * TextViews, to typed fields. inflate creates the view tree and forwards it to bind. bind resolves
 * the six children in a fixed order and throws at the first missing one, giving its resource name.
 * A returned binding has every field set, and each inflate call yields a fresh tree and binding.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class ItemConsultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group is a helper view: visibility set on it applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupAnswer;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvItemConsultAnswer;

  @NonNull
  public final TextView tvItemConsultAsk;

  @NonNull
  public final TextView tvItemConsultTime;

  private ItemConsultBinding(@NonNull LinearLayout rootView, @NonNull Group groupAnswer,
      @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView tvItemConsultAnswer, @NonNull TextView tvItemConsultAsk,
      @NonNull TextView tvItemConsultTime) {
    this.rootView = rootView;
    this.groupAnswer = groupAnswer;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.tvItemConsultAnswer = tvItemConsultAnswer;
    this.tvItemConsultAsk = tvItemConsultAsk;
    this.tvItemConsultTime = tvItemConsultTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters. Attaching is done by addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if group_answer is missing, the very first lookup fails and the message names
    // group_answer without checking the other five views.
    missingId: {
      id = R.id.group_answer;
      Group groupAnswer = ViewBindings.findChildViewById(rootView, id);
      if (groupAnswer == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tv_item_consult_answer;
      TextView tvItemConsultAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConsultAnswer == null) {
        break missingId;
      }

      id = R.id.tv_item_consult_ask;
      TextView tvItemConsultAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConsultAsk == null) {
        break missingId;
      }

      id = R.id.tv_item_consult_time;
      TextView tvItemConsultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemConsultTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemConsultBinding((LinearLayout) rootView, groupAnswer, textView19, textView20,
          tvItemConsultAnswer, tvItemConsultAsk, tvItemConsultTime);
    }
    // This is reached only after a break, and id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
