/*
 * Binds WakeQRFragment's time text as a field. It attaches click forwarding to the turn-down
 * image, snooze image and turn-down text, and each calls onViewClicked with the tapped view.
 * unbind clears the field, detaches the three listeners and throws on a repeated call.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class WakeQRFragment_ViewBinding implements Unbinder {
    private WakeQRFragment target;

    private View viewTurnDownImage;

    private View viewSnoozeImage;

    private View viewTurnDownText;

    public WakeQRFragment_ViewBinding(final WakeQRFragment target, View source) {
        this.target = target;

        target.hourTextView = Utils.findRequiredViewAsType(source, R.id.hourTextView, "field 'hourTextView'", TextView.class);
        // These three views are click sources only, so the fragment never sees them as fields. The
        // private fields here are what unbind uses to find them again.
        View view = Utils.findRequiredView(source, R.id.turnDownImageView, "method 'onViewClicked'");
        viewTurnDownImage = view;
        // A debounced listener forwards a click only when no other debounced click is pending, so
        // a double tap triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.snoozeImageView, "method 'onViewClicked'");
        viewSnoozeImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.turnDownText, "method 'onViewClicked'");
        viewTurnDownText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WakeQRFragment target = this.target;
        // A null target marks a binding that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hourTextView = null;

        // Detaching each listener removes the view's captured reference to the fragment.
        viewTurnDownImage.setOnClickListener(null);
        viewTurnDownImage = null;
        viewSnoozeImage.setOnClickListener(null);
        viewSnoozeImage = null;
        viewTurnDownText.setOnClickListener(null);
        viewTurnDownText = null;
    }
}
