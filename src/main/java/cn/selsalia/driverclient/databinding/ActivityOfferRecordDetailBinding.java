/*
 * Wraps the offer-record detail layout (activity_offer_record_detail) in typed public fields for
 * its title bar, arrow image, text fields and plain dividing views. inflate builds the tree and
 * hands the root to bind. bind resolves seventeen child IDs in a fixed order and passes them to
 * the private constructor. Because the fields are public and final, a screen reads and fills them
 * directly after binding, and getRoot gives the ConstraintLayout to install as content.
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

public final class ActivityOfferRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so this lookup succeeds for any widget carrying the first_line ID.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final ImageView ivWaybillArrow;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAdvantage;

  @NonNull
  public final TextView tvCarLength;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEntName;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceRequirements;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransportCapacity;

  /**
   * Like firstLine and view47, only checked for presence; no subtype is required of it.
   */
  @NonNull
  public final View view35;

  @NonNull
  public final View view47;

  /**
   * Parameter order has to match the argument order in bind's return; most parameters are
   * TextView, so two swapped arguments still compile but bind each field to the other's view.
   */
  private ActivityOfferRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View firstLine, @NonNull ImageView ivWaybillArrow, @NonNull TitleView titleView,
      @NonNull TextView tvAdvantage, @NonNull TextView tvCarLength, @NonNull TextView tvDistance,
      @NonNull TextView tvEnd, @NonNull TextView tvEntName, @NonNull TextView tvGoodsName,
      @NonNull TextView tvMobile, @NonNull TextView tvPrice,
      @NonNull TextView tvServiceRequirements, @NonNull TextView tvStart, @NonNull TextView tvTime,
      @NonNull TextView tvTransportCapacity, @NonNull View view35, @NonNull View view47) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.ivWaybillArrow = ivWaybillArrow;
    this.titleView = titleView;
    this.tvAdvantage = tvAdvantage;
    this.tvCarLength = tvCarLength;
    this.tvDistance = tvDistance;
    this.tvEnd = tvEnd;
    this.tvEntName = tvEntName;
    this.tvGoodsName = tvGoodsName;
    this.tvMobile = tvMobile;
    this.tvPrice = tvPrice;
    this.tvServiceRequirements = tvServiceRequirements;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTransportCapacity = tvTransportCapacity;
    this.view35 = view35;
    this.view47 = view47;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root takes no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_offer_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferRecordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id on the view that
    // failed. For example, if tv_mobile is absent, the nine lookups before it succeed, the tenth
    // returns null, and the message ends with tv_mobile's full resource name; nothing after it is
    // looked up.
    missingId: {
      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.iv_waybill_arrow;
      ImageView ivWaybillArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybillArrow == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_advantage;
      TextView tvAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantage == null) {
        break missingId;
      }

      id = R.id.tv_car_length;
      TextView tvCarLength = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLength == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_ent_name;
      TextView tvEntName = ViewBindings.findChildViewById(rootView, id);
      if (tvEntName == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_requirements;
      TextView tvServiceRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRequirements == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_transport_capacity;
      TextView tvTransportCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportCapacity == null) {
        break missingId;
      }

      id = R.id.view35;
      View view35 = ViewBindings.findChildViewById(rootView, id);
      if (view35 == null) {
        break missingId;
      }

      id = R.id.view47;
      View view47 = ViewBindings.findChildViewById(rootView, id);
      if (view47 == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups returned non-null, which is why every field can be
      // marked NonNull; the cast throws if the root is not a ConstraintLayout.
      return new ActivityOfferRecordDetailBinding((ConstraintLayout) rootView, firstLine,
          ivWaybillArrow, titleView, tvAdvantage, tvCarLength, tvDistance, tvEnd, tvEntName,
          tvGoodsName, tvMobile, tvPrice, tvServiceRequirements, tvStart, tvTime,
          tvTransportCapacity, view35, view47);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message points
    // at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
