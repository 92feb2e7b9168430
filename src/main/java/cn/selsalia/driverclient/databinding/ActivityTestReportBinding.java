/*
 * Binds the activity_test_report layout: a LinearLayout root with five buttons, a title view and a
 * text view. inflate creates the tree and passes the root to bind. bind resolves the seven
 * children in a fixed order and either returns a binding with every field set or throws for the
 * first missing ID. The private constructor only stores references, so all checking happens in
 * bind.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;
import cn.selsalia.driverclient.view.TitleView;

public final class ActivityTestReportBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final Button btnResume;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView txtCode;

  /**
   * Private so that instances come only from bind, after every reference has been checked.
   */
  private ActivityTestReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnAuth,
      @NonNull Button btnResume, @NonNull Button btnSend, @NonNull Button btnStart,
      @NonNull Button btnStop, @NonNull TitleView titleView, @NonNull TextView txtCode) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnResume = btnResume;
    this.btnSend = btnSend;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.titleView = titleView;
    this.txtCode = txtCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root; addView below
    // then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestReportBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so that leaving the labeled block early reports the right
    // view.
    int id;
    // Each lookup sets id first and breaks out on null, so the exception names the first missing
    // view in this order. For example, if both btnSend and txtCode were absent, only btnSend would
    // be reported.
    missingId: {
      id = R.id.btnAuth;
      // The result type comes from the local variable; a view with this ID but of another class
      // raises ClassCastException instead of being treated as missing.
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btnResume;
      Button btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      // Uses a snake_case resource ID, unlike the camelCase button IDs above it; the field name is
      // derived from it.
      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so no field of the binding is null; the root
      // must be a LinearLayout for the cast.
      return new ActivityTestReportBinding((LinearLayout) rootView, btnAuth, btnResume, btnSend,
          btnStart, btnStop, titleView, txtCode);
    }
    // getResourceName makes the error readable, giving the package-qualified ID name instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
