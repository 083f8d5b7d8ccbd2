/*
 * Binds the main_item layout to a root ConstraintLayout holding a ShapeableImageView, an ImageView
 * and a TextView. The inflate overloads build the view tree and hand its root to bind. bind looks
 * the three children up in a fixed order and builds the immutable binding, or throws if any is
 * absent.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallalio.urdu.R;

/**
 * @noinspection ALL
 */
public final class MainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgImageView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleName;

  private MainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgImageView, @NonNull ImageView image,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.image = image;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the item's own root, since with attachToRoot
    // true LayoutInflater would return parent. Attaching is then done by addView, so
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.bgImageView;
      ShapeableImageView bgImageView = rootView.findViewById(id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      return new MainItemBinding((ConstraintLayout) rootView, bgImageView, image, titleName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the
    // package:type/name form shown in the message. For example, a missing titleName is reported by
    // its full resource name after bgImageView and image were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
