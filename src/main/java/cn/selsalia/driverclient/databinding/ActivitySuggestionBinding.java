/*
 * Binds the activity_suggestion layout, whose root is a ConstraintLayout holding one required
 * fragment container. inflate creates the tree and hands its root to bind. bind looks up that
 * container by ID and either returns a complete binding or throws, naming the missing ID. Fields
 * are final, so a binding stays tied to the tree passed to bind.
 */
package cn.selsalia.driverclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.driverclient.R;

public final class ActivitySuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView3;

  private ActivitySuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView3) {
    this.rootView = rootView;
    this.fragmentContainerView3 = fragmentContainerView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the attach step below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches below rootView for the container ID; a view of another class with that ID would
      // fail at the implicit cast rather than returning null.
      FragmentContainerView fragmentContainerView3 = ViewBindings.findChildViewById(rootView, R.id.fragmentContainerView3);
      if (fragmentContainerView3 == null) {
        // id is assigned only here, before the break, which is enough for the throw after the
        // block to name the missing view.
        id = R.id.fragmentContainerView3;
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout, matching the declared type of
      // getRoot.
      return new ActivitySuggestionBinding((ConstraintLayout) rootView, fragmentContainerView3);
    }
    // The numeric ID is converted to its resource name so the exception identifies the view, for
    // example by ending in id/fragmentContainerView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
