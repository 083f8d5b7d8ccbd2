/*
 * Binds the eleven required views of activity_translate to final fields, including an EditText, a
 * ProgressBar and several TextViews and ImageViews. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, and then call bind. bind looks up every id in
 * alphabetical field order, bottomView through translateTv, and throws a NullPointerException
 * naming the first absent one. Only when all eleven exist does it call the private constructor,
 * with the root cast to ConstraintLayout.
 */
package com.rallalio.urdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.urdu.R;

public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomView, toolBar and topView share the root's ConstraintLayout type, so the field type
   * alone does not tell them apart. Only their ids do.
   */
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ImageView copy1;

  @NonNull
  public final ImageView copy2;

  @NonNull
  public final ImageView imgBack;

  /**
   * The only editable view in this binding. The binding holds the reference but never reads or
   * writes its text.
   */
  @NonNull
  public final EditText originEt;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Typed as TextView, so code using translateButton gets only TextView methods through this
   * field.
   */
  @NonNull
  public final TextView translateButton;

  @NonNull
  public final TextView translateResultTv;

  @NonNull
  public final TextView translateTv;

  /**
   * The argument order matches the lookup order in bind. Swapping two arguments of the same type,
   * such as copy1 and copy2, would still compile but would bind the wrong views.
   */
  private ActivityTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull ImageView copy1, @NonNull ImageView copy2,
      @NonNull ImageView imgBack, @NonNull EditText originEt, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout toolBar, @NonNull ConstraintLayout topView,
      @NonNull TextView translateButton, @NonNull TextView translateResultTv,
      @NonNull TextView translateTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.imgBack = imgBack;
    this.originEt = originEt;
    this.progress = progress;
    this.toolBar = toolBar;
    this.topView = topView;
    this.translateButton = translateButton;
    this.translateResultTv = translateResultTv;
    this.translateTv = translateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root; a non-null parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A failed check skips every later lookup, so missing views are reported one per call. For
    // example, after a missing copy1 is restored, a missing progress may be reported next.
    missingId: {
      id = R.id.bottomView;
      ConstraintLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // copy1 and copy2 share the ImageView type, and each is matched only by its own id.
      id = R.id.copy1;
      ImageView copy1 = rootView.findViewById(id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.copy2;
      ImageView copy2 = rootView.findViewById(id);
      if (copy2 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.originEt;
      EditText originEt = rootView.findViewById(id);
      if (originEt == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.translateButton;
      TextView translateButton = rootView.findViewById(id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.translateResultTv;
      TextView translateResultTv = rootView.findViewById(id);
      if (translateResultTv == null) {
        break missingId;
      }

      id = R.id.translateTv;
      TextView translateTv = rootView.findViewById(id);
      if (translateTv == null) {
        break missingId;
      }

      // The root type is checked only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all eleven lookups have passed.
      return new ActivityTranslateBinding((ConstraintLayout) rootView, bottomView, copy1, copy2,
          imgBack, originEt, progress, toolBar, topView, translateButton, translateResultTv,
          translateTv);
    }
    // For example, with originEt absent, id equals R.id.originEt and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
