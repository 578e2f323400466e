/*
 * Runs the shake-to-dismiss wake screen. It listens to the accelerometer and turns each reading
 * into a smoothed change of acceleration magnitude. A shake counts when that value passes 12, at
 * most once per 250 ms. Progress shows as "count/required", and reaching the target stops the
 * ringtone and opens the sleep rating screen through WakeActivity. The listener is registered in
 * onCreateView and removed in onDestroyView, and a tap on the snooze controls snoozes instead.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import pl.weldevo.alarmclock.unicorn.R;

public class WakeShakeFragment extends Fragment implements SensorEventListener {

    private SensorManager sensorManager;
    /**
     * Decaying sum of magnitude changes; reset to 0 each time the view is created.
     */
    private float shakeAverage;
    private float currentMagnitude;
    private float previousMagnitude;
    /**
     * Not reset in onCreateView, so a fragment whose view is rebuilt shows and continues its
     * earlier count.
     */
    private int shakeCount = 0;
    /**
     * Holds just "/" until updateShakesRequired appends the target, giving for example "/9".
     */
    private String countSuffix = "/";
    private long lastShakeTime = 0;
    private int shakesRequired = 9;
    private int difficulty;

    /**
     * temperature is accepted and discarded. The difficulty is kept as an argument, and a fragment
     * that the system rebuilds without a sensor manager takes its context's in onCreateView.
     */
    public static WakeShakeFragment newInstance(int difficulty, int temperature, SensorManager sensorManager){
        WakeShakeFragment fragment = new WakeShakeFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("difficulty", difficulty);
        fragment.setArguments(arguments);
        fragment.ignoreInt(temperature);
        fragment.setSensorManager(sensorManager);
        return fragment;
    }

    private void ignoreInt(int i){

    }

    private void setSensorManager(SensorManager sensorManager){
        this.sensorManager = sensorManager;
    }

    private void setDifficulty(int difficulty){
        this.difficulty=difficulty;
    }

    Unbinder unbinder;
    TextView hourTextView;
    TextView shakeTextView;

    private void onShakeDetected() {
        // Readings within 250 ms of the last counted shake are dropped, so one burst of readings
        // above the threshold counts once. lastShakeTime moves only on a counted shake, so
        // continuous shaking counts about four times per second.
        if(System.currentTimeMillis() - lastShakeTime > 250){
            shakeCount++;
            shakeTextView.setText(shakeCount + countSuffix);
            // Equality fires the wake action only once, on the shake that hits the target. Later
            // shakes keep raising the count without firing again.
            if(shakeCount == shakesRequired){
                WakeActivity activity = (WakeActivity) getActivity();
                if(activity != null){
                    activity.stopRingtone();
                    activity.showRateSleepFragment();
                }
            }
            lastShakeTime = System.currentTimeMillis();
        }
    }

    private void updateShakesRequired(){
        // Maps 0 to 3, 1 to 9, 2 to 18 and any other value to 9. For example, difficulty 2 makes
        // the counter start at "0/18".
        switch (difficulty) {
            case 0:
                shakesRequired = 3;
                break;
            case 1:
                shakesRequired = 9;
                break;
            case 2:
                shakesRequired = 18;
                break;
            default:
                shakesRequired = 9;
                break;
        }
        countSuffix = "/" + shakesRequired;
    }

    private void updateCounterText(){
        shakeTextView.setText(shakeCount + countSuffix);
    }

    private void updateTime(){                                                      // TODO: duplicated
        CharSequence currentTime = DateFormat.format("hh:mm", System.currentTimeMillis());
        hourTextView.setText(currentTime.toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind keeps sensor events from reaching onShakeDetected after
        // shakeTextView has been nulled.
        sensorManager.unregisterListener(this);
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wake_shake_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // SENSORS
        setDifficulty(getArguments().getInt("difficulty"));
        // Only a fragment rebuilt by the system, without the manager that newInstance sets,
        // reaches this fallback.
        if (sensorManager == null) {
            setSensorManager((SensorManager) inflater.getContext().getSystemService(Context.SENSOR_SERVICE));
        }
        // Must run before updateCounterText so that the first text already shows the target.
        updateShakesRequired();
        updateCounterText();
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        shakeAverage = 0.0f;
        // Starting both magnitudes at standard gravity makes a phone at rest give a delta near 0
        // on the first reading, instead of a jump of about 9.8.
        currentMagnitude = (float) SensorManager.GRAVITY_EARTH;
        previousMagnitude = (float) SensorManager.GRAVITY_EARTH;

        updateTime();

        return view;
    }

    // - - - SENSOR - - -
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float xx = sensorEvent.values[0];
        float yy = sensorEvent.values[1];
        float zz = sensorEvent.values[2];

        previousMagnitude = currentMagnitude;
        // Magnitude of the whole acceleration vector, gravity included, so turning the phone alone
        // barely changes it.
        currentMagnitude = (float) Math.sqrt(xx * xx + yy * yy + zz * zz);

        float delta = currentMagnitude - previousMagnitude;
        // Each reading keeps 90% of the old value and adds the new change. For example, 5 followed
        // by a delta of 8 gives 5*0.9+8 = 12.5, which passes 12 and counts a shake.
        shakeAverage = shakeAverage * 0.9f + delta; // running average

        if(shakeAverage > 12) {
            onShakeDetected();
        }
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Bound to the snooze image and text. It stops the ringtone, snoozes and opens the main
     * screen, and does nothing once the fragment is detached.
     */
    public void onViewClicked() {
        WakeActivity activity= (WakeActivity) getActivity();
        if(activity != null){
            activity.stopRingtone();
            activity.snoozeAlarm();
            activity.openMainActivity();
        }
    }
}
