/*
 * Shows a checkable list of day labels for alarm repetition, where the row at position 7 acts as
 * "All". The host supplies labels and checked via setters before the view is created; clicks flip
 * entries in checked and rebuild the adapter. OK passes checked to
 * SelectionListener.onRepeatSelected and then closes through CreateAlarmActivity; Cancel only
 * closes.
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

public class RepeatFragment extends Fragment implements AdapterView.OnItemClickListener {

    ListView listView;
    private String[] labels;
    /**
     * Holds the array given to setChecked itself, so clicks change the caller's array in place.
     */
    private boolean[] checked;
    private SelectionListener callback;
    Unbinder unbinder;

    private void toggleAll(int pos) {
        // Sets every entry, "All" included, to the opposite of the "All" row: if it was unchecked
        // all become checked, if checked all become unchecked.
        Arrays.fill(checked, !checked[pos]);
    }

    public static RepeatFragment newInstance(){
        return new RepeatFragment();
    }

    private void refreshList() {
        List<CheckedItem> items = new LinkedList<>();
        // Iterates over checked.length, so labels must have at least that many entries.
        for (int i = 0; i < checked.length; ++i) {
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
        View view = inflater.inflate(R.layout.repeat_fragment, container, false);
        unbinder = ButterKnife.bind(this,view);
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

    public void setChecked(boolean[] checked) {
        this.checked = checked;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        //click on 'All'
        if (pos == 7) {
            toggleAll(pos);
        } else {
            // Flips only the clicked day; the "All" row is not updated to match.
            checked[pos] ^= true;
        }
        refreshList();
    }

    public void onViewClicked(View view) {

        CreateAlarmActivity parentActivity;
        switch (view.getId()) {
            // With a non-null parent, OK falls through to the Cancel case and also closes the
            // fragment.
            case R.id.okBottomRepTextView:
                callback.onRepeatSelected(checked);
                parentActivity = (CreateAlarmActivity) f();
                if (parentActivity == null) {
                    break;
                }
            case R.id.cancelBottomRepTextView:
                parentActivity = (CreateAlarmActivity) f();
                if (parentActivity != null) {
                    parentActivity.onFragmentClosed();
                }
                break;
        }
    }
}
