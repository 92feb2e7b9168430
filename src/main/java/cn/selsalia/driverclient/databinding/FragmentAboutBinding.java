/*
 * Holds typed references to the views of the fragment_about layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind can also be called directly on a tree that is already inflated. bind
 * checks the twelve required children in a set order and builds the binding only when all of them
 * are found, so its fields are never null. A missing child ends binding with a
 * NullPointerException that names that child's resource.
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
import cn.selsalia.driverclient.view.SettingItemView;
import cn.selsalia.driverclient.view.TitleView;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that type, so the layout root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final SettingItemView itemAboutAgreement;

  @NonNull
  public final SettingItemView itemAboutPolicy;

  @NonNull
  public final SettingItemView itemAppPrivacy;

  @NonNull
  public final SettingItemView itemRule;

  @NonNull
  public final SettingItemView itemThirdPrivacy;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TitleView titleViewAbout;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View view27;

  /**
   * Private, so bind is the only creator and every field is non-null.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView24,
      @NonNull SettingItemView itemAboutAgreement, @NonNull SettingItemView itemAboutPolicy,
      @NonNull SettingItemView itemAppPrivacy, @NonNull SettingItemView itemRule,
      @NonNull SettingItemView itemThirdPrivacy, @NonNull TextView textView42,
      @NonNull TextView textView43, @NonNull TextView textView44, @NonNull TitleView titleViewAbout,
      @NonNull TextView tvVersion, @NonNull View view27) {
    this.rootView = rootView;
    this.imageView24 = imageView24;
    this.itemAboutAgreement = itemAboutAgreement;
    this.itemAboutPolicy = itemAboutPolicy;
    this.itemAppPrivacy = itemAppPrivacy;
    this.itemRule = itemRule;
    this.itemThirdPrivacy = itemThirdPrivacy;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.titleViewAbout = titleViewAbout;
    this.tvVersion = tvVersion;
    this.view27 = view27;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent or attachment; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs; passing
    // true would return the parent instead, and here the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, so the layout root itself must be passed, not one of its
   * children.
   */
  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed; the label
    // and the later String can share a name because Java keeps labels and variables apart.
    missingId: {
      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.item_about_agreement;
      SettingItemView itemAboutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutAgreement == null) {
        break missingId;
      }

      id = R.id.item_about_policy;
      SettingItemView itemAboutPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutPolicy == null) {
        break missingId;
      }

      id = R.id.item_app_privacy;
      SettingItemView itemAppPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemAppPrivacy == null) {
        break missingId;
      }

      id = R.id.item_rule;
      SettingItemView itemRule = ViewBindings.findChildViewById(rootView, id);
      if (itemRule == null) {
        break missingId;
      }

      id = R.id.item_third_privacy;
      SettingItemView itemThirdPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemThirdPrivacy == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.titleView_about;
      TitleView titleViewAbout = ViewBindings.findChildViewById(rootView, id);
      if (titleViewAbout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view27;
      View view27 = ViewBindings.findChildViewById(rootView, id);
      if (view27 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed.
      return new FragmentAboutBinding((ConstraintLayout) rootView, imageView24, itemAboutAgreement,
          itemAboutPolicy, itemAppPrivacy, itemRule, itemThirdPrivacy, textView42, textView43,
          textView44, titleViewAbout, tvVersion, view27);
    }
    // Example: if item_rule is absent, four lookups succeed, the fifth breaks out with id equal to
    // R.id.item_rule, and getResourceName renders that id in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
