/*
 * Gives typed access to the views of the item_offer_list layout: one button, three plain views and
 * ten text views, fourteen fields in all. The inflate overloads build the tree from
 * R.layout.item_offer_list and pass it to bind. A caller may instead pass an already inflated tree
 * to bind directly. bind finds each child by ID in a fixed order and constructs the binding only
 * if none is missing. On the first absent ID it throws NullPointerException naming that ID's
 * resource name. As a result, no field of a returned binding is null, and getRoot returns the
 * ConstraintLayout that contains them all.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class ItemOfferListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOffer;

  @NonNull
  public final View firstLine;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvCarLength;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEntName;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final View view33;

  @NonNull
  public final View view35;

  /**
   * Private, so the only route to an instance is bind, which has already checked every one of
   * these fourteen views for null.
   */
  private ItemOfferListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOffer,
      @NonNull View firstLine, @NonNull TextView textView19, @NonNull TextView textView26,
      @NonNull TextView tvCarLength, @NonNull TextView tvDistance, @NonNull TextView tvEntName,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPrice, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvSendAddress, @NonNull TextView tvService, @NonNull View view33,
      @NonNull View view35) {
    this.rootView = rootView;
    this.btnOffer = btnOffer;
    this.firstLine = firstLine;
    this.textView19 = textView19;
    this.textView26 = textView26;
    this.tvCarLength = tvCarLength;
    this.tvDistance = tvDistance;
    this.tvEntName = tvEntName;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvSendAddress = tvSendAddress;
    this.tvService = tvService;
    this.view33 = view33;
    this.view35 = view35;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds getRoot to a container later,
    // and the root's layout_ attributes are not applied until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching: the parent, when given, only shapes layout parameters,
    // and the returned root is the layout's own top view, which bind expects.
    View root = inflater.inflate(R.layout.item_offer_list, parent, false);
    // If attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferListBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so the code after the block knows which view was
    // not found.
    int id;
    // Every lookup that returns null jumps past the return to the error path. With several IDs
    // absent, only the first one in this order, starting from btn_offer, is reported.
    missingId: {
      id = R.id.btn_offer;
      Button btnOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnOffer == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The view33 and view35 lookups work like the rest; a layout without either one makes bind
      // throw.
      id = R.id.view33;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view35;
      View view35 = ViewBindings.findChildViewById(rootView, id);
      if (view35 == null) {
        break missingId;
      }

      // Runs only once all fourteen views are found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemOfferListBinding((ConstraintLayout) rootView, btnOffer, firstLine, textView19,
          textView26, tvCarLength, tvDistance, tvEntName, tvGoodsName, tvPrice, tvReceiveAddress,
          tvSendAddress, tvService, view33, view35);
    }
    // getResourceName gives the full package:id/name string, for example ending in id/tv_price
    // when that view is absent, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
