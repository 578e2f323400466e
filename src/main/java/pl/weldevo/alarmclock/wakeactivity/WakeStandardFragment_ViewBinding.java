/*
 * Binds WakeStandardFragment to its layout. It fills hourTextView and attaches one debouncing
 * click listener to each of the four turn-down and snooze views. Every listener forwards to the
 * single onViewClicked, which switches on the view id. unbind detaches the listeners and clears
 * the references. After that the object is spent, and calling unbind again raises
 * IllegalStateException.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class WakeStandardFragment_ViewBinding implements Unbinder {
  private WakeStandardFragment target;

  private View turnDownImageView;

  private View snoozeImageView;

  private View turnDownText;

  private View snoozeDownText;

  public WakeStandardFragment_ViewBinding(final WakeStandardFragment target, View source) {
    this.target = target;

    View view;
    // These required lookups throw with the quoted description if an id is absent or the view has
    // the wrong type. A layout change that drops any of the five ids breaks binding straight away.
    target.hourTextView = Utils.findRequiredViewAsType(source, R.id.hourTextView, "field 'hourTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.turnDownImageView, "method 'onViewClicked'");
    turnDownImageView = view;
    // The debouncing wrapper ignores rapid repeat taps, so turn-down cannot stop the ringtone and
    // open the rate-sleep fragment twice from one double tap.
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
    WakeStandardFragment target = this.target;
    // A null target means unbind already ran, so the call throws instead of dereferencing the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourTextView = null;

    // Each listener is removed before its field is nulled, because the anonymous listeners keep a
    // reference to the fragment.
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
