/*
 * Runs the screen shown when an alarm fires. onCreate reads the alarm id from the intent extras
 * and asks the presenter for the alarm. If it is found, the activity wakes the screen, plays the
 * alarm's ringtone and picks a dismiss challenge by matching the alarm's disable mode against
 * string resources. Otherwise it plays a default ringtone and shows a default fragment. The
 * challenge fragments call back into stopRingtone, showRateSleepFragment, snoozeAlarm and
 * submitResult, and the back button does nothing. A null alarm field marks the default path
 * throughout.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.content.Intent;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.List;

import javax.inject.Inject;

import pl.weldevo.alarmclock.base.activity.BaseActivity;
import pl.weldevo.alarmclock.broadcastreceiver.AlarmBroadcastReceiver;
import pl.weldevo.alarmclock.broadcastreceiver.AlarmR;
import pl.weldevo.alarmclock.dagger.WeldevoApplication;
import pl.weldevo.alarmclock.mainactivity.MainActivity;
import pl.weldevo.alarmclock.mainactivity.RateSleepFragment;
import pl.weldevo.alarmclock.model.Alarm;
import pl.weldevo.alarmclock.unicorn.R;
import pl.weldevo.alarmclock.utils.FragmentUtils;

public class WakeActivity extends BaseActivity<WakePresenter> {
    @Inject
    WakePresenter presenter;
    private Alarm alarm;

    private int snoozeCount = 0;
    RingtonePlayer ringtonePlayer;

    /**
     * Returns 0 when no alarm was loaded, so the challenges fall back to the lowest difficulty.
     */
    private int getDisableDifficulty() {
        if (alarm != null) {
            return alarm.getDisableAlarm().getDisableDifficult();
        }
        return 0;
    }

    private int getScreenHeight() {
        Resources resources = this.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Reached only with a non-null alarm. A mode matching none of the five strings shows no
     * fragment while the ringtone keeps playing. The math problem mode opens WakeSolveFragment;
     * WakeEquationFragment is shown only through showEquationFragment.
     */
    private void startDisableAlarm() {
        String disableAlarm = alarm.getDisableAlarm().getDisableAlarm();
        if (disableAlarm != null) {
            if (disableAlarm.equals(getString(R.string.standard))) {
                showStandardFragment();
            } else if (disableAlarm.equals(getString(R.string.shake))) {
                showShakeFragment();
            } else if (disableAlarm.equals(getString(R.string.take_a_photo))) {
                showQrFragment();
            } else if (disableAlarm.equals(getString(R.string.solve_a_math_problem))) {
                showSolveFragment();
            } else if (disableAlarm.equals(getString(R.string.catch_a_robot))) {
                showRobotFragment();
            }
        }


    }

    private void showQrFragment() {
        WakeQRFragment alarmQRFragment = WakeQRFragment.newInstance();
        FragmentUtils.showFragment(u(), alarmQRFragment, R.id.wakeFragment);
    }

    private void addWindowFlags() {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // setTurnScreenOn exists from API 27, so older versions rely on the window flags added
        // above.
        if (Build.VERSION.SDK_INT >= 27) {
            setTurnScreenOn(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.wake_activity_layout;
    }

    @Override
    protected boolean isHomeEnabled() {
        return false;
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    protected WakePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void injectDependencies() {
        ((WeldevoApplication) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Despite its name, this only cancels the alarm through AlarmBroadcastReceiver; it schedules
     * nothing.
     */
    public void scheduleAlarm() {
        new AlarmBroadcastReceiver().cancelAlarm(WakeActivity.this);
    }

    public void showRateSleepFragment() {
        int idToSaveQuality;
        // With a loaded alarm, the id is read again from the "alarm_save" extra as a long and
        // narrowed to int; without one, the fixed id 10 is used.
        if (alarm != null) {
            idToSaveQuality = (int) getIntent().getLongExtra("alarm_save", 0);
        } else {
            idToSaveQuality = 10;
        }

        RateSleepFragment rateSleepFragment = RateSleepFragment.newInstance();
        rateSleepFragment.setAlarmId(idToSaveQuality);
        // Placed on top in R.id.frame rather than replacing the challenge held in
        // R.id.wakeFragment.
        FragmentUtils.showFragmentOnTop(u(), rateSleepFragment, R.id.frame);
    }

    /**
     * Used when no alarm is found. It adds the same window flags as the alarm path and plays the
     * bundled "unicorn_holidays" ringtone, passing false where onCreate passes isUserSong.
     */
    public void startDefaultWake() {
        addWindowFlags();
        ringtonePlayer = new RingtonePlayer();
        ringtonePlayer.play("unicorn_holidays", getPackageName(), getApplicationContext(),
                false);

        WakeFastFragment fragment = WakeFastFragment.newInstance();
        FragmentUtils.showFragment(u(), fragment, R.id.wakeFragment);
    }

    /**
     * Finishes after starting the main screen so this activity does not remain behind it.
     */
    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("openRateUs", false);
        startActivity(intent);
        finish();
    }

    public void launchInAppReview() {
        final c.c.c.v.a.a_2 helper = new c.c.c.v.a.a_2(this);
        helper.d();
    }

    public void showRobotFragment() {
        WakeRobotFragment wakeRobotFragment = WakeRobotFragment.newInstance(getDisableDifficulty());
        FragmentUtils.showFragment(u(), wakeRobotFragment, R.id.wakeFragment);
    }

    public void showStandardFragment() {
        WakeStandardFragment alarmDialogFragment = WakeStandardFragment.newInstance();
        FragmentUtils.showFragment(u(), alarmDialogFragment, R.id.wakeFragment);
    }

    public void showEquationFragment() {
        WakeEquationFragment alarmEquationFragment = WakeEquationFragment.newInstance(getDisableDifficulty(), getScreenHeight());
        FragmentUtils.showFragment(u(), alarmEquationFragment, R.id.wakeFragment);
    }

    public void showShakeFragment() {
        // The sensor manager is handed to the fragment so the fragment can read motion itself.
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        WakeShakeFragment alarmShakeFragment = WakeShakeFragment.newInstance(getDisableDifficulty(), getScreenHeight(),
                sensorManager);
        FragmentUtils.showFragment(u(), alarmShakeFragment, R.id.wakeFragment);
    }

    public void showSolveFragment() {

        WakeSolveFragment alarmSolveFragment = WakeSolveFragment.newInstance();
        FragmentUtils.showFragment(u(), alarmSolveFragment, R.id.wakeFragment);
    }

    public void snoozeAlarm() {
        Log.d("WakeDebug", "setSnoozeAlarm: ");
        snoozeCount++;

        if (alarm != null) {
            // Converts snooze minutes to milliseconds: a 5 minute snooze gives 5 * 60 * 1000 =
            // 300000. The count rises even when alarm is null, though nothing is scheduled then.
            int snoozeTime = alarm.getSnoozeTime() * 60 * 1000;
            Log.d("WakeDebug", "setSnoozeAlarm: if" + snoozeTime);
            new AlarmR().setSnoozeAlarm(this, alarm, snoozeTime);
        }
    }

    /**
     * snoozeCount from this activity is saved with the fragment's results. The onBackPressed call
     * that follows runs the empty override below, so it does not close the screen.
     */
    public void submitResult(String answerHow, int correctAnswerCount, int answerCount, int alarmDuration) {
        presenter.saveWakeStats(answerHow, correctAnswerCount, answerCount, snoozeCount, alarmDuration);
        onBackPressed();
    }


    @Override
    public void onPurchasesUpdated(List<com.android.billingclient.api.f_2> purchases) {
    }


    /**
     * Left empty so the back button cannot dismiss a ringing alarm.
     */
    @Override
    public void onBackPressed() {
    }


    /**
     * Both onCreate paths create ringtonePlayer, so it is set once onCreate has run.
     */
    public void stopRingtone() {
        Log.d("WakeDebug", "stopRingTone: ");

        ringtonePlayer.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null result means the request is not handled here and is passed to the superclass. A
        // result whose a() is null is reported as cancelled; any other result ends the alarm as a
        // solved challenge does.
        c.c.c.v.a.b_2 result = c.c.c.v.a.a_2.a(requestCode, resultCode, intent);
        if (result != null) {
            if (result.a() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                stopRingtone();
                showRateSleepFragment();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing "alarm_save" key makes getLong return 0, which is still handed to the
        // presenter.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            long id = extras.getLong("alarm_save");
            alarm = presenter.getAlarm(id);

            if (alarm != null) {
                addWindowFlags();
                ringtonePlayer = new RingtonePlayer();
                ringtonePlayer.play(alarm.getRingtone().getSongPatch(), getPackageName(), getApplicationContext(),
                        alarm.getRingtone().isUserSong());
                startDisableAlarm();
            } else {
                startDefaultWake();
            }
        } else {
            startDefaultWake();
        }
    }

}
