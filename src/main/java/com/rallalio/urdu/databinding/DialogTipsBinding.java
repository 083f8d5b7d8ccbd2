/*
 * Binds the dialog_tips layout, a ConstraintLayout holding two TextView buttons, a title, a
 * content TextView named tcContent, a Guideline and a plain View. inflate creates the views and
 * passes the root to bind, which resolves all six by ID into final fields. A missing child makes
 * bind throw with that child's resource name rather than return a binding with nulls.
 */
package com.rallalio.urdu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.rallalio.urdu.R;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView sureButton;

  /**
   * Named tcContent to match its layout ID, R.id.tcContent, which bind uses for the lookup.
   */
  @NonNull
  public final TextView tcContent;

  @NonNull
  public final TextView title;

  private DialogTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
      @NonNull Guideline guideline, @NonNull View line1, @NonNull TextView sureButton,
      @NonNull TextView tcContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.guideline = guideline;
    this.line1 = line1;
    this.sureButton = sureButton;
    this.tcContent = tcContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the return value as the layout root; with attachToParent
    // true a non-null parent is needed.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Lookups follow the same fixed order as the fields, so the first absent ID wins. With
    // tcContent and title both missing, only tcContent is reported.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line1;
      // Any view type under line1 passes this lookup, because the local is a plain View.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.sureButton;
      TextView sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.tcContent;
      TextView tcContent = rootView.findViewById(id);
      if (tcContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs once every lookup has succeeded; a root that is not a ConstraintLayout makes this
      // cast throw.
      return new DialogTipsBinding((ConstraintLayout) rootView, cancelButton, guideline, line1,
          sureButton, tcContent, title);
    }
    // Turns the int held in id back into its resource name, so the exception message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
