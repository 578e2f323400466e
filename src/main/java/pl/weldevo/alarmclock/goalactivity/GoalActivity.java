/*
 * Screen with no banner and no drawer that inflates activity_goal. injectDependencies fills the
 * presenter field from the application's AppComponent2, and getPresenter returns that presenter to
 * BaseActivity2.
 */
package pl.weldevo.alarmclock.goalactivity;

import android.os.Bundle;

import com.android.billingclient.api.f_2;

import java.util.List;

import javax.inject.Inject;

import pl.weldevo.alarmclock.dagger.WeldevoApplication;
import pl.weldevo.alarmclock.mvp.base.BaseActivity2;
import pl.weldevo.alarmclock.unicorn.R;

public class GoalActivity extends BaseActivity2<GoalPresenter> {

    @Inject
    GoalPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goal;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected GoalPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void injectDependencies() {
        ((WeldevoApplication) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Purchase history is ignored on this screen.
     */
    @Override
    public void onPurchasesLoaded(List<f_2> purchasesHistoryList) {

    }

}
