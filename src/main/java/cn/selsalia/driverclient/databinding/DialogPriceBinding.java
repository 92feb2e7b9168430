/*
 * Holds typed references to the views of the dialog_price layout: a ConstraintLayout root, four
 * EditText inputs, unit and action TextViews, RequiredTextView labels and plain Views. Callers get
 * an instance from inflate, which builds the view tree and hands its root to bind, or call bind
 * directly on a root that is already inflated. bind resolves each child id in a fixed order and
 * either returns a fully populated binding or throws. As a result, every public field of a
 * returned instance is non-null. The fields are final and set once, so a binding never switches to
 * other views.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.RequiredTextView;

public final class DialogPriceBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the exact view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editAdvantage;

    @NonNull
    public final EditText editPhone;

    @NonNull
    public final EditText editPrice;

    @NonNull
    public final EditText editTransportCapacity;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final RequiredTextView requiredTextView2;

    @NonNull
    public final RequiredTextView requiredTextView3;

    @NonNull
    public final RequiredTextView requiredTextView4;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCapacityUnit;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvPriceUnit;

    @NonNull
    public final View view25;

    @NonNull
    public final View view26;

    /**
     * Private, so instances come only from bind, which has already rejected every null; the
     * constructor stores each reference without checking it.
     */
    private DialogPriceBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editAdvantage,
            @NonNull EditText editPhone, @NonNull EditText editPrice,
            @NonNull EditText editTransportCapacity, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2, @NonNull RequiredTextView requiredTextView2,
            @NonNull RequiredTextView requiredTextView3, @NonNull RequiredTextView requiredTextView4,
            @NonNull TextView tvCancel, @NonNull TextView tvCapacityUnit, @NonNull TextView tvOk,
            @NonNull TextView tvPriceUnit, @NonNull View view25, @NonNull View view26) {
        this.rootView = rootView;
        this.editAdvantage = editAdvantage;
        this.editPhone = editPhone;
        this.editPrice = editPrice;
        this.editTransportCapacity = editTransportCapacity;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.requiredTextView2 = requiredTextView2;
        this.requiredTextView3 = requiredTextView3;
        this.requiredTextView4 = requiredTextView4;
        this.tvCancel = tvCancel;
        this.tvCapacityUnit = tvCapacityUnit;
        this.tvOk = tvOk;
        this.tvPriceUnit = tvPriceUnit;
        this.view25 = view25;
        this.view26 = view26;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must place getRoot() itself.
     */
    @NonNull
    public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach (third argument false), so it returns the inflated
     * root rather than the parent, while a non-null parent still supplies layout params. Attaching
     * is done by hand afterwards, so attachToParent true needs a non-null parent; with null,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout. It is cast to ConstraintLayout at the end, and a
     * root of another type throws ClassCastException.
     */
    @NonNull
    public static DialogPriceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is declared outside the labeled block, so after any break it still holds the id whose
        // lookup returned null. The code after the block turns that id into the message.
        missingId: {
            id = R.id.edit_advantage;
            // findChildViewById has a generic return type, so assigning the result inserts a cast
            // to EditText. A view with this id but another class throws ClassCastException here
            // instead of breaking out.
            EditText editAdvantage = ViewBindings.findChildViewById(rootView, id);
            if (editAdvantage == null) {
                break missingId;
            }

            id = R.id.edit_phone;
            EditText editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = R.id.edit_price;
            EditText editPrice = ViewBindings.findChildViewById(rootView, id);
            if (editPrice == null) {
                break missingId;
            }

            id = R.id.edit_transport_capacity;
            EditText editTransportCapacity = ViewBindings.findChildViewById(rootView, id);
            if (editTransportCapacity == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.requiredTextView2;
            RequiredTextView requiredTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (requiredTextView2 == null) {
                break missingId;
            }

            id = R.id.requiredTextView3;
            RequiredTextView requiredTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (requiredTextView3 == null) {
                break missingId;
            }

            id = R.id.requiredTextView4;
            RequiredTextView requiredTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (requiredTextView4 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_capacity_unit;
            TextView tvCapacityUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvCapacityUnit == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_price_unit;
            TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnit == null) {
                break missingId;
            }

            id = R.id.view25;
            View view25 = ViewBindings.findChildViewById(rootView, id);
            if (view25 == null) {
                break missingId;
            }

            id = R.id.view26;
            View view26 = ViewBindings.findChildViewById(rootView, id);
            if (view26 == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups above found a view.
            return new DialogPriceBinding((ConstraintLayout) rootView, editAdvantage, editPhone,
                    editPrice, editTransportCapacity, linearLayout, linearLayout2,
                    requiredTextView2, requiredTextView3, requiredTextView4, tvCancel,
                    tvCapacityUnit, tvOk, tvPriceUnit, view25, view26);
        }
        // Lookups stop at the first null, so only one missing view is reported. Example:
        // edit_advantage and edit_phone are found but edit_price is not, so id equals
        // R.id.edit_price. getResourceName returns a name of the form package:id/edit_price, which
        // ends the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
