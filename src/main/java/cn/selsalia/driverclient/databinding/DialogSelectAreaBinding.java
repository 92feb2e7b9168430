/*
 * Binds the dialog_select_area layout to typed fields: a button, an image, a RegionPopupWindow, a
 * plain View and a nested CommonProgressDialogBinding for the loading_area section. inflate
 * creates the tree and delegates to bind. bind resolves the five children in a fixed order and
 * throws a NullPointerException naming the first one that is missing. Unlike the other fields,
 * loadingArea holds a binding object rather than a view, so the views inside that section are
 * reached through it.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.addressselector.RegionPopupWindow;

public final class DialogSelectAreaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSelectareaOk;

    @NonNull
    public final AppCompatImageView imgSelectareaClose;

    /**
     * Built by CommonProgressDialogBinding.bind from the child with id loading_area; the view
     * found there is not stored on its own.
     */
    @NonNull
    public final CommonProgressDialogBinding loadingArea;

    @NonNull
    public final RegionPopupWindow regionPopupWindow;

    @NonNull
    public final View view;

    private DialogSelectAreaBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnSelectareaOk,
            @NonNull AppCompatImageView imgSelectareaClose,
            @NonNull CommonProgressDialogBinding loadingArea,
            @NonNull RegionPopupWindow regionPopupWindow, @NonNull View view) {
        this.rootView = rootView;
        this.btnSelectareaOk = btnSelectareaOk;
        this.imgSelectareaClose = imgSelectareaClose;
        this.loadingArea = loadingArea;
        this.regionPopupWindow = regionPopupWindow;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since attaching is a direct parent.addView
     * call; the inflater itself never attaches.
     */
    @NonNull
    public static DialogSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectAreaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.btn_selectarea_ok;
            AppCompatButton btnSelectareaOk = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectareaOk == null) {
                break missingId;
            }

            id = R.id.img_selectarea_close;
            AppCompatImageView imgSelectareaClose = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectareaClose == null) {
                break missingId;
            }

            // The section is first found as a plain View, so a missing id breaks out like any
            // other lookup before the nested binding is attempted.
            id = R.id.loading_area;
            View loadingArea = ViewBindings.findChildViewById(rootView, id);
            if (loadingArea == null) {
                break missingId;
            }
            // Only this nested binding, not the raw view, is passed to the constructor.
            CommonProgressDialogBinding binding_loadingArea = CommonProgressDialogBinding.bind(loadingArea);

            id = R.id.regionPopupWindow;
            RegionPopupWindow regionPopupWindow = ViewBindings.findChildViewById(rootView, id);
            if (regionPopupWindow == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout here, so a root of another type throws
            // ClassCastException.
            return new DialogSelectAreaBinding((ConstraintLayout) rootView, btnSelectareaOk, imgSelectareaClose,
                    binding_loadingArea, regionPopupWindow, view);
        }
        // Example: btn_selectarea_ok and img_selectarea_close resolve but loading_area does not.
        // id is then R.id.loading_area, CommonProgressDialogBinding.bind is never called, and the
        // message names package:id/loading_area.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
