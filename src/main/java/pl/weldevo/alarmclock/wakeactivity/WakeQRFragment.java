/*
 * Shows the current time on the QR wake screen and forwards taps to the host WakeActivity. A
 * turn-down tap only calls launchInAppReview and leaves the ringtone playing. A snooze tap stops
 * the ringtone, snoozes the alarm and returns to the main screen, in that order.
 */
package pl.weldevo.alarmclock.wakeactivity;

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

public class WakeQRFragment extends Fragment {

    Unbinder unbinder;
    TextView hourTextView;


    public static WakeQRFragment newInstance() {
        return new WakeQRFragment();
    }


    /**
     * Formats once per view creation with the 12-hour "hh:mm" pattern; the text is not refreshed
     * while the screen stays open.
     */
    private void updateTime(){                                                      // TODO: duplicated
        CharSequence currentTime = DateFormat.format("hh:mm", System.currentTimeMillis());
        hourTextView.setText(currentTime.toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears bound views and listeners after the view is torn down; unbind throws if it is
        // reached twice for one binding.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wake_qr_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        updateTime();

        return view;
    }

    public void onViewClicked(View view) {
        WakeActivity activity = (WakeActivity) getActivity();
        // Null once the fragment is detached; a click then does nothing.
        if(activity == null){
            return;
        }
        // Ids not listed here fall through with no action.
        switch (view.getId()){
            case R.id.turnDownText:
            case R.id.turnDownImageView:
                activity.launchInAppReview();
                break;
            case R.id.snoozeImageView:
                activity.stopRingtone();
                activity.snoozeAlarm();
                activity.openMainActivity();
                break;
        }
    }
}
