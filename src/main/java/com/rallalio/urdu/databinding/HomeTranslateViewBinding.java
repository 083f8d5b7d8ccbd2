/*
 * Binds the two child views of the home_translate_view layout, a TextView and an ImageView, to
 * typed fields. inflate builds the tree and bind looks each view up by id before constructing the
 * binding.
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

public final class HomeTranslateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView translateImg;

  private HomeTranslateViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView translateImg) {
    this.rootView = rootView;
    this.title = title;
    this.translateImg = translateImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTranslateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTranslateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view returned is this layout's root. Attaching, when
    // asked, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_translate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTranslateViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // title is checked before translateImg, so when both are absent the message names title.
    missingId: {
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translateImg;
      ImageView translateImg = (ImageView) rootView.findViewById(id);
      if (translateImg == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, after both lookups
      // have passed.
      return new HomeTranslateViewBinding((ConstraintLayout) rootView, title, translateImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
