/*
 * Shows a wake screen with the current time and a turn-down control but no visible snooze. After
 * binding the layout, onCreateView hides the snooze image and text and prints the time once.
 * Tapping the turn-down image or text goes through the host WakeActivity: it stops the ringtone,
 * schedules the alarm and opens the main screen, in that order.
 */
package pl.weldevo.alarmclock.wakeactivity;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import pl.weldevo.alarmclock.unicorn.R;

public class WakeFastFragment extends Fragment {

    Unbinder unbinder;
    TextView hourTextView;
    ImageView snoozeImageView;
    TextView snoozeDownText;


    public static WakeFastFragment newInstance() {
        return new WakeFastFragment();
    }


    /**
     * Formats the time once per view creation with the 12-hour "hh:mm" pattern, so 14:05 shows as
     * 02:05, and never refreshes it afterwards.
     */
    private void updateTime(){                                                      // TODO: duplicated
        CharSequence currentTime = DateFormat.format("hh:mm", System.currentTimeMillis());
        hourTextView.setText(currentTime.toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the view is destroyed; unbind throws if it is reached
        // twice for the same binding.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wake_standard_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Hiding rather than removing leaves both views bound, so the snooze listener still exists
        // but cannot be tapped.
        snoozeDownText.setVisibility(View.GONE);
        snoozeImageView.setVisibility(View.GONE);

        updateTime();

        return view;
    }

    public void onViewClicked(View view) {
        // getActivity() returns null once the fragment is detached, so a late click is logged and
        // ignored.
        WakeActivity activity= (WakeActivity) getActivity();
        if(activity==null){
            Log.d("wakedebug","onViewClicked: activity == null");
            return;
        }
        // Only the two turn-down ids act; any other id, the snooze image included, falls through
        // with no effect.
        switch (view.getId()){
            case R.id.turnDownText:
            case R.id.turnDownImageView:
                activity.stopRingtone();
                activity.scheduleAlarm();
                activity.openMainActivity();
                break;
        }
    }
}
