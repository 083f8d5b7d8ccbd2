/*
 * Binds the collect_item layout. inflate builds the view tree and hands its root to bind, which
 * finds six child views by ID and keeps them, with the root, in final fields. Callers then use the
 * text and image views directly instead of searching the tree again. Every child is required: if
 * any lookup returns null, bind throws rather than returning a partial binding.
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

public final class CollectItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the public fields below are all views found
   * beneath it.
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

  private CollectItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chineseName,
      @NonNull ImageView collectIcon, @NonNull ImageView copyImg, @NonNull TextView forName,
      @NonNull TextView laosName, @NonNull ImageView playImg) {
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
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the returned view is the layout root, not the parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // id is set before each lookup, so leaving the block by break keeps the ID that came back
    // null. For example, if copyImg is absent, id equals R.id.copyImg, and chineseName and
    // collectIcon were already found.
    missingId: {
      id = R.id.chineseName;
      // findViewById searches rootView and all its descendants, and the generic result takes the
      // type of the local, so a view of another type under this ID fails with ClassCastException.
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

      // Reached only when all six lookups succeed; the root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new CollectItemBinding((ConstraintLayout) rootView, chineseName, collectIcon,
          copyImg, forName, laosName, playImg);
    }
    // Converts the numeric ID to its resource name, so the message names the missing view instead
    // of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
