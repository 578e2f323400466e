/*
 * Binds the item_name_language_weldevo_api row. Both inflate overloads create the row and call
 * bind. bind finds languageChecked and then languageName under the root, throws naming the first
 * one missing, and otherwise wraps both with the root cast to ConstraintLayout.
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

/**
 * Row binding for item_name_language_weldevo_api: a check image and a name text under a
 * ConstraintLayout root.
 */
public final class ItemNameLanguageWeldevoApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView languageChecked;

  @NonNull
  public final TextView languageName;

  private ItemNameLanguageWeldevoApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView languageChecked, @NonNull TextView languageName) {
    this.rootView = rootView;
    this.languageChecked = languageChecked;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameLanguageWeldevoApiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row gets no LayoutParams from a container until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameLanguageWeldevoApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_name_language_weldevo_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameLanguageWeldevoApiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.languageChecked;
      // Cast to ImageView at this assignment, so a view of another class under this id throws
      // ClassCastException rather than reaching the missing-view error.
      ImageView languageChecked = ViewBindings.findChildViewById(rootView, id);
      if (languageChecked == null) {
        break missingId;
      }

      // Checked second. If both ids are absent, only languageChecked is reported, because the
      // first break skips this lookup.
      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      return new ItemNameLanguageWeldevoApiBinding((ConstraintLayout) rootView, languageChecked,
          languageName);
    }
    // The message carries the full resource name, so it ends with id/languageName when only this
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
