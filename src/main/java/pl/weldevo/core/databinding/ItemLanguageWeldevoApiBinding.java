/*
 * Binds the item_language_weldevo_api row. inflate builds the row and calls bind, which has
 * exactly one lookup. Its only missing-view error therefore names radio_button_select_language,
 * and the root cast is its only other failure point.
 */
package pl.weldevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.weldevo.core.R;

/**
 * Row binding for item_language_weldevo_api: a single radio button under a ConstraintLayout root.
 */
public final class ItemLanguageWeldevoApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButtonSelectLanguage;

  private ItemLanguageWeldevoApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton radioButtonSelectLanguage) {
    this.rootView = rootView;
    this.radioButtonSelectLanguage = radioButtonSelectLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageWeldevoApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageWeldevoApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies the row's LayoutParams; with attachToParent false the caller
    // adds the row later.
    View root = inflater.inflate(R.layout.item_language_weldevo_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageWeldevoApiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup the labeled block has one break, so id can only hold this value when
      // the throw runs.
      id = R.id.radio_button_select_language;
      AppCompatRadioButton radioButtonSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSelectLanguage == null) {
        break missingId;
      }

      // The cast still fails with ClassCastException if the root is not a ConstraintLayout, even
      // though the radio button was found.
      return new ItemLanguageWeldevoApiBinding((ConstraintLayout) rootView, radioButtonSelectLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
