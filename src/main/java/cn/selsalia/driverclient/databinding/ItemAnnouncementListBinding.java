/*
 * Binds the item_announcement_list layout: a ConstraintLayout root with three TextViews. Either
 * inflate overload creates the tree and passes it to bind. bind resolves the three ids in order
 * and fails fast on the first missing one. A returned binding therefore holds non-null references
 * to all three text views, and they stay fixed for its lifetime.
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

public final class ItemAnnouncementListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnnouncementItemTime;

  @NonNull
  public final TextView tvAnnouncementItemTitle;

  @NonNull
  public final TextView tvNoticeState;

  /**
   * Private, so every instance has passed all three checks in bind.
   */
  private ItemAnnouncementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnnouncementItemTime, @NonNull TextView tvAnnouncementItemTitle,
      @NonNull TextView tvNoticeState) {
    this.rootView = rootView;
    this.tvAnnouncementItemTime = tvAnnouncementItemTime;
    this.tvAnnouncementItemTitle = tvAnnouncementItemTitle;
    this.tvNoticeState = tvNoticeState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent false, the caller gets a sized
    // but unattached root and decides where to add it.
    View root = inflater.inflate(R.layout.item_announcement_list, parent, false);
    // Attaching needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run in the order time, title, state. If both title and state are missing, the error
    // names tv_announcement_item_title, because it is checked first.
    missingId: {
      id = R.id.tv_announcement_item_time;
      TextView tvAnnouncementItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementItemTime == null) {
        break missingId;
      }

      id = R.id.tv_announcement_item_title;
      TextView tvAnnouncementItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_state;
      TextView tvNoticeState = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeState == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root and throws ClassCastException otherwise. It
      // is reached only after all three children were found.
      return new ItemAnnouncementListBinding((ConstraintLayout) rootView, tvAnnouncementItemTime,
          tvAnnouncementItemTitle, tvNoticeState);
    }
    // Reached only through a break, so id is always the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
