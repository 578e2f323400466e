/*
 * Standard wake screen that shows the current time and maps taps on its turn-down and snooze
 * controls to calls on the hosting WakeActivity. In onCreateView, inflation and ButterKnife
 * binding must come before updateTime, which writes to the bound hourTextView. T() releases the
 * binding; a second call would make the unbinder throw.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import pl.weldevo.alarmclock.unicorn.R;

public class WakeStandardFragment extends Fragment {

    Unbinder unbinder;
    TextView hourTextView;

    public static WakeStandardFragment newInstance() {
        return new WakeStandardFragment();
    }

    private void updateTime() {
        // "hh:mm" is a 12-hour pattern without AM/PM, so 21:30 displays as 09:30. It is set once,
        // when the view is created.
        hourTextView.setText(DateFormat.format("hh:mm", System.currentTimeMillis()).toString());
    }

    // Releases the ButterKnife bindings.
    @Override
    public void T() {
        super.T();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.wake_standard_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        updateTime();
        return view;
    }

    public void onViewClicked(View view) {
        // Clicks that arrive while f() returns null are dropped.
        WakeActivity wakeActivity = (WakeActivity) f();
        if (wakeActivity == null)
            return;
        switch (view.getId()) {
            case R.id.turnDownImageView:
            case R.id.turnDownText:
                // The ringtone is silenced before moving to the rate-sleep fragment. The image and
                // the text of each control share this branch.
                wakeActivity.stopRingtone();
                wakeActivity.showRateSleepFragment();
                break;
            case R.id.snoozeDownText:
            case R.id.snoozeImageView:
                // Same snooze sequence as the solve screen: stop the ringtone, snooze the alarm,
                // then open the main activity.
                wakeActivity.stopRingtone();
                wakeActivity.snoozeAlarm();
                wakeActivity.openMainActivity();
                break;
        }
    }
}
