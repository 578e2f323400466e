/*
 * Binds WakeShakeFragment's time text and shake counter text as fields. It makes the snooze image
 * and snooze text call the no-argument onViewClicked, so both snooze the same way. unbind clears
 * both fields, detaches both listeners and throws if called again.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class WakeShakeFragment_ViewBinding implements Unbinder {
    private WakeShakeFragment target;

    private View viewShakeSnoozeImage;

    private View viewSnoozeDownText;

    public WakeShakeFragment_ViewBinding(final WakeShakeFragment target, View source) {
        this.target = target;

        target.hourTextView = Utils.findRequiredViewAsType(source, R.id.hourTextView, "field 'hourTextView'", TextView.class);
        target.shakeTextView = Utils.findRequiredViewAsType(source, R.id.shakeTextView, "field 'shakeTextView'", TextView.class);
        // These views are click sources only; they are kept in private fields so unbind can detach
        // them.
        View view = Utils.findRequiredView(source, R.id.shakeSnoozeImageView, "method 'onViewClicked'");
        viewShakeSnoozeImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is dropped because the fragment's handler takes no argument.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.snoozeDownText, "method 'onViewClicked'");
        viewSnoozeDownText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WakeShakeFragment target = this.target;
        // A null target marks a binding that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hourTextView = null;
        target.shakeTextView = null;

        // Removing each listener drops the fragment reference that the anonymous listener
        // captured.
        viewShakeSnoozeImage.setOnClickListener(null);
        viewShakeSnoozeImage = null;
        viewSnoozeDownText.setOnClickListener(null);
        viewSnoozeDownText = null;
    }
}
