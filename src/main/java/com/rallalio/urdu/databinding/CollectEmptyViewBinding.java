/*
 * Wraps the root of the collect_empty_view layout, which has no ID-bound child views, so the
 * binding exposes only that root. Both inflate methods end in bind, and callers can also pass an
 * already inflated view to bind directly.
 */
package com.rallalio.urdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.urdu.R;

public final class CollectEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CollectEmptyViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind gets the layout root
    // rather than the parent that an attaching inflate returns. Passing attachToParent as true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.collect_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectEmptyViewBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard, and it turns a null
    // view into an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new CollectEmptyViewBinding((ConstraintLayout) rootView);
  }
}
