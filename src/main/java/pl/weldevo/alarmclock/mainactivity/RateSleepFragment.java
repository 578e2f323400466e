/*
 * Shows a sleep rating form. A tapped feel or sleep icon becomes fully opaque, the previous choice
 * in its group drops to half opacity, and the matching score is stored. OK hands the note text,
 * both scores and the alarm id from setAlarmId to the host's submitResult. Both OK and cancel then
 * call openMainActivity, while rating taps return before that.
 */
package pl.weldevo.alarmclock.mainactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import pl.weldevo.alarmclock.unicorn.R;
import pl.weldevo.alarmclock.wakeactivity.WakeActivity;

public class RateSleepFragment extends Fragment {

    EditText noteSleepEditText;
    ImageView feel1;
    ImageView feel2;
    ImageView feel3;
    ImageView feel4;
    ImageView feel5;
    ImageView sleep1;
    ImageView sleep2;
    ImageView sleep3;

    /**
     * The currently highlighted icon of each group; onCreateView starts them at feel1 and sleep1,
     * matching the default scores 5 and 3.
     */
    ImageView selectedFeelView;
    ImageView selectedSleepView;

    int feelRating = 5;
    int sleepRating = 3;


    /**
     * Dims the old selection before highlighting the new one, so re-tapping the same icon leaves
     * it at alpha 1.
     */
    private void selectFeel(ImageView view, int feelRating) {
        if (selectedFeelView != null)
            selectedFeelView.setAlpha(0.5f);
        selectedFeelView = view;
        view.setAlpha(1f);
        this.feelRating = feelRating;
    }

    private void selectSleep(ImageView view, int sleepRating) {
        if (selectedSleepView != null)
            selectedSleepView.setAlpha(0.5f);
        selectedSleepView = view;
        view.setAlpha(1f);
        this.sleepRating = sleepRating;
    }

    Unbinder unbinder;
    /**
     * Stays 0 when setAlarmId is never called, and is passed unchanged to submitResult.
     */
    private int alarmId;

    public RateSleepFragment() {
        // Required empty public constructor
    }

    public static RateSleepFragment newInstance() {
        return new RateSleepFragment();
    }

    @Override
    public void T() {
        super.T();
        // Releases the bindings created in onCreateView; unbinder is null if that method never
        // ran.
        unbinder.unbind();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_rate_sleep, container, false);
        // Binding happens after inflation and before the selection defaults, since those read the
        // bound feel1 and sleep1 fields.
        unbinder = ButterKnife.bind(this, v);
        selectedFeelView = feel1;
        selectedSleepView = sleep1;
        return v;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);


    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void onViewClicked(View view) {

        // The cast throws ClassCastException when the value is non-null and not a WakeActivity; a
        // null value is handled below only for the two buttons.
        WakeActivity activity = (WakeActivity) f();

        switch (view.getId()) {
            // Feel icons score in reverse order, from feel1 scoring 5 down to feel5 scoring 1;
            // sleep icons likewise give 3, 2 and 1.
            case R.id.feel1:
                selectFeel(feel1, 5);
                return;
            case R.id.feel2:
                selectFeel(feel2, 4);
                return;
            case R.id.feel3:
                selectFeel(feel3, 3);
                return;
            case R.id.feel4:
                selectFeel(feel4, 2);
                return;
            case R.id.feel5:
                selectFeel(feel5, 1);
                return;
            case R.id.sleep1:
                selectSleep(sleep1, 3);
                return;
            case R.id.sleep2:
                selectSleep(sleep2, 2);
                return;
            case R.id.sleep3:
                selectSleep(sleep3, 1);
                return;
            case R.id.buttonOk:
                String text = noteSleepEditText.getText().toString();
                if (activity == null)
                    return;

                // An empty note is passed as an empty string.
                activity.submitResult(text, feelRating, sleepRating, alarmId);
                break;
            case R.id.buttonCancel:
                if (activity == null)
                    return;
                break;
            default:
                return;
        }
        // Reached only by OK and cancel with a non-null activity, since every rating case and the
        // default return early.
        activity.openMainActivity();

    }
}
