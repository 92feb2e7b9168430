/*
 * Binds the suggestion screen layout to typed fields. inflate builds the tree from
 * R.layout.fragment_suggestion. bind then resolves thirteen required child views (eight ImageView,
 * four TextView and one TitleView) and hands them, with the ConstraintLayout root, to the private
 * constructor. bind either returns an instance whose fields are all non-null or throws, naming the
 * first view it could not find. Callers can therefore use the fields without null checks. getRoot
 * supplies the view to show.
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
import cn.selsalia.driverclient.view.TitleView;

public final class FragmentSuggestionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind must be given a view of that type at the root of the
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivAppealBg;

  @NonNull
  public final ImageView ivComplaintBg;

  @NonNull
  public final ImageView ivConsultBg;

  @NonNull
  public final ImageView ivEvaluateBg;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TitleView titileViewSuggestion;

  /**
   * Only bind calls this, and only after all thirteen lookups have succeeded; the references are
   * stored as given.
   */
  private FragmentSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView10, @NonNull ImageView imageView4, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView ivAppealBg,
      @NonNull ImageView ivComplaintBg, @NonNull ImageView ivConsultBg,
      @NonNull ImageView ivEvaluateBg, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView82, @NonNull TextView textView9,
      @NonNull TitleView titileViewSuggestion) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView4 = imageView4;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.ivAppealBg = ivAppealBg;
    this.ivComplaintBg = ivComplaintBg;
    this.ivConsultBg = ivConsultBg;
    this.ivEvaluateBg = ivEvaluateBg;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView82 = textView82;
    this.textView9 = textView9;
    this.titileViewSuggestion = titileViewSuggestion;
  }

  /**
   * Returns the view bind received, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout params are not built from a container and nothing is
   * attached; the caller adds getRoot where needed.
   */
  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for parent without
    // attaching it. The attaching step is done separately below.
    View root = inflater.inflate(R.layout.fragment_suggestion, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order follows the field order: images, then text views, then the title. If several
   * views are absent, only the first in this order is reported.
   */
  @NonNull
  public static FragmentSuggestionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out here and skips the return, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.imageView10;
      // findChildViewById checks the type only at this assignment. A view with this id that is not
      // an ImageView throws ClassCastException instead of the missing-view exception.
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_appeal_bg;
      ImageView ivAppealBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAppealBg == null) {
        break missingId;
      }

      id = R.id.iv_complaint_bg;
      ImageView ivComplaintBg = ViewBindings.findChildViewById(rootView, id);
      if (ivComplaintBg == null) {
        break missingId;
      }

      id = R.id.iv_consult_bg;
      ImageView ivConsultBg = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultBg == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_bg;
      ImageView ivEvaluateBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateBg == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.titileView_suggestion;
      TitleView titileViewSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (titileViewSuggestion == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentSuggestionBinding((ConstraintLayout) rootView, imageView10, imageView4,
          imageView8, imageView9, ivAppealBg, ivComplaintBg, ivConsultBg, ivEvaluateBg, textView10,
          textView11, textView82, textView9, titileViewSuggestion);
    }
    // For example, if iv_consult_bg is absent, the seven earlier lookups succeed and id holds
    // R.id.iv_consult_bg. getResourceName then gives a name ending in id/iv_consult_bg for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
