/*
 * Binds the dialog_select_car layout to nineteen final typed fields: three EditTexts, three
 * ConstraintLayout Groups, two ImageViews, a LoadingView, RequiredTextViews, several TextViews and
 * two plain Views. inflate builds the tree and passes its root to bind. bind resolves each id in
 * field order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing one. Several ids, such as tv_ok, tv_cancel, view25
 * and requiredTextView2, also appear in other dialog layouts. Because every lookup searches only
 * under this root, they find this layout's views.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.LoadingView;
import cn.selsalia.driverclient.view.RequiredTextView;

public final class DialogSelectCarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editFreight;

    @NonNull
    public final EditText editTrailer;

    @NonNull
    public final EditText editTrunk;

    /**
     * The Group fields are ConstraintLayout helpers: setting a Group's visibility applies it to
     * the views the Group references, so several inputs can be shown or hidden together.
     */
    @NonNull
    public final Group groupCaptain;

    @NonNull
    public final Group groupFreight;

    @NonNull
    public final Group groupTrailer;

    @NonNull
    public final ImageView ivCaptain;

    @NonNull
    public final ImageView ivClose;

    /**
     * A custom view type; bind only finds it by id and does not configure it.
     */
    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RequiredTextView requiredTextView2;

    @NonNull
    public final RequiredTextView requiredTextView5;

    @NonNull
    public final RequiredTextView requiredTextView6;

    @NonNull
    public final TextView textView53;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCommonDialogTitle;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final View view25;

    @NonNull
    public final View view26;

    /**
     * Reached only from bind with every argument already checked for null; each reference is
     * stored as is.
     */
    private DialogSelectCarBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText editFreight, @NonNull EditText editTrailer,
            @NonNull EditText editTrunk, @NonNull Group groupCaptain, @NonNull Group groupFreight,
            @NonNull Group groupTrailer, @NonNull ImageView ivCaptain, @NonNull ImageView ivClose,
            @NonNull LoadingView loadingView, @NonNull RequiredTextView requiredTextView2,
            @NonNull RequiredTextView requiredTextView5, @NonNull RequiredTextView requiredTextView6,
            @NonNull TextView textView53, @NonNull TextView tvCancel,
            @NonNull TextView tvCommonDialogTitle, @NonNull TextView tvOk, @NonNull TextView tvUnit,
            @NonNull View view25, @NonNull View view26) {
        this.rootView = rootView;
        this.editFreight = editFreight;
        this.editTrailer = editTrailer;
        this.editTrunk = editTrunk;
        this.groupCaptain = groupCaptain;
        this.groupFreight = groupFreight;
        this.groupTrailer = groupTrailer;
        this.ivCaptain = ivCaptain;
        this.ivClose = ivClose;
        this.loadingView = loadingView;
        this.requiredTextView2 = requiredTextView2;
        this.requiredTextView5 = requiredTextView5;
        this.requiredTextView6 = requiredTextView6;
        this.textView53 = textView53;
        this.tvCancel = tvCancel;
        this.tvCommonDialogTitle = tvCommonDialogTitle;
        this.tvOk = tvOk;
        this.tvUnit = tvUnit;
        this.view25 = view25;
        this.view26 = view26;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given container layout params.
     */
    @NonNull
    public static DialogSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so it returns the layout root. When attachToParent is true,
     * parent must be non-null or parent.addView throws NullPointerException.
     */
    @NonNull
    public static DialogSelectCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's root. Children are searched beneath it, and the root itself
     * is cast to ConstraintLayout at the end.
     */
    @NonNull
    public static DialogSelectCarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // whose lookup came back null.
        missingId: {
            id = R.id.edit_freight;
            EditText editFreight = ViewBindings.findChildViewById(rootView, id);
            if (editFreight == null) {
                break missingId;
            }

            id = R.id.edit_trailer;
            EditText editTrailer = ViewBindings.findChildViewById(rootView, id);
            if (editTrailer == null) {
                break missingId;
            }

            id = R.id.edit_trunk;
            EditText editTrunk = ViewBindings.findChildViewById(rootView, id);
            if (editTrunk == null) {
                break missingId;
            }

            // A Group is looked up like any child view; its generic result is cast to Group, so a
            // view of another class under this id throws ClassCastException.
            id = R.id.group_captain;
            Group groupCaptain = ViewBindings.findChildViewById(rootView, id);
            if (groupCaptain == null) {
                break missingId;
            }

            id = R.id.group_freight;
            Group groupFreight = ViewBindings.findChildViewById(rootView, id);
            if (groupFreight == null) {
                break missingId;
            }

            id = R.id.group_trailer;
            Group groupTrailer = ViewBindings.findChildViewById(rootView, id);
            if (groupTrailer == null) {
                break missingId;
            }

            id = R.id.iv_captain;
            ImageView ivCaptain = ViewBindings.findChildViewById(rootView, id);
            if (ivCaptain == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The generic result is cast to LoadingView on assignment, with the same
            // ClassCastException rule as the other typed lookups.
            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.requiredTextView2;
            RequiredTextView requiredTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (requiredTextView2 == null) {
                break missingId;
            }

            id = R.id.requiredTextView5;
            RequiredTextView requiredTextView5 = ViewBindings.findChildViewById(rootView, id);
            if (requiredTextView5 == null) {
                break missingId;
            }

            id = R.id.requiredTextView6;
            RequiredTextView requiredTextView6 = ViewBindings.findChildViewById(rootView, id);
            if (requiredTextView6 == null) {
                break missingId;
            }

            id = R.id.textView53;
            TextView textView53 = ViewBindings.findChildViewById(rootView, id);
            if (textView53 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_common_dialog_title;
            TextView tvCommonDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCommonDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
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

            // Reached only when all nineteen lookups succeeded; a root that is not a
            // ConstraintLayout throws ClassCastException at this cast.
            return new DialogSelectCarBinding((ConstraintLayout) rootView, editFreight, editTrailer,
                    editTrunk, groupCaptain, groupFreight, groupTrailer, ivCaptain, ivClose,
                    loadingView, requiredTextView2, requiredTextView5, requiredTextView6, textView53,
                    tvCancel, tvCommonDialogTitle, tvOk, tvUnit, view25, view26);
        }
        // Only the first missing view is reported. Example: the three EditTexts resolve but
        // group_captain does not. id is then R.id.group_captain, the later lookups never run, and
        // the message names package:id/group_captain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
