/*
 * Shows a single-choice list of alarm-dismissal types loaded from DisableAlarm records, plus a
 * three-step difficulty SeekBar that appears only for rows 1 to 3. The host must call setAlarms,
 * setContext, setDisable and setTextSize before the view is created, because onCreateView and
 * refreshAlarms read those fields. onCreateView sizes the checked array, marks the preselected
 * type and sets up the slider. Row clicks move the single check and reset difficulty when the type
 * changes. OK reports the chosen type and difficulty through SelectionListener, and both buttons
 * close the fragment via CreateAlarmActivity.
 */
package pl.weldevo.alarmclock.createalarm;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.realm.RealmResults;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import pl.weldevo.alarmclock.model.DisableAlarm;
import pl.weldevo.alarmclock.unicorn.R;

public class DisableFragment extends Fragment implements AdapterView.OnItemClickListener {


    ListView disableListView;
    TextView topBarTextView;
    TextView difficultyTextView;
    SeekBar difficultySeekBar;
    Unbinder unbinder;
    /**
     * Type string of the selected row, compared with DisableAlarm.getDisableAlarm() to find which
     * row is checked.
     */
    private String selectedType;
    /**
     * Index into R.array.difficultiesList; the SeekBar keeps it within 0 to 2.
     */
    private int difficulty = 0;
    private Context context;
    private SelectionListener callback;
    /**
     * One flag per entry in alarms, allocated in onCreateView, so a different alarms list needs a
     * new view.
     */
    private boolean[] checked;
    private int textSize;
    RealmResults<DisableAlarm> alarms;

    /**
     * With setDifficulty false (first build), the row whose type equals selectedType is checked
     * and the slider is shown or hidden for it; with true, checked is used as onItemClick left it.
     * Either way the adapter is rebuilt from scratch.
     */
    private void refreshAlarms(boolean setDifficulty) {
        List<CheckedItem> checkedItems = new LinkedList<>();
        for (int i = 0; alarms.size() > i; i++) {
            DisableAlarm alarm = alarms.get(i);
            if (alarm.getDisableAlarm().equals(selectedType) && !setDifficulty) {
                checked[i] = true;
                if (i == 1 || i == 2 || i == 3) {
                    showDifficulty();
                } else {
                    hideDifficulty();
                }
            }
            checkedItems.add(new CheckedItem(alarm.getDisableAlarm(), checked[i]));
        }
        DisableAlarmAdapter adapter = new DisableAlarmAdapter(context, checkedItems);
        disableListView.setAdapter(adapter);
    }

    public static DisableFragment newInstance() {
        return new DisableFragment();
    }

    private void setupDifficulty() {
        updateDifficultyText();
        // Sizes the label at 3.5% of textSize, truncated: a textSize of 1080 gives 37 px.
        difficultyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (textSize * 0.035f));
        // Max 2 gives three positions, 0, 1 and 2, one for each difficulty label.
        difficultySeekBar.setMax(2);
        difficultySeekBar.incrementProgressBy(1);
        difficultySeekBar.setProgress(difficulty);
        difficultySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Keeps difficulty in step with the slider so OK reports the current position.
                difficulty = i;
                updateDifficultyText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //ignore
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //ignore
            }
        });
    }

    private void updateDifficultyText() {
        String[] difficultyOptions = context.getResources().getStringArray(R.array.difficultiesList);
        difficultyTextView.setText(difficultyOptions[difficulty]);
    }

    @Override
    public void T() {
        super.T();
        // Releases the ButterKnife bindings, which nulls the view fields; nothing may touch them
        // afterwards.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.disable_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        disableListView.setOnItemClickListener(this);

        // Must precede refreshAlarms, which indexes checked by row.
        checked = new boolean[alarms.size()];
        refreshAlarms(false);
        setupDifficulty();
        return view;
    }

    public void setAlarms(RealmResults<DisableAlarm> alarms) {
        this.alarms = alarms;
    }

    public void setDisable(String selectedAlarm, int difficulty) {
        selectedType = selectedAlarm;
        this.difficulty = difficulty;
        Log.d("dev", "setDisable: " + selectedAlarm);
    }

    public void setCallback(SelectionListener callback) {
        this.callback = callback;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void hideDifficulty() {
        difficultySeekBar.setVisibility(View.GONE);
        difficultyTextView.setVisibility(View.GONE);
    }

    public void showDifficulty() {
        difficultySeekBar.setVisibility(View.VISIBLE);
        difficultyTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Single choice: every flag is cleared before the clicked row is set.
        Arrays.fill(checked, false);
        checked[i] = true;
        DisableAlarm alarm = alarms.get(i);
        // Choosing a different type resets difficulty to 0; clicking the already selected row
        // keeps it.
        if (!selectedType.equals(alarm.getDisableAlarm())) {
            difficulty = 0;
            difficultySeekBar.setProgress(difficulty);
        }

        selectedType = alarm.getDisableAlarm();
        refreshAlarms(true);

        //Show difficulty
        if (i == 1 || i == 2 || i == 3) {
            showDifficulty();
        } else {
            hideDifficulty();
            // Row 5 also tells the activity the fragment was cancelled.
            if (i == 5) {
                CreateAlarmActivity parentActivity = (CreateAlarmActivity) f();
                if (parentActivity != null) {
                    parentActivity.onFragmentCancelled();
                }
            }
        }
    }

    public void onViewClicked(View view) {

        CreateAlarmActivity parentActivity = (CreateAlarmActivity) f();
        switch (view.getId()) {
            // OK has no break when parentActivity is non-null, so it falls through and closes the
            // fragment like Cancel.
            case R.id.okBottomDisableTextView:
                callback.onDisableSelected(selectedType, difficulty);
                if (parentActivity == null) {
                    break;
                }
            case R.id.cancelBottomDisableTextView:
                    if (parentActivity != null) {
                        parentActivity.onFragmentClosed();
                    }
                break;
        }
    }


}
