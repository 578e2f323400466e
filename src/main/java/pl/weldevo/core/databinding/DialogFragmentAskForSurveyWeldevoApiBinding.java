/*
 * Wraps the survey-prompt dialog layout in a holder with typed references to its root and five
 * required children: three text views and two image views. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated view
 * straight to bind. bind finds every child by its ID and either builds the holder or throws, so a
 * holder never has a null field. The constructor is private, so bind is the only place instances
 * are made.
 */
package pl.weldevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.weldevo.core.R;

public final class DialogFragmentAskForSurveyWeldevoApiBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ImageView topImage;

  private DialogFragmentAskForSurveyWeldevoApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull ImageView imageView, @NonNull TextView mainText,
      @NonNull TextView skip, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.imageView = imageView;
    this.mainText = mainText;
    this.skip = skip;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAskForSurveyWeldevoApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout parameters from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAskForSurveyWeldevoApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only to build layout parameters and attaching is
    // done by hand below; so when attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_ask_for_survey_weldevo_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAskForSurveyWeldevoApiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogFragmentAskForSurveyWeldevoApiBinding((ConstraintLayout) rootView,
          confirmButton, imageView, mainText, skip, topImage);
    }
    // Reached only through a break, so id still holds the ID of the first lookup that returned
    // null, for example skip when the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
