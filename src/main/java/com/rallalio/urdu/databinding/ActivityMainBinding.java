/*
 * Binds the activity_main layout, a DrawerLayout root whose two children are bound by nested
 * binding classes. bind looks up leftMenu and mainLayout in turn and passes each view it finds to
 * LayoutLeftMenuBinding.bind and LayoutMainBinding.bind. The returned object therefore exposes
 * nested bindings instead of raw views.
 */
package com.rallalio.urdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.urdu.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Nested binding for the view with id leftMenu. Its own fields reach the views inside that
   * subtree.
   */
  @NonNull
  public final LayoutLeftMenuBinding leftMenu;

  @NonNull
  public final LayoutMainBinding mainLayout;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LayoutLeftMenuBinding leftMenu, @NonNull LayoutMainBinding mainLayout) {
    this.rootView = rootView;
    this.leftMenu = leftMenu;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.leftMenu;
      // Fetched as a plain View; the nested bind call below does the typed lookups inside it.
      View leftMenu = rootView.findViewById(id);
      if (leftMenu == null) {
        break missingId;
      }
      // Runs before mainLayout is looked up, so any failure inside this nested bind surfaces
      // before a missing mainLayout is reported.
      LayoutLeftMenuBinding binding_leftMenu = LayoutLeftMenuBinding.bind(leftMenu);

      id = R.id.mainLayout;
      View mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }
      LayoutMainBinding binding_mainLayout = LayoutMainBinding.bind(mainLayout);

      // The root is cast to DrawerLayout. The nested bindings keep their own references to the
      // child views.
      return new ActivityMainBinding((DrawerLayout) rootView, binding_leftMenu, binding_mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
