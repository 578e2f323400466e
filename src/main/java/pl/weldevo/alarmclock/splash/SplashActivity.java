/*
 * Runs the splash screen on BaseSplashActivity. onCreate sets up the billing helper for the
 * premium product, tries an icon download, initialises the ad configuration, binds views and loads
 * the splash images. Purchase results from the helper map to onPurchaseResult(true) on success and
 * onPurchaseResult(false) on error or cancel, and an error also shows a message. Interstitial and
 * banner ads both report disabled, and getNextIntent names MainActivity as the following screen.
 */
package pl.weldevo.alarmclock.splash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.android.billingclient.api.f_2;
import com.bumptech.glide.Glide;

import java.util.List;

import lib.core.billing.BillingHelper;
import lib.core.billing.PurchaseListener;
import lib.core.splash.AdSettings;
import lib.core.splash.BaseSplashActivity;
import lib.core.splash.MessageUtils;
import pl.weldevo.alarmclock.config.AdConfig;
import pl.weldevo.alarmclock.helpers.IconDownloader;
import pl.weldevo.alarmclock.mainactivity.MainActivity;
import pl.weldevo.alarmclock.unicorn.R;

public class SplashActivity extends BaseSplashActivity implements PurchaseListener {
    private BillingHelper billingHelper;
    ImageView backgroundImages;
    ImageView loaderLogoClassic;

    private SplashActivity activity;

    private void loadImages() {
        Glide.with(this).load(R.drawable.splash).into(loaderLogoClassic);
        Glide.with(this).load(R.drawable.bg_splash).into(backgroundImages);
    }

    private void initAds() {
        // Called from onCreate and again before each ad unit lookup. This way the lookups do not
        // depend on onCreate reaching its own initAds call, which comes only after super.onCreate.
        AdConfig.init(this);
    }

    @Override
    public boolean isInterstitialEnabled() {
        return false;
    }

    @Override
    public boolean isBannerEnabled() {
        return false;
    }

    @Override
    public void onPurchaseSuccess(String sku) {
        onPurchaseResult(true);
    }

    @Override
    public void onSkuDetailsReceived(List<f_2> skuDetailsList) {
    }

    @Override
    public void onPurchaseError(String sku) {
        onPurchaseResult(false);
        // The Thread is used only as a Runnable: runOnUiThread calls its run method on the UI
        // thread, and no separate thread is started. The activity field is set in onCreate, so no
        // message is shown before that.
        runOnUiThread(new Thread(() -> {
            if (activity != null) {
                MessageUtils.showMessage(SplashActivity.this, getString(R.string.payment_error));
            }
        }));
    }

    @Override
    public void onPurchaseCancelled(String sku) {
        onPurchaseResult(false);

    }

    @Override
    public AdSettings getAdConfig() {
        AdSettings adConfig = new AdSettings();
        adConfig.setTestMode(false);
        adConfig.setTestDeviceId("YOUR_TEST_DEVICE_ID");
        adConfig.setDebug(false);
        return adConfig;
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public String getAdAppId() {
        return "YOUR_ADMOB_APP_ID";
    }

    @Override
    public String getInterstitialAdId() {
        initAds();
        return AdConfig.getAdUnitId(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", "");
    }

    @Override
    public String getBannerAdId() {
        initAds();
        return AdConfig.getAdUnitId(this, "YOUR_BANNER_AD_UNIT_ID", "");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is cast to BillingHelper, then set up for the premium product id with this
        // activity as its PurchaseListener.
        billingHelper = (BillingHelper) BillingHelper.getInstance(this);
        billingHelper.init("pl.weldevo.unicornalarm.premium", this);
        activity = this;

        // A failed icon download is only logged, so the splash continues.
        try {
            new IconDownloader(this).download();
        } catch (Exception e){
            Log.d("DownloadIcon", "onCreate: "+ e.getMessage());

        }
        initAds();
        // Must come before loadImages, which loads into the two bound image fields.
        ButterKnife.bind(this);
        loadImages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onCreate never having assigned the helper.
        if (billingHelper != null) {
            billingHelper.destroy();
        }
    }

    @Override
    public Intent getNextIntent() {
        return new Intent(this, MainActivity.class);
    }

    /**
     * Uses the same product id that onCreate passed to init.
     */
    @Override
    public void startPurchase() {
        billingHelper.purchase("pl.weldevo.unicornalarm.premium",
                this,
                this);
    }
}
