/*
 * Shows the premium upgrade screen: a carousel of four promo pages with a page indicator, header
 * images, and a buy button whose label gets the store price once it is fetched. onCreate binds the
 * views before setting up the pager and loading images, because both use the bound fields. The
 * price query starts from the onSkuDetailsReceived callback. A tap on the buy button, wired up by
 * the view binding, starts a purchase of the same product id through billingClient.
 */
package pl.weldevo.alarmclock.premium;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;
import com.bumptech.glide.Glide;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import pl.weldevo.alarmclock.base.ui.BaseActivity;
import pl.weldevo.alarmclock.unicorn.R;

public class PremiumActivity extends BaseActivity {

    ViewPager viewPager;
    TextView buyPremiumButton;

    ImageView backgroundPremium;
    ImageView premiumTitleImage;
    private MyPagerAdapter pagerAdapter;

    /**
     * Page order comes from the add calls, not from the declarations: stats, song, no ads, fast
     * alarm.
     */
    private List<CoverItem> computePromoHeight() {
        List<CoverItem> promoPageList = new ArrayList<>();
        CoverItem statsCI = new CoverItem(
                R.drawable.btn_stats,
                "Unlimited statistics",
                "You will get detailed statistics for every day (both daily and monthly)."
                );

        CoverItem quickAlarmCI = new CoverItem(
                R.drawable.btn_quick_alarm,
                "Fast alarm",
                "Set up a fast alarm if you want to do something in a short period of time."
        );

        CoverItem alarmSoundCI = new CoverItem(
                R.drawable.btn_my_music,
                "Choose your song",
                "Set up your favourite song as an alarm."
        );

        CoverItem noAdsCI = new CoverItem(
                R.drawable.no_ads,
                "Get rid of ads",
                "No more ads in the app!"
        );

        promoPageList.add(statsCI);
        promoPageList.add(alarmSoundCI);
        promoPageList.add(noAdsCI);
        promoPageList.add(quickAlarmCI);

        return promoPageList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_premium;
    }


    @Override
    protected boolean hasPlayUnicorn() {
        return false;
    }

    @Override
    protected boolean hasMenuButton() {
        return false;
    }

    /**
     * Needs premiumTitleImage and backgroundPremium bound first.
     */
    private void updateMenuVisibility() {
        Glide.with(this).load(R.drawable.premium_title).into(premiumTitleImage);
        Glide.with(this).load(R.drawable.bg_premium).into(backgroundPremium);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setupViewPager and updateMenuVisibility, which read the fields it
        // fills.
        ButterKnife.bind(this);
        setupViewPager();
        updateMenuVisibility();
    }

    @Override
    public void onSkuDetailsReceived(List<f_2> skuDetailsList) {
        List<String> skuList = new ArrayList<>();
        skuList.add("pl.weldevo.unicornalarm.premium");
        // The label is updated only for response code 0 with a non-null list. Any other result
        // leaves the button text as it is.
        billingClient.querySkuDetails(skuList, (responseCode, list) -> {
            if (responseCode == 0 && list != null) {
                showPrice(list);
            }
        });
    }

    /**
     * A null or empty list gives the bare label. Otherwise the first entry's a() value is appended
     * after a space, so a null first entry gives the label followed by a trailing space.
     */
    public void showPrice(List<h_2> w) {
        if (w == null || w.isEmpty()) {
            buyPremiumButton.setText(getString(R.string.buy_premium_for));
            return;
        }
        h_2 w1 = w.get(0);
        String price = "";
        if (w1 != null) price = w1.a();
        buyPremiumButton.setText(getString(R.string.buy_premium_for) + " " + price);
    }


    private void setupViewPager() {
        // With clipping off, neighbouring pages can draw outside the pager's bounds. The page
        // margin is in pixels. An offscreen limit of 3 keeps up to three pages on each side alive,
        // so all four promo pages stay instantiated.
        viewPager.setClipChildren(false);
        viewPager.setPageMargin(80);
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new MyPagerAdapter(computePromoHeight());
        final PageIndicatorView pageIndicator = findViewById(R.id.pageIndicatorView);
        // Hard-coded to match the four items from computePromoHeight, so both must change
        // together.
        pageIndicator.setCount(4);
        pageIndicator.setSelection(0);
        viewPager.setPageTransformer(false, new CarouselPageTransformer(this, viewPager));
        viewPager.setAdapter(pagerAdapter);

        viewPager.a(new ViewPager.OnPageChangeListener() {
            @Override
            public void a(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Passes the received index to the indicator so its selected dot follows the pager.
            @Override
            public void b(int i) {
                pageIndicator.setSelection(i);
            }
        });
    }

    /**
     * Called by the binding's click listener. It buys the same product id whose price showPrice
     * displays, passing this activity for both remaining arguments.
     */
    public void onViewClicked() {
        billingClient.purchase("pl.weldevo.unicornalarm.premium", PremiumActivity.this,
                PremiumActivity.this);
    }

}
