/*
 * Hosts the robot wake challenge. onCreateView binds a RobotSurfaceView and a RobotOverlay and
 * reads the difficulty. setupOverlay then hands the surface view's robot and the robot bitmap to
 * the overlay. Once the overlay has its first layout, its size is passed to setPosition. After
 * that, each touch-down on the overlay goes to handleTouch together with the host WakeActivity.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import pl.weldevo.alarmclock.unicorn.R;

/**
 * Wake screen where the robot overlay handles touches. difficulty is read from the arguments that
 * newInstance sets, so a fragment that the system rebuilds keeps it.
 */
public class WakeRobotFragment extends Fragment {

    /**
     * Copied from the arguments in onCreateView; it holds 0 until then.
     */
    private int difficulty;
    Unbinder unbinder;
    RobotSurfaceView surfaceView;
    RobotOverlay relativeOverlay;


    public static WakeRobotFragment newInstance(int difficulty){
        WakeRobotFragment fragment = new WakeRobotFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("difficulty", difficulty);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setDifficulty(int difficulty){
        this.difficulty=difficulty;
    }

    private void setupOverlay(){
        // Decoded on every call, so each view creation gets its own bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.robot);

        // The difficulty reaches the surface view before getRobot is called for the overlay.
        surfaceView.setRobotDifficulty(difficulty);
        relativeOverlay.setRobot(surfaceView.getRobot(), bitmap);

        // pass the overlay size once it has been laid out
        ViewTreeObserver vto = relativeOverlay.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so setPosition runs only for the first layout
                // pass and later passes, such as a resize, do not call it again. Before layout,
                // width and height read 0, which is why the call waits for this callback.
                relativeOverlay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                relativeOverlay.setPosition(relativeOverlay.getWidth(),  relativeOverlay.getHeight());
            }
        });

        // Returning true consumes every touch event, so moves and ups reach no other handler,
        // while only ACTION_DOWN is acted on.
        relativeOverlay.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                relativeOverlay.handleTouch(motionEvent, (WakeActivity) getActivity());
            }
            return true;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wake_robot_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Reads the bundle set by newInstance. A fragment created without arguments gets null from
        // getArguments() and fails here.
        setDifficulty(getArguments().getInt("difficulty"));
        setupOverlay();

        return view;
    }

}
