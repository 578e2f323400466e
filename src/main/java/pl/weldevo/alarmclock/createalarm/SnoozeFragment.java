/*
 * Shows a single-choice list of snooze lengths. selectMinute converts a minute value into a
 * five-slot checked array, and the host must also call setLabels before the view is created. Each
 * click moves the single check and rebuilds the adapter. OK sends checked to
 * SelectionListener.onSnoozeSelected and closes the fragment through CreateAlarmActivity; Cancel
 * only closes.
 */
package pl.weldevo.alarmclock.createalarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import pl.weldevo.alarmclock.unicorn.R;

public class SnoozeFragment extends Fragment implements AdapterView.OnItemClickListener {

    ListView listView;
    Unbinder unbinder;
    private String[] labels;
    private boolean[] checked;
    private SelectionListener callback;

    public static SnoozeFragment newInstance() {
        return new SnoozeFragment();
    }

    private void refreshList() {
        List<CheckedItem> items = new LinkedList<>();
        // Iterates over labels.length and reads checked[i], so there must be no more than five
        // labels.
        for (int i = 0; i < labels.length; ++i) {
            items.add(new CheckedItem(labels[i], checked[i]));
        }
        CheckableListAdapter adapter = new CheckableListAdapter(l(), items);
        listView.setAdapter(adapter);
    }

    @Override
    public void T() {
        super.T();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.snooze_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        listView.setOnItemClickListener(this);
        refreshList();
        return view;
    }

    public void setCallback(SelectionListener callback) {
        this.callback = callback;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    /**
     * Maps 5, 10, 15, 20 and 30 minutes to slots 0 to 4; for example 15 checks slot 2. Any other
     * value leaves all slots unchecked. It must run before onCreateView, because refreshList reads
     * checked.
     */
    public void selectMinute(int min) {
        checked = new boolean[5];
        if (min == 5) {
            checked[0] = true;
        } else if (min == 10) {
            checked[1] = true;
        } else if (min == 15) {
            checked[2] = true;
        } else if (min == 20) {
            checked[3] = true;
        } else if (min == 30) {
            checked[4] = true;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Clears every slot before setting the clicked one, so exactly one remains checked.
        Arrays.fill(checked, false);
        checked[i] = true;
        refreshList();
    }

    public void onViewClicked(View view) {
        CreateAlarmActivity parentActivity;
        switch (view.getId()) {
            // With a non-null parent, OK has no break, falls into the Cancel case and closes the
            // fragment too.
            case R.id.okBottomSnoozeTextView:
                callback.onSnoozeSelected(checked);
                parentActivity = (CreateAlarmActivity) f();
                if (parentActivity == null) {
                    break;
                }
            case R.id.cancelBottomSnoozeTextView:
                parentActivity = (CreateAlarmActivity) f();
                if (parentActivity != null) {
                    parentActivity.onFragmentClosed();
                }
                break;
        }
    }


}
