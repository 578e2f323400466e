/*
 * Binds the robot surface view and the overlay from the layout into WakeRobotFragment's fields,
 * failing if either id is missing or has another class. unbind nulls both fields and throws if
 * called again. No click listeners are attached.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class WakeRobotFragment_ViewBinding implements Unbinder {
    private WakeRobotFragment target;

    public WakeRobotFragment_ViewBinding(WakeRobotFragment target, View source) {
        this.target = target;

        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.robotSurfaceView, "field 'surfaceView'", RobotSurfaceView.class);
        target.relativeOverlay = Utils.findRequiredViewAsType(source, R.id.relativeOverlay, "field 'relativeOverlay'", RobotOverlay.class);
    }

    @Override
    public void unbind() {
        WakeRobotFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surfaceView = null;
        target.relativeOverlay = null;
    }
}
