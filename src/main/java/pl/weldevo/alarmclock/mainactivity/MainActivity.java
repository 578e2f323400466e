/*
 * Runs the home screen. On creation it starts the sleeping animation, asks the presenter to load
 * purchases, may open the rate dialog and schedules a delayed ad. After that, every click from the
 * bound views goes through onViewClicked. A click either opens another screen (some only from an
 * interstitial ad callback) or animates a decorative view in or out, keeping its open state in a
 * boolean field. Premium users get a picker dialog whose chosen index feeds setFastAlarm, which
 * turns an hours:minutes entry into a millisecond delay for the alarm.
 */
package pl.weldevo.alarmclock.mainactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.android.billingclient.api.Purchase;

import library.core.common.LinkUtils;
import library.core.rating.RateUs;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.weldevo.alarmclock.base.mvp.BaseActivity2;
import pl.weldevo.alarmclock.broadcastreceiver.AlarmBroadcastReceiver;
import pl.weldevo.alarmclock.broadcastreceiver.AlarmReceiver;
import pl.weldevo.alarmclock.createalarm.CreateAlarmActivity;
import pl.weldevo.alarmclock.utils.AnimationHelper;
import pl.weldevo.alarmclock.utils.FastAlarmTimes;
import pl.weldevo.alarmclock.dagger.WeldevoApplication;
import pl.weldevo.alarmclock.lullabiesactivity.LullabiesActivity;
import pl.weldevo.alarmclock.managealarm.ManageAlarmActivity;
import pl.weldevo.alarmclock.menu.MenuActivity;
import pl.weldevo.alarmclock.premium.PremiumActivity;
import pl.weldevo.alarmclock.statistics.StatisticsActivity;
import pl.weldevo.alarmclock.unicorn.R;

public class MainActivity extends BaseActivity2<MainPresenter> {
    /**
     * Assigned by MainActivity_ViewBinding when the layout is bound and set back to null by its
     * unbind, so they are usable only between those calls.
     */
    ImageView uniSleepingAnim;
    ImageView z1Animation;
    ImageView z2Animation;
    ImageView z3Animation;
    ImageView flipFlopsLeft;
    ImageView flipFlopsRight;
    ImageView goToPlayUnicorn;

    @Inject
    MainPresenter presenter;

    /**
     * Whether each flip-flop view is in its forward-animated position; a flag changes only when
     * toggleFlipFlop reports that the animation ran.
     */
    boolean flipFlopsLeftActive = false;
    boolean flipFlopsRightActive = false;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_layout;
    }

    @Override
    protected boolean hasNavigationDrawer() {
        return true;
    }

    @Override
    protected boolean isFullscreen() {
        return false;
    }

    @Override
    protected MainPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void injectDependencies() {
        WeldevoApplication application = ((WeldevoApplication) getApplication());
        application.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The image views passed here are the fields filled by the view binding, so they must
        // already be bound at this point.
        AnimationHelper.startSleepingAnimation(getApplicationContext(), uniSleepingAnim, z3Animation, z2Animation, z1Animation);

        // A missing extra counts as true, so the rate dialog opens unless the launching intent
        // explicitly passes openRateUs as false.
        boolean openRateUs = getIntent().getBooleanExtra("openRateUs", true);
        presenter.loadPurchasedItems();
        if (openRateUs)
            showRateUs();

        // 60000L ms is one minute; the null check keeps the delayed ad from being requested when
        // no ad manager exists.
        if (getAdManager() != null) {
            showAdWithDelay(60000L);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Single click entry point shared by all views wired in MainActivity_ViewBinding; the view id
     * picks the action, and an id with no case does nothing.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.menuButton:
                intent = new Intent(MainActivity.this, MenuActivity.class);
                startActivity(intent);
                break;
            case R.id.setAlarmButton:
                // The next screen starts only inside the callback, so navigation waits until the
                // ad manager calls back; the callback's result is ignored and the screen opens
                // whatever it is.
                getAdManager().showInterstitialAd(result -> {
                    Intent intent1 = new Intent(MainActivity.this, CreateAlarmActivity.class);
                    startActivity(intent1);
                });


                break;
            case R.id.manageAlarmsButton:
                getAdManager().showInterstitialAd(result -> {
                    Intent intent1 = new Intent(MainActivity.this, ManageAlarmActivity.class);
                    startActivity(intent1);
                });
                break;
            case R.id.lullabiesButton:
                getAdManager().showInterstitialAd(result -> {
                    Intent intent1 = new Intent(MainActivity.this, LullabiesActivity.class);
                    startActivity(intent1);
                });

                break;
            case R.id.fab:
                // isPremium comes from the base class; non-premium users are sent to the premium
                // screen instead of the fast alarm dialog.
                if (isPremium) {
                    showFastAlarmDialog();
                } else {
                    intent = new Intent(MainActivity.this, PremiumActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.statistic:
                intent = new Intent(MainActivity.this, StatisticsActivity.class);
                startActivity(intent);
                break;
            case R.id.flipFlops:
                // The returned value becomes the new state, so a failed animation leaves the flag
                // as it was.
                flipFlopsLeftActive = toggleFlipFlop(flipFlopsLeftActive, flipFlopsLeft);
                break;

            case R.id.flipFlops2:
                flipFlopsRightActive = toggleFlipFlop(flipFlopsRightActive, flipFlopsRight);
                break;

            case R.id.goToPlayUnicorn:
                // The click animation starts before the link opens, so it plays as feedback on the
                // tapped view.
                goToPlayUnicorn.startAnimation(AnimationUtils.loadAnimation(this, R.anim.click));
                LinkUtils.openLink((Activity) this, "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                break;
        }
    }

    private void showRateUs() {
        new RateUs.Builder(this, R.string.app_name, R.drawable.ic_launcher).build().show();
    }

    /**
     * Returns the state after the click: the view animates back when active and forward by
     * promoHeight otherwise, and the state flips only if the helper returns true. For example,
     * active=false with animateForward returning true gives true; if it returns false the result
     * stays false.
     */
    private boolean toggleFlipFlop(boolean active, ImageView flipFlops) {
        boolean success;
        if (active) {
            success = AnimationHelper.animateBack(flipFlops, adManager);
        } else {
            success = AnimationHelper.animateForward(flipFlops, promoHeight, adManager);
        }
        return success ? !active : active;
    }


    // Entries have the form "hours:minutes"; the alarm is set that far from now.
    private void setFastAlarm(int position) {
        // position is the picker index, which showFastAlarmDialog limits to 0..VALUES.length-1, so
        // the lookup stays in range.
        String time1 = FastAlarmTimes.VALUES[position];
        String[] split = time1.split(":");
        // An entry without exactly one colon is skipped and no alarm is set, and a non-numeric
        // part makes parseInt throw NumberFormatException. For "1:30" the delay is 1,800,000 +
        // 3,600,000 = 5,400,000 ms.
        if (split.length == 2) {
            int hour = Integer.parseInt(split[0]);
            int min = Integer.parseInt(split[1]);
            long time = TimeUnit.MINUTES.toMillis(min) + TimeUnit.HOURS.toMillis(hour);

            Log.d("dev", "setFastAlarm: " + time);

            AlarmBroadcastReceiver alarmBroadcastReceiver = new AlarmBroadcastReceiver();
            alarmBroadcastReceiver.setAlarm(this, time);
        }
    }

    /**
     * setClass makes the intent explicit, so the "sendBroadcast" action is delivered to
     * AlarmReceiver in this app.
     */
    public void sendAlarmBroadcast() {
        Intent intent = new Intent("sendBroadcast");
        intent.setClass(this, AlarmReceiver.class);
        this.sendBroadcast(intent);
    }

    public void showFastAlarmDialog() {
        final Dialog dialog = new Dialog(MainActivity.this);
        // The transparent window background lets the dialog layout draw its own shape; outside
        // taps do not dismiss it, while the cancel and OK buttons below each do.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog);
        ImageView cancel = dialog.findViewById(R.id.button1);
        ImageView ok = dialog.findViewById(R.id.button2);

        final NumberPicker np = dialog.findViewById(R.id.numberPicker1);
        // Setting the range to 0..length-1 and showing VALUES makes the picker's value an index
        // into that array, which setFastAlarm relies on; with wrapping off, the list stops at both
        // ends.
        np.setMaxValue(FastAlarmTimes.VALUES.length - 1);
        np.setMinValue(0);
        np.setWrapSelectorWheel(false);
        np.setDisplayedValues(FastAlarmTimes.VALUES);

        cancel.setOnClickListener(view -> dialog.dismiss());

        // The alarm is set before the dialog is dismissed, using the picker value at the moment OK
        // is tapped.
        ok.setOnClickListener(view -> {
            setFastAlarm(np.getValue());
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onPurchasedItemsLoaded(List<Purchase> purchasedItems) {
        Log.d("dev", "onPurchasedItemsLoaded: ");

    }

}
