/*
 * Binds the dialog_reject layout to final typed fields: a ConstraintLayout root holding the
 * etReason EditText, four TextViews and two plain Views. inflate builds the tree and passes its
 * root to bind. bind finds all seven children by id and returns a binding only when none is
 * missing; otherwise it throws a NullPointerException naming the first absent id.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class DialogRejectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final TextView textView45;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvInputNum;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final View view30;

    @NonNull
    public final View view31;

    /**
     * Stores references unchecked; bind is the only caller and has already ruled out nulls.
     */
    private DialogRejectBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etReason,
            @NonNull TextView textView45, @NonNull TextView tvCancel, @NonNull TextView tvInputNum,
            @NonNull TextView tvOk, @NonNull View view30, @NonNull View view31) {
        this.rootView = rootView;
        this.etReason = etReason;
        this.textView45 = textView45;
        this.tvCancel = tvCancel;
        this.tvInputNum = tvInputNum;
        this.tvOk = tvOk;
        this.view30 = view30;
        this.view31 = view31;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment; the caller must add getRoot() to a dialog or window.
     */
    @NonNull
    public static DialogRejectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the view is added by a direct
     * parent.addView call. The inflater is always told not to attach, so it returns the inflated
     * root and not parent.
     */
    @NonNull
    public static DialogRejectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_reject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRejectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step assigns id before its lookup, so a break leaves id naming the view that was
        // not found.
        missingId: {
            id = R.id.et_reason;
            EditText etReason = ViewBindings.findChildViewById(rootView, id);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.textView45;
            TextView textView45 = ViewBindings.findChildViewById(rootView, id);
            if (textView45 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_input_num;
            TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
            if (tvInputNum == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.view30;
            View view30 = ViewBindings.findChildViewById(rootView, id);
            if (view30 == null) {
                break missingId;
            }

            id = R.id.view31;
            View view31 = ViewBindings.findChildViewById(rootView, id);
            if (view31 == null) {
                break missingId;
            }

            // The cast needs rootView to be a ConstraintLayout; a root of another type throws
            // ClassCastException after all lookups have succeeded.
            return new DialogRejectBinding((ConstraintLayout) rootView, etReason, textView45,
                    tvCancel, tvInputNum, tvOk, view30, view31);
        }
        // Example: only tv_input_num is absent. The first three lookups succeed, the fourth breaks
        // with id set to R.id.tv_input_num, and the message names that resource as
        // package:id/tv_input_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
