/*
 * Binds the activity_login layout, whose single required child is a FragmentContainerView. inflate
 * builds the tree, and bind checks for garden_nav_fragment before wrapping it together with the
 * ConstraintLayout root. If that view is absent, the labeled block exits and a
 * NullPointerException names the id.
 */
package com.rallalio.urdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.rallalio.urdu.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the reference to the container. This binding adds no fragments to it.
   */
  @NonNull
  public final FragmentContainerView gardenNavFragment;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView gardenNavFragment) {
    this.rootView = rootView;
    this.gardenNavFragment = gardenNavFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate here, so the returned View is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.garden_nav_fragment;
      FragmentContainerView gardenNavFragment = rootView.findViewById(id);
      if (gardenNavFragment == null) {
        break missingId;
      }

      // With one required view, this is the only success path. The root cast still fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, gardenNavFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
