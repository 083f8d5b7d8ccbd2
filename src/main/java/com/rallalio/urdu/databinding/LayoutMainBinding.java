/*
 * Binds the layout_main layout's four child views, a TextView, an ImageView, a RecyclerView and a
 * ConstraintLayout, to typed final fields. inflate creates the tree and bind resolves each view by
 * id before building the binding.
 */
package com.rallalio.urdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rallalio.urdu.R;

public final class LayoutMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final ImageView menuImg;

  /**
   * Only the view reference is held; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ConstraintLayout toolBar;

  private LayoutMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView collectTv,
      @NonNull ImageView menuImg, @NonNull RecyclerView recycleView,
      @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.collectTv = collectTv;
    this.menuImg = menuImg;
    this.recycleView = recycleView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's root, not parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run collectTv, menuImg, recycleView, then toolBar. The first one missing stops the
    // rest and is the one reported.
    missingId: {
      id = R.id.collectTv;
      TextView collectTv = (TextView) rootView.findViewById(id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.menuImg;
      ImageView menuImg = (ImageView) rootView.findViewById(id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = (ConstraintLayout) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if layout_main's top view is not a
      // ConstraintLayout.
      return new LayoutMainBinding((ConstraintLayout) rootView, collectTv, menuImg, recycleView,
          toolBar);
    }
    // Example: with recycleView absent, id holds R.id.recycleView, and the message ends with its
    // resource name, id/recycleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
