/*
 * Gives typed access to the four required views of activity_splash under a ConstraintLayout root.
 * Callers either inflate the layout through the inflate overloads or pass an already inflated root
 * to bind. Both paths run the same ordered lookup of logoLayout, skip_view, splash_containerAD and
 * splashLayout. The binding is constructed only when every lookup succeeds, so none of its fields
 * is ever null.
 */
package com.rallalio.urdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.urdu.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.logoLayout. Like the other fields, it is final and set only in the
   * constructor.
   */
  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final TextView skipView;

  /**
   * Mapped from the id splash_containerAD; the field name keeps the id's trailing capitals.
   */
  @NonNull
  public final RelativeLayout splashContainerAD;

  @NonNull
  public final LinearLayout splashLayout;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout logoLayout, @NonNull TextView skipView,
      @NonNull RelativeLayout splashContainerAD, @NonNull LinearLayout splashLayout) {
    this.rootView = rootView;
    this.logoLayout = logoLayout;
    this.skipView = skipView;
    this.splashContainerAD = splashContainerAD;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Form to use when no container is known yet; the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned View is the layout root. Attaching happens below, and only
    // when requested.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.logoLayout;
      LinearLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      // The id is skip_view but the field is skipView. The R.id constant, not the field name,
      // drives the lookup.
      id = R.id.skip_view;
      TextView skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.splash_containerAD;
      RelativeLayout splashContainerAD = rootView.findViewById(id);
      if (splashContainerAD == null) {
        break missingId;
      }

      id = R.id.splashLayout;
      LinearLayout splashLayout = rootView.findViewById(id);
      if (splashLayout == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, logoLayout, skipView,
          splashContainerAD, splashLayout);
    }
    // Reached only through a break, with id naming the first missing view. For example, it is
    // R.id.splash_containerAD when logoLayout and skip_view were found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
