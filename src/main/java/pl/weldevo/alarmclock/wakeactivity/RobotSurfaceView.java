/*
 * Draws a robot bitmap on a white background from a background thread. init loads the bitmap and
 * creates the Robot. The surface callback starts a DrawThread when the surface is created, then
 * stops and joins it when the surface is destroyed. On each pass the thread calls robot.update(),
 * locks the canvas and draws the bitmap at the robot's current x and y. setRobotDifficulty changes
 * only the robot's speed.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import pl.weldevo.alarmclock.unicorn.R;

public class RobotSurfaceView extends SurfaceView {

    private Robot robot;
    private Bitmap robotBitmap;
    private DrawThread drawThread;
    private SurfaceHolder holder;


    public RobotSurfaceView(Context context) {
        super(context);
        init();
    }

    public RobotSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RobotSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the holder, bitmap and robot exist before the surface
     * callback can fire.
     */
    private void init() {
        holder = getHolder();
        robotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.robot);
        robot = new Robot();


        // The thread is created per surface, so a surface that is destroyed and created again gets
        // a fresh DrawThread.
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                drawThread = new DrawThread(RobotSurfaceView.this.holder, robot, RobotSurfaceView.this);
                drawThread.setRunning(true);
                drawThread.start();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Keeps joining until the thread has ended, so the surface is not torn down while
                // the thread can still draw; an interrupt only prints the stack trace and the join
                // is retried.
                boolean retry = true;
                drawThread.setRunning(false);
                while (retry) {
                    try {
                        drawThread.join();
                        retry = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    public Robot getRobot() {
        return robot;
    }

    public void drawRobot(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(robotBitmap, robot.x, robot.y, null);
    }


    public class DrawThread extends Thread {
        private boolean running = false;
        private SurfaceHolder holder;
        private Robot robot;
        private RobotSurfaceView view;


        public DrawThread(SurfaceHolder holder, Robot robot, RobotSurfaceView view) {
            this.holder = holder;
            this.robot = robot;
            this.view = view;
        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        @Override
        public void run() {
            Canvas canvas = null;
            while (running) {
                robot.update();
                try {
                    // lockCanvas can return null while the surface is unavailable; the finally
                    // block draws and posts only a non-null canvas, so each canvas that was locked
                    // is unlocked exactly once.
                    canvas = holder.lockCanvas(null);
                    synchronized (holder) {
                        RobotSurfaceView.this.postInvalidate();
                    }
                } finally {
                    if (canvas != null){
                        view.drawRobot(canvas);
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
    }


    public void setRobotDifficulty(int difficulty) {
        // Difficulty 0, 1 and 2 map to speeds 0.5, 1 and 1.5; any other value leaves the robot's
        // current speed unchanged.
        switch (difficulty) {
            case 0:
                robot.setSpeed(0.5f);
                break;
            case 1:
                robot.setSpeed(1);
                break;
            case 2:
                robot.setSpeed(1.5f);
                break;
        }
    }
}
