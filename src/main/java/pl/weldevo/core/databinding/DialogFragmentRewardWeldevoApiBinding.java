/*
 * Binds the dialog_fragment_reward_weldevo_api layout. inflate builds the view tree and passes its
 * root to bind, which finds eight named children under it and stores them with the root in a new
 * instance whose fields cannot be reassigned. Lookups run in declaration order, and the first
 * absent id aborts the whole bind with an exception naming that id. A caller therefore either gets
 * every field filled or no object at all.
 */
package pl.weldevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.weldevo.core.R;

/**
 * Binding for dialog_fragment_reward_weldevo_api. The root must be a ConstraintLayout and all
 * eight child views must exist with these ids.
 */
public final class DialogFragmentRewardWeldevoApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewRewardedHeader;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final AppCompatTextView textViewButtonPositive;

  /**
   * Declared as TextView while textViewButtonPositive requires AppCompatTextView, so the layout
   * may use any TextView subclass here but needs AppCompatTextView or a subclass for the button.
   */
  @NonNull
  public final TextView textViewRewardDescription;

  /**
   * Called only from bind, after every argument was checked for null.
   */
  private DialogFragmentRewardWeldevoApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundView, @NonNull ImageView imageViewClose,
      @NonNull ImageView imageViewRewardedHeader, @NonNull LinearLayout linearLayoutBottom,
      @NonNull LinearLayout linearLayoutContainer, @NonNull LinearLayout linearLayoutTop,
      @NonNull AppCompatTextView textViewButtonPositive,
      @NonNull TextView textViewRewardDescription) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageViewClose = imageViewClose;
    this.imageViewRewardedHeader = imageViewRewardedHeader;
    this.linearLayoutBottom = linearLayoutBottom;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutTop = linearLayoutTop;
    this.textViewButtonPositive = textViewButtonPositive;
    this.textViewRewardDescription = textViewRewardDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRewardWeldevoApiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRewardWeldevoApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to produce LayoutParams for the root. Attaching is left
    // to the explicit addView, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_fragment_reward_weldevo_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRewardWeldevoApiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backgroundView;
      // findChildViewById is generic, so its result is cast to FrameLayout at this assignment. A
      // view of another class with this id throws ClassCastException here rather than being
      // reported as missing.
      FrameLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewRewardedHeader;
      ImageView imageViewRewardedHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRewardedHeader == null) {
        break missingId;
      }

      // Example: a root lacking linearLayoutBottom and textViewRewardDescription passes the first
      // three lookups, breaks here at the fourth, and reports only linearLayoutBottom.
      id = R.id.linearLayoutBottom;
      LinearLayout linearLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottom == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutTop;
      LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      id = R.id.textViewButtonPositive;
      AppCompatTextView textViewButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (textViewButtonPositive == null) {
        break missingId;
      }

      id = R.id.textViewRewardDescription;
      TextView textViewRewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewRewardDescription == null) {
        break missingId;
      }

      // The root cast is the last check, so a root of another type is detected only after all
      // eight children were found.
      return new DialogFragmentRewardWeldevoApiBinding((ConstraintLayout) rootView, backgroundView,
          imageViewClose, imageViewRewardedHeader, linearLayoutBottom, linearLayoutContainer,
          linearLayoutTop, textViewButtonPositive, textViewRewardDescription);
    }
    // id still holds the value set just before the failed lookup, which is what lets the message
    // name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
