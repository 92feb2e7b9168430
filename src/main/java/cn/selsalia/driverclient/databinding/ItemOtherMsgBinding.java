/*
 * Binds item_other_msg to two TextViews, content and date, under a ConstraintLayout root. inflate
 * loads the layout and calls bind. bind finds each view by ID in order and either builds the
 * binding with both or throws naming the first missing ID.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

/**
 * Binding for item_other_msg.
 */
public final class ItemOtherMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOtherMsgItemContent;

  @NonNull
  public final TextView tvOtherMsgItemDate;

  private ItemOtherMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOtherMsgItemContent, @NonNull TextView tvOtherMsgItemDate) {
    this.rootView = rootView;
    this.tvOtherMsgItemContent = tvOtherMsgItemContent;
    this.tvOtherMsgItemDate = tvOtherMsgItemDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attachment, so the caller adds the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_msg, parent, false);
    // Requires a non-null parent here; the view is added after inflation rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherMsgBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break out of this labelled block leaves it
    // pointing at the ID that was not found.
    missingId: {
      id = R.id.tv_other_msg_item_content;
      TextView tvOtherMsgItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMsgItemContent == null) {
        break missingId;
      }

      id = R.id.tv_other_msg_item_date;
      TextView tvOtherMsgItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMsgItemDate == null) {
        break missingId;
      }

      return new ItemOtherMsgBinding((ConstraintLayout) rootView, tvOtherMsgItemContent, tvOtherMsgItemDate);
    }
    // Example: if tv_other_msg_item_date is missing, the first lookup succeeds, the second breaks,
    // and the message names tv_other_msg_item_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
