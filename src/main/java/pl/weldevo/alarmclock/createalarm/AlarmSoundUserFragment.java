/*
 * Lists the music found in the device's external media store, plays a preview of a tapped track on
 * the alarm audio stream, and reports the chosen title and file path to a SelectionListener. Songs
 * are queried once, when the view is created. The row whose artist-plus-title name matches the
 * title given to setSelection starts checked. setContext, setListener and setSelection must come
 * before view creation, because loading compares against the initial title and builds the adapter
 * with the context. OK and cancel stop playback and close through CreateAlarmActivity, and OK
 * passes the selected title and path.
 */
package pl.weldevo.alarmclock.createalarm;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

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

public class AlarmSoundUserFragment extends Fragment implements AdapterView.OnItemClickListener {

    Unbinder unbinder;
    ListView soundsListView;

    private String selectedTitle;
    private SongAdapter songAdapter;
    private List<SongItem> songs;
    private boolean[] checkedItems;
    private SelectionListener listener;
    private MediaPlayer mediaPlayer;
    private Context context;
    /**
     * Title handed in by setSelection. Each song's built name is compared against it while
     * loading.
     */
    private String initialTitle;
    /**
     * Both this and selectedTitle stay null until a row is tapped, and OK passes them on as they
     * are.
     */
    private String selectedPath;

    /**
     * Follows the same sequence as the built-in picker, but the URI is parsed directly from the
     * song's stored media DATA value.
     */
    private void playSong(int songIndex) {
        initMediaPlayer();
        stopPlayer();
        Uri trackUri = Uri.parse(songs.get(songIndex).path);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, trackUri);
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
        }
    }

    public static AlarmSoundUserFragment newInstance() {
            return new AlarmSoundUserFragment();
    }

    private void loadSongs() {

        songs = new LinkedList<>();
        // Column order matters, because the loop reads the artist, title and data values by
        // positions 1, 2 and 3.
        String[] projection = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION
        };

        //creating query
        Cursor cursor = f().managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);
        // i counts the rows read. select keeps the index of the last row whose name matched, and
        // stays 0 when no row matches.
        int i = 0;
        int select = 0;
        while (cursor.moveToNext()) {
            // A name is the artist and the title joined by a space, so artist "A" with title "B"
            // gives "A B". initialTitle must use the same form to match, and a null initialTitle
            // makes equals throw.
            String name = cursor.getString(1) + " " + cursor.getString(2);
            boolean isSelected = initialTitle.equals(name);
            if (isSelected) select = i;
            i++;
            songs.add(new SongItem(name, isSelected, cursor.getString(3)));
        }
        checkedItems = new boolean[songs.size()];
        // Guards the empty-library case, where there is no index 0 to mark. When no name matched,
        // select is still 0, so row 0's flag is set.
        if (checkedItems.length > 0) checkedItems[select] = true;

        songAdapter = new SongAdapter(context, songs);
        soundsListView.setAdapter(songAdapter);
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
        loadSongs();
        // An empty result still returns the view. The toast only tells the user there is nothing
        // to pick.
        if (songs.size() == 0)
            Toast.makeText(l(),
                    "You don't have songs on your mobile device.", Toast.LENGTH_LONG).show();
        return view;
    }

    /**
     * Ignores its argument, because songs come from the media query instead.
     */
    public void setRingtones(RealmResults<Ringtone> ringtones) {
    }

    /**
     * Keeps only the title and ignores the position argument.
     */
    public void setSelection(String title, long pos) {
        this.initialTitle = title;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void stopPlayer() {
        if (mediaPlayer != null) mediaPlayer.stop();
    }

    /**
     * Rebuilds every SongItem with its new check flag while keeping its title and path. It records
     * the tapped song as the pending selection, then plays a preview of it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Arrays.fill(checkedItems, false);
        checkedItems[position] = true;
        selectedTitle = songs.get(position).title;
        selectedPath = songs.get(position).path;
        for (int s = 0; s < songs.size(); s++) {
            songs.set(s, new SongItem(songs.get(s).title, checkedItems[s], songs.get(s).path));
        }
        songAdapter.setItems(songs);
        playSong(position);
    }

    /**
     * OK calls onUserSoundSelected rather than onSoundSelected, so the host receives a file path
     * instead of a built-in ringtone position.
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
                listener.onUserSoundSelected(selectedTitle, selectedPath);
                mainActivity = (CreateAlarmActivity) f();
                if (mainActivity == null) return;
                mainActivity.onFragmentClosed();
                break;
        }
    }
}
