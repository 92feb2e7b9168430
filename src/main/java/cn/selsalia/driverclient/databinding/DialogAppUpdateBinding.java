/*
 * Binds dialog_app_update to final fields for two buttons, two Groups, an ImageView, a
 * DownloadProgressBar and three TextViews under a ConstraintLayout root. Callers get an instance
 * from inflate or bind. bind resolves nine ids in a set order and throws naming the first absent
 * one, so a returned binding never holds a null view. The two Group fields let a caller show or
 * hide whole sets of views together.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.index.DownloadProgressBar;

/**
 * Holds the views of R.layout.dialog_app_update.
 */
public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final Button btnExit;
  @NonNull
  public final Button btnUpdate;
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one field shows or hides all of them.
   */
  @NonNull
  public final Group groupDownload;
  @NonNull
  public final Group groupUpdate;
  @NonNull
  public final ImageView ivBg;
  /**
   * Typed as DownloadProgressBar; if the view under pb_download is some other class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DownloadProgressBar pbDownload;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvCurrentVersion;
  @NonNull
  public final TextView tvTitle;
  /**
   * Private; reached only from bind once all nine views are found.
   */
  private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExit,
      @NonNull Button btnUpdate,
      @NonNull Group groupDownload,
      @NonNull Group groupUpdate,
      @NonNull ImageView ivBg,
      @NonNull DownloadProgressBar pbDownload,
      @NonNull TextView tvContent,
      @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnUpdate = btnUpdate;
    this.groupDownload = groupDownload;
    this.groupUpdate = groupUpdate;
    this.ivBg = ivBg;
    this.pbDownload = pbDownload;
    this.tvContent = tvContent;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root gets no layout params from a container. With a parent but
    // attachToParent false, parent supplies the params without the view being added.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // If group_update alone is absent, btn_exit, btn_update and group_download are found and id
    // becomes R.id.group_update. The break then skips the remaining five lookups, and the message
    // names group_update.
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.group_download;
      Group groupDownload = ViewBindings.findChildViewById(rootView, id);
      if (groupDownload == null) {
        break missingId;
      }

      id = R.id.group_update;
      Group groupUpdate = ViewBindings.findChildViewById(rootView, id);
      if (groupUpdate == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.pb_download;
      DownloadProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new DialogAppUpdateBinding((ConstraintLayout) rootView, btnExit, btnUpdate, groupDownload, groupUpdate, ivBg, pbDownload, tvContent, tvCurrentVersion, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
