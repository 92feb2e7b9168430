/*
 * Holds the dialog_complaint views as final fields, built once from an inflated or already present
 * view tree. bind checks six required children in the order title, label list, content editor,
 * input count, cancel, ok. The first one absent stops the search and raises an exception naming
 * it. Only when all six are found is an instance made, with a LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

/**
 * Holds the views of R.layout.dialog_complaint: the title, the label list, the complaint text with its length, and the two buttons.
 */
public final class DialogComplaintBinding implements ViewBinding {
    /**
     * Returned by getRoot; the other fields are all children found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final RecyclerView rvLabel;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvInputNum;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    /**
     * Private, so instances come only from bind, which passes every view after its null check.
     */
    private DialogComplaintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogTitle, @NonNull RecyclerView rvLabel, @NonNull EditText etContent, @NonNull TextView tvInputNum, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tvDialogTitle = tvDialogTitle;
        this.rvLabel = rvLabel;
        this.etContent = etContent;
        this.tvInputNum = tvInputNum;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and false, so the root is
        // detached and lacks container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here even when attachToParent is true, so the inflated root,
        // not the parent, is what gets bound below.
        View root = inflater.inflate(R.layout.dialog_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogComplaintBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit for every failed lookup, so the error code is
        // written once below instead of six times.
        missingId: {
            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.rv_label;
            RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
            if (rvLabel == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_input_num;
            TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
            if (tvInputNum == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout's root is not a LinearLayout.
            return new DialogComplaintBinding((LinearLayout) rootView, tvDialogTitle, rvLabel, etContent, tvInputNum, tvCancel, tvOk);
        }
        // If, say, the title and list are found but et_content is not, id holds R.id.et_content
        // and the message names that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
