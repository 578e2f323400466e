/*
 * Assigns PremiumActivity's four view fields and routes buy-button clicks to onViewClicked, on top
 * of the base activity binding set up by super. unbind reverses this and releases the base
 * bindings last.
 */
package pl.weldevo.alarmclock.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.base.ui.BaseActivity_ViewBinding;
import pl.weldevo.alarmclock.unicorn.R;

public class PremiumActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PremiumActivity target;

  private View viewBuyPremiumButton;

  public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.c(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // The button is fetched once as a plain view, so the same instance fills the field and
    // receives the listener. It is also kept in viewBuyPremiumButton so unbind can detach that
    // listener.
    view = Utils.findRequiredView(source, R.id.buyPremiumButton, "field 'buyPremiumButton' and method 'onViewClicked'");
    target.buyPremiumButton = Utils.a(view, R.id.buyPremiumButton, "field 'buyPremiumButton'", TextView.class);
    viewBuyPremiumButton = view;
    // ButterKnife's debouncing listener ignores a tap that arrives while an earlier one is still
    // being handled, which prevents starting two purchases from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.backgroundPremium = Utils.c(source, R.id.backgroundPremium, "field 'backgroundPremium'", ImageView.class);
    target.premiumTitleImage = Utils.c(source, R.id.premiumTitleImage, "field 'premiumTitleImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PremiumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw.
    this.target = null;

    target.viewPager = null;
    target.buyPremiumButton = null;
    target.backgroundPremium = null;
    target.premiumTitleImage = null;

    viewBuyPremiumButton.setOnClickListener(null);
    viewBuyPremiumButton = null;

    // The base class's bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
