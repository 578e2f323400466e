/*
 * Application subclass that, at process start, hands the application context to WalletUtils, runs
 * util.startPOA, then builds three Dagger components and keeps them in fields. Activities fetch
 * the components through the getters. The getters return null until onCreate has run, so
 * components can only be read after the application is created. The network component is the only
 * one built with the base API URL.
 */
package pl.weldevo.alarmclock.dagger;

import android.app.Application;

import com.appcoins.sdk.billing.helpers.WalletUtils;
import com.appcoins.util;

import pl.weldevo.alarmclock.dagger.component.NetworkComponent;
import pl.weldevo.alarmclock.dagger.component.DaggerNetworkComponent;
import pl.weldevo.alarmclock.dagger.component.DaggerLullabiesComponent;
import pl.weldevo.alarmclock.dagger.component.DaggerAppComponent;
import pl.weldevo.alarmclock.dagger.component.AppComponent;
import pl.weldevo.alarmclock.dagger.component.AppComponent2;
import pl.weldevo.alarmclock.dagger.module.ApiUrlModule;
import pl.weldevo.alarmclock.dagger.module.AppModule;
import pl.weldevo.alarmclock.dagger.module.ContextModule;
import pl.weldevo.alarmclock.dagger.module.DataModule;
import pl.weldevo.alarmclock.dagger.module.NetworkModule;

public class WeldevoApplication extends Application {

    /**
     * Base URL given to ApiUrlModule, so the network component is built with it.
     */
    private String apiUrl = "http://api.example/v1/";



    private AppComponent2 appComponent;
    /**
     * Typed as AppComponent but built by DaggerLullabiesComponent; getLullabiesComponent hands it
     * out under that type.
     */
    private AppComponent lullabiesComponent;
    private NetworkComponent networkComponent;

    public NetworkComponent getNetworkComponent() {
        return networkComponent;

    }

    public AppComponent getLullabiesComponent() {
        return lullabiesComponent;
    }

    public AppComponent2 getAppComponent() {
        return appComponent;
    }
    public void launchPOA() {
        util.startPOA(this,getApplicationContext());
    }

    @Override
    public void onCreate() {
        // The wallet context is set and util.startPOA runs before super.onCreate and before any
        // component exists.
        setApplicationContextSDK();
        launchPOA();

        super.onCreate();

        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();

        lullabiesComponent = DaggerLullabiesComponent.builder()
                .dataModule(new DataModule(this))
                .build();

        networkComponent = DaggerNetworkComponent.builder()
                .networkModule(new NetworkModule(this))
                .contextModule(new ContextModule(getApplicationContext()))
                .apiUrlModule(new ApiUrlModule(apiUrl))
                .build();
    }

    public void setApplicationContextSDK() {
        WalletUtils.setContext(this.getApplicationContext());
    }
}
