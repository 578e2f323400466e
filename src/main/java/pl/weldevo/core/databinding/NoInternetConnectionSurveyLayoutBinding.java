/*
 * Binds the views of the no-internet survey layout to typed fields. inflate builds the view tree,
 * adds it to a parent only when asked, and hands it to bind. bind looks up every required child by
 * id and either returns a binding or throws, naming the first id it could not find.
 */
package pl.weldevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.weldevo.core.R;

public final class NoInternetConnectionSurveyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeSurvey;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final AppCompatTextView surveyQuestion1;

  @NonNull
  public final ImageView topImage;

  private NoInternetConnectionSurveyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeSurvey, @NonNull TextView confirmButton,
      @NonNull TextView noInternet, @NonNull AppCompatTextView surveyQuestion1,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.closeSurvey = closeSurvey;
    this.confirmButton = confirmButton;
    this.noInternet = noInternet;
    this.surveyQuestion1 = surveyQuestion1;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetConnectionSurveyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetConnectionSurveyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root get layout params from the parent, and
    // inflate still returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.no_internet_connection_survey_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetConnectionSurveyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so id always holds the view being checked; if closeSurvey is
      // found but confirmButton is not, id stays R.id.confirmButton.
      id = R.id.closeSurvey;
      ImageView closeSurvey = ViewBindings.findChildViewById(rootView, id);
      if (closeSurvey == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.noInternet;
      TextView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.surveyQuestion1;
      AppCompatTextView surveyQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (surveyQuestion1 == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new NoInternetConnectionSurveyLayoutBinding((ConstraintLayout) rootView, closeSurvey,
          confirmButton, noInternet, surveyQuestion1, topImage);
    }
    // getResourceName gives the full "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
