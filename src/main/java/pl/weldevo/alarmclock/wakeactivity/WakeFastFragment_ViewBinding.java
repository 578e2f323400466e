/*
 * Wires WakeFastFragment to its layout. The time text, snooze image and snooze text become
 * fragment fields. The snooze image, turn-down image and turn-down text each forward clicks to
 * onViewClicked with the tapped view. unbind clears the three fields, removes the three listeners
 * and throws if called a second time.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class WakeFastFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which doubles as the record that the binding was already cleared.
     */
    private WakeFastFragment target;

    private View viewSnoozeImage;

    private View viewTurnDownImage;

    private View viewTurnDownText;

    public WakeFastFragment_ViewBinding(final WakeFastFragment target, View source) {
        this.target = target;

        target.hourTextView = Utils.findRequiredViewAsType(source, R.id.hourTextView, "field 'hourTextView'", TextView.class);
        // The snooze image is both a field and a click source, so it is found once, cast for the
        // field, and kept uncast for the listener.
        View view = Utils.findRequiredView(source, R.id.snoozeImageView, "field 'snoozeImageView' and method 'onViewClicked'");
        target.snoozeImageView = Utils.castView(view, R.id.snoozeImageView, "field 'snoozeImageView'", ImageView.class);
        viewSnoozeImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.snoozeDownText = Utils.findRequiredViewAsType(source, R.id.snoozeDownText, "field 'snoozeDownText'", TextView.class);
        // The turn-down views are click sources only and the fragment holds no field for them.
        // These private fields are the only references unbind has for detaching them.
        view = Utils.findRequiredView(source, R.id.turnDownImageView, "method 'onViewClicked'");
        viewTurnDownImage = view;
        // A debounced listener forwards a click only when no other debounced click is pending, so
        // a double tap triggers one call.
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
        WakeFastFragment target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hourTextView = null;
        target.snoozeImageView = null;
        target.snoozeDownText = null;

        // Removing each listener drops the target reference that the anonymous listener captured.
        viewSnoozeImage.setOnClickListener(null);
        viewSnoozeImage = null;
        viewTurnDownImage.setOnClickListener(null);
        viewTurnDownImage = null;
        viewTurnDownText.setOnClickListener(null);
        viewTurnDownText = null;
    }
}
