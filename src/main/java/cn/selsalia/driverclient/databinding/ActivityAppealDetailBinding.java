/*
 * Binds the views of the activity_appeal_detail layout to final typed fields so callers can use
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root to bind directly. bind
 * resolves each required id under that root in a fixed order. It constructs the binding only when
 * every lookup succeeds, and otherwise throws an exception naming the first id it could not find.
 * After construction the binding holds nothing but these view references.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

/**
 * Holds one reference per required view. Every field is final and set once by the private
 * constructor, so a binding always points at views found under the single root it was built from.
 */
public final class ActivityAppealDetailBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the view it receives to LinearLayout, so a layout
   * whose top element is any other type fails with ClassCastException, but only after all the
   * lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
   * references. One call can therefore show or hide a whole block of the screen; the two Group
   * fields below work the same way.
   */
  @NonNull
  public final Group groupFreezePic;

  @NonNull
  public final Group groupProcessed;

  @NonNull
  public final Group groupProcessing;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView29;

  /**
   * Only the view reference is bound here. This class sets no adapter on either RecyclerView, so
   * one must be attached elsewhere before any items can appear.
   */
  @NonNull
  public final RecyclerView rvFreezePic;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView98;

  @NonNull
  public final TextView textView99;

  /**
   * Declared as the app's TitleView, so the element under this id must be that class or a
   * subclass. A different view type fails with ClassCastException when bind assigns the lookup
   * result, and the same holds for every typed field here.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvEntName;

  @NonNull
  public final TextView tvFreezeReason;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProcessed;

  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransportInfo;

  @NonNull
  public final View view54;

  @NonNull
  public final View view55;

  @NonNull
  public final View view56;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * already checked are non-null. The constructor just stores the references and performs no
   * lookups of its own.
   */
  private ActivityAppealDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Group groupFreezePic, @NonNull Group groupProcessed,
      @NonNull Group groupProcessing, @NonNull ImageView imageView27,
      @NonNull ImageView imageView28, @NonNull ImageView imageView29,
      @NonNull RecyclerView rvFreezePic, @NonNull RecyclerView rvRecord,
      @NonNull TextView textView100, @NonNull TextView textView101, @NonNull TextView textView102,
      @NonNull TextView textView103, @NonNull TextView textView91, @NonNull TextView textView92,
      @NonNull TextView textView93, @NonNull TextView textView94, @NonNull TextView textView95,
      @NonNull TextView textView96, @NonNull TextView textView98, @NonNull TextView textView99,
      @NonNull TitleView titleView, @NonNull TextView tvDays, @NonNull TextView tvDeptName,
      @NonNull TextView tvEntName, @NonNull TextView tvFreezeReason, @NonNull TextView tvNumber,
      @NonNull TextView tvProcessed, @NonNull TextView tvProcessing, @NonNull TextView tvReason,
      @NonNull TextView tvTime, @NonNull TextView tvTransportInfo, @NonNull View view54,
      @NonNull View view55, @NonNull View view56, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.groupFreezePic = groupFreezePic;
    this.groupProcessed = groupProcessed;
    this.groupProcessing = groupProcessing;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.imageView29 = imageView29;
    this.rvFreezePic = rvFreezePic;
    this.rvRecord = rvRecord;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView102 = textView102;
    this.textView103 = textView103;
    this.textView91 = textView91;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView98 = textView98;
    this.textView99 = textView99;
    this.titleView = titleView;
    this.tvDays = tvDays;
    this.tvDeptName = tvDeptName;
    this.tvEntName = tvEntName;
    this.tvFreezeReason = tvFreezeReason;
    this.tvNumber = tvNumber;
    this.tvProcessed = tvProcessed;
    this.tvProcessing = tvProcessing;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
    this.tvTransportInfo = tvTransportInfo;
    this.view54 = view54;
    this.view55 = view55;
    this.view56 = view56;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the exact object that was passed to bind, typed as LinearLayout. This is the view to
   * attach to a parent or to set as an activity's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout parameters for the
   * root, and the result stays detached from any hierarchy.
   */
  @NonNull
  public static ActivityAppealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ActivityAppealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving false lets the inflater build layout parameters that suit the
    // parent without attaching the view. Attachment then happens only through the explicit addView
    // below. bind therefore always receives the layout's own root, never the parent that
    // LayoutInflater returns when it attaches for itself.
    View root = inflater.inflate(R.layout.activity_appeal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView and returns a binding only if all of them are
   * present. A missing view raises an exception instead of producing a binding with null fields.
   */
  @NonNull
  public static ActivityAppealDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and identifies the
    // view that was not found.
    int id;
    // Any null lookup breaks out of this block straight to the error path. Later ids are never
    // searched, so the message names only the earliest missing id in this order, even when several
    // are absent.
    missingId: {
      id = R.id.group_freeze_pic;
      Group groupFreezePic = ViewBindings.findChildViewById(rootView, id);
      if (groupFreezePic == null) {
        break missingId;
      }

      id = R.id.group_processed;
      Group groupProcessed = ViewBindings.findChildViewById(rootView, id);
      if (groupProcessed == null) {
        break missingId;
      }

      id = R.id.group_processing;
      Group groupProcessing = ViewBindings.findChildViewById(rootView, id);
      if (groupProcessing == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.rv_freeze_pic;
      RecyclerView rvFreezePic = ViewBindings.findChildViewById(rootView, id);
      if (rvFreezePic == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextView textView102 = ViewBindings.findChildViewById(rootView, id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView103;
      TextView textView103 = ViewBindings.findChildViewById(rootView, id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Worked example: if the layout has no tv_days, the 21 lookups before this one succeed and
      // this one returns null. The code breaks with id still equal to R.id.tv_days, and the
      // exception message ends with that id's resource name.
      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_dept_name;
      TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_ent_name;
      TextView tvEntName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntName == null) {
        break missingId;
      }

      id = R.id.tv_freeze_reason;
      TextView tvFreezeReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeReason == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_processed;
      TextView tvProcessed = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessed == null) {
        break missingId;
      }

      id = R.id.tv_processing;
      TextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_transport_info;
      TextView tvTransportInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportInfo == null) {
        break missingId;
      }

      id = R.id.view54;
      View view54 = ViewBindings.findChildViewById(rootView, id);
      if (view54 == null) {
        break missingId;
      }

      id = R.id.view55;
      View view55 = ViewBindings.findChildViewById(rootView, id);
      if (view55 == null) {
        break missingId;
      }

      id = R.id.view56;
      View view56 = ViewBindings.findChildViewById(rootView, id);
      if (view56 == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. The cast assumes the root element
      // of the layout is a LinearLayout.
      return new ActivityAppealDetailBinding((LinearLayout) rootView, groupFreezePic, groupProcessed,
          groupProcessing, imageView27, imageView28, imageView29, rvFreezePic, rvRecord,
          textView100, textView101, textView102, textView103, textView91, textView92, textView93,
          textView94, textView95, textView96, textView98, textView99, titleView, tvDays, tvDeptName,
          tvEntName, tvFreezeReason, tvNumber, tvProcessed, tvProcessing, tvReason, tvTime,
          tvTransportInfo, view54, view55, view56, viewLine1, viewLine2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers need not declare
    // or catch anything, but a layout that lacks a required id fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
