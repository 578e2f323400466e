/*
 * Shows the built-in ringtones as a single-choice checkable list, plays a preview of a tapped
 * ringtone on the alarm audio stream, and reports the chosen title and list position to a
 * SelectionListener. The host must call setRingtones, setSelection, setListener and setContext
 * before onCreateView runs. View creation sizes the checked array from the ringtone results and
 * builds the rows from them. A tap rewrites the check flags and rebuilds every row item. OK and
 * cancel both stop playback and close through the hosting CreateAlarmActivity, and OK reports the
 * selection first.
 */
package pl.weldevo.alarmclock.createalarm;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.realm.RealmResults;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import pl.weldevo.alarmclock.model.Ringtone;
import pl.weldevo.alarmclock.unicorn.R;

public class AlarmSoundFragment extends Fragment implements AdapterView.OnItemClickListener {

    Unbinder unbinder;
    ListView soundsListView;

    private String selectedTitle;
    /**
     * Treated as a position in the ringtone results, not as a database id. setSelection stores
     * whatever the host passes, and onItemClick overwrites it with the tapped row index.
     */
    private long selectedId;
    private CheckableListAdapter soundAdapter;
    private List<CheckedItem> sounds;
    private RealmResults<Ringtone> ringtones;
    /**
     * One flag per ringtone, parallel to ringtones and sounds. After a tap at most one entry is
     * true.
     */
    private boolean[] checkedItems;
    private SelectionListener listener;
    private MediaPlayer mediaPlayer;
    private Context context;

    /**
     * Creates the player on first use and stops any running preview. It then loads the ringtone's
     * raw resource through an android.resource URI built from the package name and the ringtone's
     * stored file name. An IOException while loading is only printed, so it never reaches the
     * caller.
     */
    private void playSong(int songIndex) {
        initMediaPlayer();
        stopPlayer();
        Uri trackUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + ringtones.get(songIndex).getSongPatch());
        try {
            // reset returns the player to its idle state, so a new data source can be set after an
            // earlier preview.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, trackUri);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates one player per fragment and routes it to the alarm stream, so previews follow the
     * alarm volume rather than the media volume.
     */
    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
        }
    }

    public static AlarmSoundFragment newInstance() {
            return new AlarmSoundFragment();
    }

    /**
     * A row starts checked only when its title equals selectedTitle and its index equals
     * selectedId. With the selection ("Bell", 2), only row 2 is checked and only if it is titled
     * Bell; a Bell row at another index stays unchecked. checkedItems must already be allocated.
     */
    private void setupList() {

        sounds = new LinkedList<>();
        for (int s = 0; s < ringtones.size(); s++) {

            if (ringtones.get(s).getTitle().equals(selectedTitle) && selectedId==s)
                checkedItems[s] = true;
            sounds.add(new CheckedItem(ringtones.get(s).getTitle(), checkedItems[s]));
        }

        soundAdapter = new CheckableListAdapter(context, sounds);
        soundsListView.setAdapter(soundAdapter);
    }

    /**
     * Unbinds the views after the superclass call. The binding throws if unbind runs a second
     * time.
     */
    @Override
    public void T() {
        super.T();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alarm_sound_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        soundsListView.setOnItemClickListener(this);
        // Sized from ringtones, so a missing setRingtones call makes this throw a
        // NullPointerException.
        checkedItems = new boolean[ringtones.size()];
        setupList();

        return view;
    }

    public void setRingtones(RealmResults<Ringtone> ringtones) {
        this.ringtones = ringtones;
    }

    public void setSelection(String title, long pos) {
        this.selectedTitle=title;
        this.selectedId=pos;
    }
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context=context;
    }

    public void stopPlayer() {
        if (mediaPlayer!=null)mediaPlayer.stop();
    }

    /**
     * Clears every flag and checks the tapped row. It records that row's title and position as the
     * pending selection and replaces every row item so the adapter redraws the new check state.
     * Then it starts a preview of that ringtone.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Arrays.fill(checkedItems, false);
        checkedItems[position] = true;
        selectedTitle = ringtones.get(position).getTitle();
        selectedId = position;
        for (int s = 0; s < ringtones.size(); s++) {
            sounds.set(s, new CheckedItem(ringtones.get(s).getTitle(), checkedItems[s]));
        }
        soundAdapter.setItems(sounds);
        playSong(position);
    }

    /**
     * Playback stops for both buttons. Only OK reports to the listener. If the cast value is null
     * the fragment stays open, but for OK the listener has already been notified by then.
     */
    public void onViewClicked(View view) {
        stopPlayer();

        CreateAlarmActivity mainActivity;
        switch (view.getId()) {
            case R.id.cancelBottomSoundTextView:
                mainActivity = (CreateAlarmActivity) f();
                if (mainActivity == null)
                    return;
                mainActivity.onFragmentClosed();
                break;
            case R.id.okBottomSoundTextView:
                listener.onSoundSelected(selectedTitle, selectedId);
                mainActivity = (CreateAlarmActivity) f();
                if (mainActivity == null)
                    return;
                mainActivity.onFragmentClosed();
                break;
        }
    }
}
