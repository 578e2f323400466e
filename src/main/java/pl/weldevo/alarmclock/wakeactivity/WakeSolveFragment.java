/*
 * Shows the current time on a wake screen and turns taps on its turn-down and snooze controls into
 * calls on the hosting WakeActivity. onCreateView inflates the layout and binds its views through
 * ButterKnife before filling in the clock, because hourTextView is only assigned by the binding.
 * The binding's click listeners call onViewClicked, and T() clears them again.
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

public class WakeSolveFragment extends Fragment {

    Unbinder unbinder;
    TextView hourTextView;

    public static WakeSolveFragment newInstance() {
        return new WakeSolveFragment();
    }

    /**
     * The pattern "hh:mm" gives 12-hour time with no AM/PM marker, so 14:05 shows as 02:05. It
     * runs only from onCreateView, so the text keeps the time at which the view was created.
     */
    private void updateTime() {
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
        View view =  inflater.inflate(R.layout.wake_solve_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        updateTime();
        return view;
    }

    public void onViewClicked(View view) {
        // If f() gives null, the click is ignored.
        WakeActivity wakeActivity = (WakeActivity) f();
        if (wakeActivity == null)
            return;
        switch (view.getId()) {
            case R.id.turnDownImageView:
            case R.id.turnDownText:
                // Unlike snooze, this branch leaves the ringtone playing while it switches to the
                // equation fragment.
                wakeActivity.showEquationFragment();
                break;
            case R.id.snoozeDownText:
            case R.id.snoozeImageView:
                // The ringtone is stopped before the alarm is snoozed and the main activity
                // opened.
                wakeActivity.stopRingtone();
                wakeActivity.snoozeAlarm();
                wakeActivity.openMainActivity();
                break;
        }
    }
}
