/*
 * Binds the new_rate_us_ask_weldevo layout. inflate builds the view tree and calls bind, which
 * looks up its six children in declaration order. bind throws naming the first id it cannot find,
 * and otherwise returns a new instance holding the six views and the ConstraintLayout root.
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
 * Binding for new_rate_us_ask_weldevo. confirmButton, imageView, mainText, skip, subText and
 * topImage must all exist below a ConstraintLayout root.
 */
public final class NewRateUsAskWeldevoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView mainText;

  /**
   * skip and subText are plain TextViews, so any TextView subclass under those ids passes the
   * lookup.
   */
  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView subText;

  @NonNull
  public final ImageView topImage;

  private NewRateUsAskWeldevoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull ImageView imageView, @NonNull TextView mainText,
      @NonNull TextView skip, @NonNull TextView subText, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.imageView = imageView;
    this.mainText = mainText;
    this.skip = skip;
    this.subText = subText;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRateUsAskWeldevoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRateUsAskWeldevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root itself. Attaching happens
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_rate_us_ask_weldevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRateUsAskWeldevoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // confirmButton, mainText and topImage share id names with NewRateUsDialogWeldevoBinding. A
    // root from the wrong layout is rejected only when a lookup here finds nothing, not by the
    // shared ids.
    missingId: {
      // Both bindings read the same R.id.confirmButton field, so a view found here would also
      // satisfy NewRateUsDialogWeldevoBinding's lookup of that id.
      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Example: a root with confirmButton but no imageView breaks here on the second lookup. The
      // message names imageView even if skip, subText and topImage are also absent.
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

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // All six lookups succeeded. The constructor call still fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new NewRateUsAskWeldevoBinding((ConstraintLayout) rootView, confirmButton, imageView,
          mainText, skip, subText, topImage);
    }
    // Runs only after a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
