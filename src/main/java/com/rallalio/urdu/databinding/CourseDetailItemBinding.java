/*
 * Binds the course_detail_item layout and holds the same six view fields as CollectItemBinding:
 * three TextViews and three ImageViews. inflate creates the tree and passes its root to bind,
 * which resolves each child by ID into a final field. The binding is built only when every child
 * is found; otherwise bind throws with the name of the first missing ID.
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

import com.rallalio.urdu.R;

public final class CourseDetailItemBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the item; getRoot returns it, for example so a list holder or
   * container can add it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chineseName;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView copyImg;

  @NonNull
  public final TextView forName;

  @NonNull
  public final TextView laosName;

  @NonNull
  public final ImageView playImg;

  private CourseDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chineseName, @NonNull ImageView collectIcon, @NonNull ImageView copyImg,
      @NonNull TextView forName, @NonNull TextView laosName, @NonNull ImageView playImg) {
    this.rootView = rootView;
    this.chineseName = chineseName;
    this.collectIcon = collectIcon;
    this.copyImg = copyImg;
    this.forName = forName;
    this.laosName = laosName;
    this.playImg = playImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root even when a parent is given.
    // The parent is still used, so the root's layout parameters can be generated for that
    // container type.
    View root = inflater.inflate(R.layout.course_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // The lookups run in a fixed order, so a layout missing several IDs reports only the earliest.
    // If both forName and playImg were absent, the message would name forName.
    missingId: {
      id = R.id.chineseName;
      // The search covers the whole subtree under rootView, so the view may be nested at any
      // depth.
      TextView chineseName = rootView.findViewById(id);
      if (chineseName == null) {
        break missingId;
      }

      id = R.id.collectIcon;
      ImageView collectIcon = rootView.findViewById(id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.copyImg;
      ImageView copyImg = rootView.findViewById(id);
      if (copyImg == null) {
        break missingId;
      }

      id = R.id.forName;
      TextView forName = rootView.findViewById(id);
      if (forName == null) {
        break missingId;
      }

      id = R.id.laosName;
      TextView laosName = rootView.findViewById(id);
      if (laosName == null) {
        break missingId;
      }

      id = R.id.playImg;
      ImageView playImg = rootView.findViewById(id);
      if (playImg == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the cast of rootView throws
      // ClassCastException if the root is another view type.
      return new CourseDetailItemBinding((ConstraintLayout) rootView, chineseName, collectIcon,
          copyImg, forName, laosName, playImg);
    }
    // getResourceName returns the full package:type/entry name for the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
