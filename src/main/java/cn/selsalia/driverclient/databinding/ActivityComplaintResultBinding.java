/*
 * Binds the activity_complaint_result layout to typed references: a FlexboxLayout, a RecyclerView,
 * a TitleView and five TextViews, three of which are numbered labels. Callers get an instance from
 * inflate, which inflates the layout and passes it on, or from bind, which takes an existing view.
 * bind resolves all eight children by id before construction, so every public field is set once
 * and is never null afterwards.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

import com.google.android.flexbox.FlexboxLayout;

public final class ActivityComplaintResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout fblLabel;

  @NonNull
  public final RecyclerView rvComplaintResult;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvComplaintContent;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so the only way in is through bind, which has already checked each argument for null.
   */
  private ActivityComplaintResultBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout fblLabel, @NonNull RecyclerView rvComplaintResult,
      @NonNull TitleView titleView, @NonNull TextView tvComplaintContent,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.fblLabel = fblLabel;
    this.rvComplaintResult = rvComplaintResult;
    this.titleView = titleView;
    this.tvComplaintContent = tvComplaintContent;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy with no parent; the caller decides where the returned root goes,
    // for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater apply the parent's layout params
    // without adding the view; attaching, when requested, happens on the next lines. A null parent
    // is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_complaint_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, and a null result breaks out of this labelled block to the error
    // path below with id still naming the failing view. With eight lookups in field order, a
    // layout missing both tv_label2 and tv_state reports only tv_label2.
    missingId: {
      id = R.id.fbl_label;
      FlexboxLayout fblLabel = ViewBindings.findChildViewById(rootView, id);
      if (fblLabel == null) {
        break missingId;
      }

      id = R.id.rv_complaint_result;
      RecyclerView rvComplaintResult = ViewBindings.findChildViewById(rootView, id);
      if (rvComplaintResult == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_complaint_content;
      TextView tvComplaintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintContent == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the getRoot return type.
      return new ActivityComplaintResultBinding((LinearLayout) rootView, fblLabel,
          rvComplaintResult, titleView, tvComplaintContent, tvLabel1, tvLabel2, tvLabel3, tvState);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
