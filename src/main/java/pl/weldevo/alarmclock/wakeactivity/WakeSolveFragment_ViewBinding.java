/*
 * Connects WakeSolveFragment to its inflated layout. The constructor looks up hourTextView and
 * four tappable views. It gives each tappable view a debouncing listener that forwards to the
 * fragment's onViewClicked, which tells the views apart by their id. unbind undoes this: it
 * removes every listener and nulls the fragment's field and its own references. The object can
 * only be used once: after the first unbind, target is null and any later call throws.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class WakeSolveFragment_ViewBinding implements Unbinder {
  private WakeSolveFragment target;

  private View turnDownImageView;

  private View snoozeImageView;

  private View turnDownText;

  private View snoozeDownText;

  public WakeSolveFragment_ViewBinding(final WakeSolveFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing from the layout, and the typed lookup also throws if
    // the view is not a TextView. A layout without one of these five ids therefore fails while
    // binding, not on a later tap.
    target.hourTextView = Utils.findRequiredViewAsType(source, R.id.hourTextView, "field 'hourTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.turnDownImageView, "method 'onViewClicked'");
    turnDownImageView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on
    // snooze does not run the snooze sequence twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.snoozeImageView, "method 'onViewClicked'");
    snoozeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.turnDownText, "method 'onViewClicked'");
    turnDownText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.snoozeDownText, "method 'onViewClicked'");
    snoozeDownText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WakeSolveFragment target = this.target;
    // target also serves as the bound flag, so a second unbind throws before it touches fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourTextView = null;

    // Each listener is detached before its field is nulled. The anonymous listeners hold the
    // fragment, so this stops a kept view from calling into the unbound fragment.
    turnDownImageView.setOnClickListener(null);
    turnDownImageView = null;
    snoozeImageView.setOnClickListener(null);
    snoozeImageView = null;
    turnDownText.setOnClickListener(null);
    turnDownText = null;
    snoozeDownText.setOnClickListener(null);
    snoozeDownText = null;
  }
}
