/*
 * Lullaby player screen showing a seek bar, elapsed and total time labels, a play/pause button,
 * the track list and the sleep-timer text, all driving a shared PlayerControls. The activity
 * passes in the player, Realm results and context before the view exists, and setupViews falls
 * back to the activity for the player. Playback events arrive from the activity's listener through
 * setDuration, setPlaybackPosition, showPlayButton, showPauseButton and onPlaybackFinished. Taps
 * and seek-bar moves call the player directly. Starting from the list, from the button at position
 * zero, or after a track ends all go through resetPlayback, which re-highlights the current row
 * and checks the sleep timer.
 */
package pl.weldevo.alarmclock.lullabiesactivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import io.realm.RealmResults;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.weldevo.alarmclock.base.ui.BaseActivity;
import pl.weldevo.alarmclock.model.Lullabies;
import pl.weldevo.alarmclock.unicorn.R;

public class LullabiesFragment extends Fragment implements LullabiesItemListener {

    ImageView lullabiesStopPlayButton;
    SeekBar timeSeekBar;
    TextView currentTimeTextView;
    TextView endTimeTextView;
    RecyclerView recyclerView;
    AppCompatTextView clockTimeTextView;

    /**
     * Set by the activity before onCreateView; setupRecyclerView and onItemClicked read it.
     */
    RealmResults<Lullabies> lullabies;

    private PlayerControls player;
    Unbinder unbinder;
    private LullabiesAdapter adapter;
    /**
     * Minutes read from preferences by updateClockText; 0 turns the sleep timer off.
     */
    private int clockMinutes;
    private Context context;
    /**
     * Recorded on the first resetPlayback and compared against clockMinutes on later calls.
     */
    private long playbackStartTime;
    private boolean timerStarted = false;

    public static LullabiesFragment newInstance() {
        return new LullabiesFragment(); //Creating new fragment's instance//
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lullabies_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        setupViews();
        return view;
    }

    private void setupViews() {
        // Keeps a player already given through setPlayer and asks the activity only when none was
        // set.
        if (player == null) {
            LullabiesActivity activity = (LullabiesActivity) f();
            if (activity != null) {
                player = activity.getPlayer();
            }
        }

        // setupRecyclerView reads player.getCurrentIndex, so a player must be available by this
        // point.
        setupSeekBar();
        setupRecyclerView();
        loadPlayer();
        updateClockText();

        // Starts with the play icon; showPauseButton swaps it once playback begins.
        Glide.with(this).load(R.drawable.btn_play).into(lullabiesStopPlayButton);
    }

    private void setupSeekBar() {
        timeSeekBar.setProgress(0);
        timeSeekBar.setProgressDrawable(x().getDrawable(R.drawable.seekbar_progress));
        timeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Shows the time at the touch point and pauses while the thumb is dragged; on
                // release, seekTo jumps there and resumes playback.
                setPlaybackPosition(seekBar.getProgress());
                pausePlayback();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress());
            }
        });
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(f()));
        // autoUpdate is on, so Realm changes to the results refresh the list without manual
        // notifies.
        adapter = new LullabiesAdapter(lullabies, true, true);
        adapter.setSelectedPosition(player.getCurrentIndex());
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void loadPlayer() {
        if (player != null) {
            player.load();
        }
    }

    @Override
    public void onItemClicked(final int position) {

        // Bought tracks start at once. For other tracks, ensureContext returns true when no
        // context can be found, in which case the tap is dropped; otherwise a short toast is
        // shown.
        if (lullabies.get(position).isBuy()) {
            if (player != null) {
                player.selectTrack(position);
                resetPlayback();
            }
        } else if(ensureContext()){
            return;
        } else {
            Toast.makeText(context, "Reklama", Toast.LENGTH_SHORT).show();

        }
    }

    public void setPlaybackPosition(long position) {
        String time = formatTime(position);
        if (currentTimeTextView != null) {
            currentTimeTextView.setText(time);
        }
        if (timeSeekBar != null) {
            // Progress is in milliseconds, matching the max that setDuration sets; the int cast
            // holds for positions below about 24.8 days.
            timeSeekBar.setProgress((int) position);
        }
    }

    public void setLullabies(RealmResults<Lullabies> lullabies) {
        this.lullabies = lullabies;
    }

    public void setPlayer(PlayerControls player) {
        this.player = player;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Pauses, then releases the player before calling the superclass.
     */
    @Override
    public void R() {
        pausePlayback();
        releasePlayer();
        super.R();
    }

    /**
     * Unbinds after the superclass call, leaving the view fields null; the view-updating setters
     * check those fields for null.
     */
    @Override
    public void T() {
        super.T();

        unbinder.unbind();
    }

    @Override
    public void V() {
        super.V();
    }

    /**
     * The duration in milliseconds becomes the seek bar max. For example, 185000 shows 03:05 in
     * the end label.
     */
    public void setDuration(int duration) {
        if (timeSeekBar != null) {
            timeSeekBar.setMax(duration);
        }
        if (endTimeTextView != null) {
            endTimeTextView.setText(formatTime(duration));
        }
    }

    public void showPauseButton() {
        if (lullabiesStopPlayButton != null) {
            Glide.with(this).load(R.drawable.btn_pause).into(lullabiesStopPlayButton);
        }
    }

    public void showPlayButton() {
        if (lullabiesStopPlayButton != null) {
            Glide.with(this).load(R.drawable.btn_play).into(lullabiesStopPlayButton);
        }
    }

    /**
     * Both clockTimeTextView and lulabiesClock open the same dialog through the activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lullabiesStopPlayButton:
                togglePlayback();
                break;
            case R.id.clockTimeTextView:
            case R.id.lulabiesClock:
                openClockDialog();
                break;

        }
    }

    private void openClockDialog() {
        LullabiesActivity lullabiesActivity = (LullabiesActivity) f();
        if (lullabiesActivity != null) {
            lullabiesActivity.showClockDialog();
        }
    }

    /**
     * Defaults to 5 minutes when nothing is stored. A stored 15 shows the duration string, a
     * newline, 15 and the min string; 0 shows the never string.
     */
    public void updateClockText() {
        if (ensureContext()) return;

        SharedPreferences pref = context.getSharedPreferences("CLOCK_PREFERENCE", Context.MODE_PRIVATE);
        clockMinutes = pref.getInt("CLOCK_TIME", 5);
        if (clockMinutes != 0) {
            String clockText = b(R.string.duration) + "\n" + clockMinutes + b(R.string.min);
            clockTimeTextView.setText(clockText);
        } else {
            clockTimeTextView.setText(b(R.string.never));
        }
    }

    /**
     * Returns true when no context is available so callers can bail out. Otherwise it fills
     * context from the host activity's asContext when needed and returns false.
     */
    private boolean ensureContext() {
        if (context == null) {
            BaseActivity activity = (LullabiesActivity) f();
            if (activity == null) return true;
            context = activity.asContext();
        }
        return false;
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    private void togglePlayback() {
        // Resumes from the seek bar position once playback has moved past 0; otherwise restarts
        // the current track through resetPlayback.
        if (player.isPlaying()) {
            pausePlayback();
        } else {
            if (player.getCurrentPosition() > 0) {
                seekTo(timeSeekBar.getProgress());
            } else {
                resetPlayback();
            }
        }
    }

    /**
     * Advances to the next track and starts it. Because checkSleepTimer runs only from
     * resetPlayback, the timer is enforced at track boundaries like this one.
     */
    public void onPlaybackFinished() {
        if (player != null) {
            player.next();
        }
        resetPlayback();
    }

    /**
     * Whole minutes plus leftover seconds: 125000 ms is 2 min 5 s, formatted as 02:05. Minutes are
     * not capped at 59, so 3725000 ms gives 62:05.
     */
    private static String formatTime(long milliseconds) {
        long min = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        long sec = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60;
        return String.format(Locale.US, "%02d:%02d", min, sec);
    }

    private void seekTo(int progress) {
        if (player != null) {
            player.seekTo(progress);
            player.play();
        }
    }

    /**
     * Highlights the player's current row first, then prepares and plays that track before the
     * timer check.
     */
    private void resetPlayback() {
        syncAdapterSelection();
        if (player != null) {
            player.prepare();
            player.play();
            checkSleepTimer();
        }
    }

    private void syncAdapterSelection() {
        if (player != null) {
            int selectedPosition = player.getCurrentIndex();
            adapter.setSelectedPosition(selectedPosition);
            adapter.notifyDataSetChanged();
            recyclerView.i(selectedPosition);
        }
    }

    // Starts the sleep timer on first playback, later stops playback and closes the screen once it has run out
    private void checkSleepTimer() {
        if(!timerStarted) {
            playbackStartTime = System.currentTimeMillis();
            timerStarted = true;
        } else if (clockMinutes != 0) {
            // With clockMinutes 15 the limit is 15 * 60000 = 900000 ms after the first start.
            long endTime = playbackStartTime + (1000 * 60 * clockMinutes);
            long currentTime = System.currentTimeMillis();

            if (currentTime >= endTime) {
                pausePlayback();

                Activity activity = (LullabiesActivity) f();
                if(activity != null) {
                    activity.finish();
                }
            }
        }
    }

    private void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }
}
