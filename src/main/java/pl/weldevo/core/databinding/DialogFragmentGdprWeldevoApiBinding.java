/*
 * Wraps an inflated dialog_fragment_gdpr_weldevo_api view tree and exposes its thirteen required
 * child views as public final fields. Both inflate overloads inflate the layout and hand the root
 * to bind, which can also be called directly on a root inflated elsewhere. bind looks the children
 * up one by one in a fixed order, stops at the first one that is absent and throws with that id's
 * resource name. Only when all thirteen are found does it cast the root to ConstraintLayout and
 * call the private constructor. Instances hold no state beyond these view references.
 */
package pl.weldevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.weldevo.core.R;

/**
 * Holds the views of dialog_fragment_gdpr_weldevo_api that this class looks up by id. All fields
 * are set once in the constructor and are non-null once bind returns.
 */
public final class DialogFragmentGdprWeldevoApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIconImageViewGdpr;

  @NonNull
  public final AppCompatTextView appNameTextViewGdpr;

  @NonNull
  public final AppCompatTextView buttonBack;

  @NonNull
  public final AppCompatTextView buttonNo;

  @NonNull
  public final AppCompatTextView buttonPay;

  @NonNull
  public final AppCompatTextView buttonPolicy;

  @NonNull
  public final AppCompatTextView buttonYes;

  @NonNull
  public final FrameLayout containerGDPRInfo;

  @NonNull
  public final ImageView gdprIconImageView;

  @NonNull
  public final ConstraintLayout headerContainerLayout;

  @NonNull
  public final AppCompatTextView headerInfoTextViewGdpr;

  @NonNull
  public final View middleDividerHeaderGdpr;

  @NonNull
  public final AppCompatTextView offlinePrivacyPolicyTextView;

  private DialogFragmentGdprWeldevoApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIconImageViewGdpr, @NonNull AppCompatTextView appNameTextViewGdpr,
      @NonNull AppCompatTextView buttonBack, @NonNull AppCompatTextView buttonNo,
      @NonNull AppCompatTextView buttonPay, @NonNull AppCompatTextView buttonPolicy,
      @NonNull AppCompatTextView buttonYes, @NonNull FrameLayout containerGDPRInfo,
      @NonNull ImageView gdprIconImageView, @NonNull ConstraintLayout headerContainerLayout,
      @NonNull AppCompatTextView headerInfoTextViewGdpr, @NonNull View middleDividerHeaderGdpr,
      @NonNull AppCompatTextView offlinePrivacyPolicyTextView) {
    this.rootView = rootView;
    this.appIconImageViewGdpr = appIconImageViewGdpr;
    this.appNameTextViewGdpr = appNameTextViewGdpr;
    this.buttonBack = buttonBack;
    this.buttonNo = buttonNo;
    this.buttonPay = buttonPay;
    this.buttonPolicy = buttonPolicy;
    this.buttonYes = buttonYes;
    this.containerGDPRInfo = containerGDPRInfo;
    this.gdprIconImageView = gdprIconImageView;
    this.headerContainerLayout = headerContainerLayout;
    this.headerInfoTextViewGdpr = headerInfoTextViewGdpr;
    this.middleDividerHeaderGdpr = middleDividerHeaderGdpr;
    this.offlinePrivacyPolicyTextView = offlinePrivacyPolicyTextView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout through a covariant override, so
   * callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. The inflater then has no container to build the
   * root's LayoutParams from, so the root's layout_ attributes are not applied until it is placed
   * in one.
   */
  @NonNull
  public static DialogFragmentGdprWeldevoApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGdprWeldevoApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true the inflater would return
    // the parent instead of the layout root, and bind would then search and cast the parent. A
    // non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_fragment_gdpr_weldevo_api, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGdprWeldevoApiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the id whose lookup failed. The block cannot end normally because it ends in
    // return.
    missingId: {
      id = R.id.appIconImageViewGdpr;
      ImageView appIconImageViewGdpr = ViewBindings.findChildViewById(rootView, id);
      if (appIconImageViewGdpr == null) {
        break missingId;
      }

      id = R.id.appNameTextViewGdpr;
      AppCompatTextView appNameTextViewGdpr = ViewBindings.findChildViewById(rootView, id);
      if (appNameTextViewGdpr == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      AppCompatTextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      // Order decides which id is reported. If buttonNo and buttonPay are both absent, this fourth
      // lookup breaks out and buttonPay is never searched, so the message names buttonNo only.
      id = R.id.buttonNo;
      AppCompatTextView buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      AppCompatTextView buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.buttonPolicy;
      AppCompatTextView buttonPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPolicy == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      AppCompatTextView buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.containerGDPRInfo;
      FrameLayout containerGDPRInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerGDPRInfo == null) {
        break missingId;
      }

      id = R.id.gdprIconImageView;
      ImageView gdprIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gdprIconImageView == null) {
        break missingId;
      }

      id = R.id.headerContainerLayout;
      ConstraintLayout headerContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerLayout == null) {
        break missingId;
      }

      id = R.id.headerInfoTextViewGdpr;
      AppCompatTextView headerInfoTextViewGdpr = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoTextViewGdpr == null) {
        break missingId;
      }

      id = R.id.middleDividerHeaderGdpr;
      View middleDividerHeaderGdpr = ViewBindings.findChildViewById(rootView, id);
      if (middleDividerHeaderGdpr == null) {
        break missingId;
      }

      id = R.id.offlinePrivacyPolicyTextView;
      AppCompatTextView offlinePrivacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (offlinePrivacyPolicyTextView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, even when every child was found.
      return new DialogFragmentGdprWeldevoApiBinding((ConstraintLayout) rootView, appIconImageViewGdpr,
          appNameTextViewGdpr, buttonBack, buttonNo, buttonPay, buttonPolicy, buttonYes,
          containerGDPRInfo, gdprIconImageView, headerContainerLayout, headerInfoTextViewGdpr,
          middleDividerHeaderGdpr, offlinePrivacyPolicyTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so in the example
    // above the message ends with id/buttonNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
