/*
 * Wraps the language-picker dialog layout in a holder with typed references to its root and six
 * required children: two text buttons, two divider views, a RecyclerView for the list and a title
 * text view. Callers either inflate the layout with one of the two inflate methods, which both end
 * in bind, or hand an already inflated view to bind directly. bind checks the children in a fixed
 * order and throws on the first one that is absent, so every field of a built holder is non-null.
 * The constructor is private, so bind is the only place instances are made.
 */
package pl.weldevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.weldevo.core.R;

public final class DialogFragmentChangeLanguageWeldevoApiBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonChangeLanguageDismiss;

  @NonNull
  public final AppCompatTextView buttonChangeLanguageOk;

  /**
   * Typed as a plain View because only its presence and position matter to the holder, not any
   * widget behaviour.
   */
  @NonNull
  public final View dividerListButtons;

  @NonNull
  public final View dividerTitleList;

  @NonNull
  public final RecyclerView recyclerViewLanguages;

  @NonNull
  public final AppCompatTextView textViewChooseLanguageTitle;

  private DialogFragmentChangeLanguageWeldevoApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonChangeLanguageDismiss,
      @NonNull AppCompatTextView buttonChangeLanguageOk, @NonNull View dividerListButtons,
      @NonNull View dividerTitleList, @NonNull RecyclerView recyclerViewLanguages,
      @NonNull AppCompatTextView textViewChooseLanguageTitle) {
    this.rootView = rootView;
    this.buttonChangeLanguageDismiss = buttonChangeLanguageDismiss;
    this.buttonChangeLanguageOk = buttonChangeLanguageOk;
    this.dividerListButtons = dividerListButtons;
    this.dividerTitleList = dividerTitleList;
    this.recyclerViewLanguages = recyclerViewLanguages;
    this.textViewChooseLanguageTitle = textViewChooseLanguageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChangeLanguageWeldevoApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout parameters from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChangeLanguageWeldevoApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent to build layout parameters; attaching is
    // done by hand below, so attachToParent set to true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_change_language_weldevo_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChangeLanguageWeldevoApiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: if both
      // dividers and the list are absent, only divider_list_buttons is named.
      id = R.id.button_change_language_dismiss;
      AppCompatTextView buttonChangeLanguageDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeLanguageDismiss == null) {
        break missingId;
      }

      id = R.id.button_change_language_ok;
      AppCompatTextView buttonChangeLanguageOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeLanguageOk == null) {
        break missingId;
      }

      id = R.id.divider_list_buttons;
      View dividerListButtons = ViewBindings.findChildViewById(rootView, id);
      if (dividerListButtons == null) {
        break missingId;
      }

      id = R.id.divider_title_list;
      View dividerTitleList = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitleList == null) {
        break missingId;
      }

      id = R.id.recyclerView_languages;
      RecyclerView recyclerViewLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguages == null) {
        break missingId;
      }

      id = R.id.textView_choose_language_title;
      AppCompatTextView textViewChooseLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewChooseLanguageTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a layout with another root type
      // fails here with a ClassCastException.
      return new DialogFragmentChangeLanguageWeldevoApiBinding((ConstraintLayout) rootView,
          buttonChangeLanguageDismiss, buttonChangeLanguageOk, dividerListButtons,
          dividerTitleList, recyclerViewLanguages, textViewChooseLanguageTitle);
    }
    // Reached only through a break, so id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
