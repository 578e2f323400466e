/*
 * Wraps the donate web view dialog layout in a holder with its RelativeLayout root and its single
 * required WebView. Both inflate methods end in bind, which either finds the WebView or throws, so
 * a built holder never has a null field.
 */
package pl.weldevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.weldevo.core.R;

public final class DialogFragmentDonateWebviewWeldevoApiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  private DialogFragmentDonateWebviewWeldevoApiBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDonateWebviewWeldevoApiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDonateWebviewWeldevoApiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; attaching happens below, so attachToParent
    // set to true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_donate_webview_weldevo_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDonateWebviewWeldevoApiBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Unlike the thank-you layout, this root must be a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogFragmentDonateWebviewWeldevoApiBinding((RelativeLayout) rootView, webView);
    }
    // Reached only through the break, so id is R.id.webView, the single lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
