/*
 * Assigns SplashActivity's two image fields from the source view by id, and sets them back to null
 * on unbind.
 */
package pl.weldevo.alarmclock.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.backgroundImages = Utils.c(source, R.id.backgroundImages, "field 'backgroundImages'", ImageView.class);
    // The layout id uses underscores, loader_logo_classic, while the field is loaderLogoClassic.
    target.loaderLogoClassic = Utils.c(source, R.id.loader_logo_classic, "field 'loaderLogoClassic'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImages = null;
    target.loaderLogoClassic = null;
  }
}
