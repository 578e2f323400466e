/*
 * Binds the new_rate_us_dialog_weldevo layout. inflate builds the view tree and calls bind, which
 * finds closeImage, confirmButton, mainText, starsLayout and topImage under the root in that
 * order. bind throws at the first one missing, and otherwise returns an instance holding them with
 * the root cast to ConstraintLayout.
 */
package pl.weldevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.weldevo.core.R;

/**
 * Binding for new_rate_us_dialog_weldevo. starsLayout is exposed as a LinearLayout; its children
 * are not bound and must be reached through it.
 */
public final class NewRateUsDialogWeldevoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView mainText;

  /**
   * bind checks only that the view with this id is a LinearLayout; the number and types of its
   * children play no part in binding.
   */
  @NonNull
  public final LinearLayout starsLayout;

  @NonNull
  public final ImageView topImage;

  private NewRateUsDialogWeldevoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView confirmButton, @NonNull TextView mainText,
      @NonNull LinearLayout starsLayout, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.confirmButton = confirmButton;
    this.mainText = mainText;
    this.starsLayout = starsLayout;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRateUsDialogWeldevoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRateUsDialogWeldevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root even when a parent is given, which keeps
    // bind's lookups and cast on the right view.
    View root = inflater.inflate(R.layout.new_rate_us_dialog_weldevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRateUsDialogWeldevoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // closeImage is looked up first, so when it is absent the error names closeImage whatever
      // else is missing.
      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // The assignment casts to LinearLayout, so a view of another class with this id throws
      // ClassCastException here rather than the missing-view error.
      id = R.id.starsLayout;
      LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      return new NewRateUsDialogWeldevoBinding((ConstraintLayout) rootView, closeImage,
          confirmButton, mainText, starsLayout, topImage);
    }
    // getResourceName gives the package:type/entry form, so a missing starsLayout yields a message
    // ending in id/starsLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
