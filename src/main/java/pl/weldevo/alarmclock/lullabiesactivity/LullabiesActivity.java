/*
 * Hosts the lullaby player screen. onCreate builds a LullabiesPlayer fed with the presenter's
 * Realm list, then creates the fragment, gives it the same player and the presenter's Realm
 * results, and shows it in lullabiesFragemnt. Player events come back through
 * ActivityPlaybackListener, which forwards them to the fragment. The sleep-timer length picked in
 * showClockDialog is stored in shared preferences that the fragment reads back. loadLullabies
 * reads from the presenter, so the presenter must be injected by the time setupPlayer runs.
 */
package pl.weldevo.alarmclock.lullabiesactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import io.realm.RealmList;
import io.realm.RealmResults;

import javax.inject.Inject;

import pl.weldevo.alarmclock.dagger.WeldevoApplication;
import pl.weldevo.alarmclock.model.Lullabies;
import pl.weldevo.alarmclock.mvp.base.BaseActivity2;
import pl.weldevo.alarmclock.unicorn.R;
import pl.weldevo.alarmclock.utils.FragmentUtils;

public class LullabiesActivity extends BaseActivity2<LullabiesPresenter> {

    @Inject
    LullabiesPresenter presenter;

    /**
     * The list goes to the player and the results go to the fragment's adapter; loadLullabies
     * fills both from the presenter.
     */
    private RealmList<Lullabies> lullabiesList;
    private RealmResults<Lullabies> lullabiesResults;
    LullabiesPlayer player;
    LullabiesFragment fragment;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Order matters: setupPlayer creates player and loads lullabiesResults, both of which
    // setupFragment passes on. Reversed, the fragment would receive nulls.
    setupPlayer();
    setupFragment();
}

private void setupFragment() {
    fragment = LullabiesFragment.newInstance();
    fragment.setContext(getApplicationContext());
    fragment.setPlayer(player);
    fragment.setLullabies(lullabiesResults);
    FragmentUtils.showFragment(fragmentManager, fragment, R.id.lullabiesFragemnt);
}

private void setupPlayer() {
    player = new LullabiesPlayer(getApplicationContext());
    loadLullabies();
    player.setLullabies(lullabiesList);
    player.setPlaybackListener(new ActivityPlaybackListener());
}
    @Override
    protected boolean isBannerEnabled() {
        return false;
    }

    @Override
    protected boolean isDrawerEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lullabies_activity;
    }

    @Override
    protected LullabiesPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void injectDependencies() {
        ((WeldevoApplication) getApplication()).getAppComponent().inject(this);
    }

    public void loadLullabies() {
        lullabiesList = presenter.getLullabiesList();
        lullabiesResults = presenter.getLullabiesResults();
    }

    public LullabiesPlayer getPlayer() {
        return player;
    }


    /**
     * Stores the minutes under CLOCK_TIME in CLOCK_PREFERENCE. apply writes to disk
     * asynchronously, but the in-memory value is visible at once, so updateClockText called right
     * afterwards reads the new value.
     */
    private void saveClockTime(int time){
        SharedPreferences pref = getSharedPreferences("CLOCK_PREFERENCE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("CLOCK_TIME", time);
        editor.apply();

    }

    public void showClockDialog(){

        // One-element array because the lambda can only capture effectively final locals.
        final int[] timerValue = {0};

        AlertDialog.Builder builder = new AlertDialog.Builder(asContext(), R.style.MyDialogTheme);

        builder.a(R.array.clockDialogListViewItems, (dialog, which) -> {
            // Maps the tapped row index to the entry at the same index in clockDialogValues, so
            // tapping row 2 stores the third value. The two arrays must have matching length and
            // order.
            timerValue[0] = getResources().getIntArray(R.array.clockDialogValues)[which];
            saveClockTime(timerValue[0]);
            dialog.dismiss();
            if (fragment != null) {
                fragment.updateClockText();
            }
        });

        AlertDialog dialog = builder.a();
        dialog.show();
    }




    /**
     * Each callback checks fragment for null because setupPlayer attaches this listener before
     * setupFragment assigns the fragment. onTrackSelected and onTitleChanged do nothing.
     */
    public class ActivityPlaybackListener extends PlaybackListener {

        @Override
        void onPlaying() {
            if (fragment != null) {
                fragment.showPauseButton();
            }
        }

        @Override
        public void onTrackSelected(int position) {

        }

        @Override
        void onPaused() {
            if (fragment != null) {
                fragment.showPlayButton();
            }
        }

        @Override
        public void onTitleChanged(String title) {
        }


        @Override
        public void onDurationChanged(int duration) {
            if (fragment != null) {
                fragment.setDuration(duration);
            }
        }

        @Override
        public void onPositionChanged(long position) {
            if (fragment != null) {
                fragment.setPlaybackPosition(position);
            }
        }

        @Override
        public void onPlaybackFinished() {
            if (fragment != null) {
                fragment.onPlaybackFinished();
            }
        }
    }
}
