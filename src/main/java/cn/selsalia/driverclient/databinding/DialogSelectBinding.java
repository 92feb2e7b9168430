/*
 * Binds the dialog_select layout, whose ConstraintLayout root holds a RecyclerView, a TextView and
 * a plain View, to three final fields. inflate builds the tree and calls bind. bind finds the
 * three children in order and either returns the binding or throws a NullPointerException naming
 * the first missing id. The RecyclerView is exposed as found; this class sets no adapter or layout
 * manager on it.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class DialogSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSelect;

    @NonNull
    public final TextView tvSelectDialogCancel;

    @NonNull
    public final View view24;

    private DialogSelectBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSelect,
            @NonNull TextView tvSelectDialogCancel, @NonNull View view24) {
        this.rootView = rootView;
        this.rvSelect = rvSelect;
        this.tvSelectDialogCancel = tvSelectDialogCancel;
        this.view24 = view24;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the root is added through
     * parent.addView after inflating with attachment off.
     */
    @NonNull
    public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup so the failure path below can name the view that broke
        // out.
        missingId: {
            id = R.id.rv_select;
            RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
            if (rvSelect == null) {
                break missingId;
            }

            id = R.id.tv_select_dialog_cancel;
            TextView tvSelectDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectDialogCancel == null) {
                break missingId;
            }

            id = R.id.view24;
            View view24 = ViewBindings.findChildViewById(rootView, id);
            if (view24 == null) {
                break missingId;
            }

            return new DialogSelectBinding((ConstraintLayout) rootView, rvSelect,
                    tvSelectDialogCancel, view24);
        }
        // Example: rv_select and tv_select_dialog_cancel are found but view24 is not. id is then
        // R.id.view24, and the message ends with package:id/view24.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
