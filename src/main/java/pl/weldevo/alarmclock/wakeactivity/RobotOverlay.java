/*
 * Moves a Robot so that a given point becomes the bottom-right corner of its bitmap. A touch that
 * lands inside the bitmap's bounds stops the ringtone and opens the sleep rating screen through
 * WakeActivity. setRobot must be called before setPosition or handleTouch, because both read the
 * robot and the bitmap.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RobotOverlay extends RelativeLayout {

    private Robot robot;
    private Bitmap robotBitmap;

    private int positionX;
    private int positionY;


    public RobotOverlay(Context context) {
        super(context);
    }

    public RobotOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RobotOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Subtracts the bitmap size so the stored point marks the bitmap's bottom-right corner: point
     * (300, 500) with a 100x80 bitmap puts the robot at (200, 420).
     */
    private void updatePosition() {
        robot.setPosition(positionX - robotBitmap.getWidth(), positionY - robotBitmap.getHeight());
    }

    public void setPosition(int intX, int intY) {
        positionX = intX;
        positionY = intY;
        updatePosition();
    }

    public void handleTouch(MotionEvent event, WakeActivity activity) {
        final int touchX = (int) event.getX();
        final int touchY = (int) event.getY();

        // The comparisons are strict, so a touch exactly on an edge of the bitmap does not count
        // as a hit.
        if ((touchX > robot.x && touchX < robot.x + robotBitmap.getWidth()
        ) && (touchY > robot.y && touchY < robot.y + robotBitmap.getHeight()
        )) {
            Log.d("AlarmClock", "Robot Clicked");

            activity.stopRingtone();
            activity.showRateSleepFragment();
        }
    }


    public void setRobot(Robot robot, Bitmap robotBitmap) {
        this.robot = robot;
        this.robotBitmap = robotBitmap;

    }

    public Robot getRobot() {
        return robot;
    }

}
