/*
 * Binds the dialog_fragment_translation_info_weldevo_api layout, whose five required children are
 * all plain TextViews. inflate creates the tree and delegates to bind. bind looks the ids up in a
 * fixed order and throws at the first one missing. Otherwise it wraps the ConstraintLayout root
 * and the five views in a new instance.
 */
package pl.weldevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.weldevo.core.R;

/**
 * Every field is typed TextView, so any TextView subclass in the layout satisfies its lookup.
 */
public final class DialogFragmentTranslationInfoWeldevoApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonNegative;

  @NonNull
  public final TextView buttonPositive;

  @NonNull
  public final TextView textViewTranslationInfoContent1;

  @NonNull
  public final TextView textViewTranslationInfoContent2;

  @NonNull
  public final TextView textViewTranslationInfoTitle;

  private DialogFragmentTranslationInfoWeldevoApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonNegative, @NonNull TextView buttonPositive,
      @NonNull TextView textViewTranslationInfoContent1,
      @NonNull TextView textViewTranslationInfoContent2,
      @NonNull TextView textViewTranslationInfoTitle) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.textViewTranslationInfoContent1 = textViewTranslationInfoContent1;
    this.textViewTranslationInfoContent2 = textViewTranslationInfoContent2;
    this.textViewTranslationInfoTitle = textViewTranslationInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds getRoot to a container
   * itself.
   */
  @NonNull
  public static DialogFragmentTranslationInfoWeldevoApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTranslationInfoWeldevoApiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given, which
    // bind needs for its lookups and its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.dialog_fragment_translation_info_weldevo_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTranslationInfoWeldevoApiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Resource ids use snake_case while fields are camelCase, so an error for this lookup names
      // button_negative, not buttonNegative.
      id = R.id.button_negative;
      TextView buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      TextView buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // The two content ids differ only in their last digit. Swapping them in the layout would
      // still bind, with each field receiving the other view.
      id = R.id.textView_translation_info_content1;
      TextView textViewTranslationInfoContent1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTranslationInfoContent1 == null) {
        break missingId;
      }

      id = R.id.textView_translation_info_content2;
      TextView textViewTranslationInfoContent2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTranslationInfoContent2 == null) {
        break missingId;
      }

      id = R.id.textView_translation_info_title;
      TextView textViewTranslationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTranslationInfoTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root must be a ConstraintLayout
      // or this cast throws.
      return new DialogFragmentTranslationInfoWeldevoApiBinding((ConstraintLayout) rootView,
          buttonNegative, buttonPositive, textViewTranslationInfoContent1,
          textViewTranslationInfoContent2, textViewTranslationInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
