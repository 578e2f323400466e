/*
 * Assigns MyPagerAdapter's four view fields from a source page view by id, and sets them back to
 * null on unbind.
 */
package pl.weldevo.alarmclock.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class MyPagerAdapter_ViewBinding implements Unbinder {
  private MyPagerAdapter target;

  public MyPagerAdapter_ViewBinding(MyPagerAdapter target, View source) {
    this.target = target;

    target.image = Utils.c(source, R.id.image, "field 'image'", ImageView.class);
    // The title and text ids come from butterknife's R class, while image and background use the
    // app's R.
    target.title = Utils.c(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.text = Utils.c(source, butterknife.R.id.text, "field 'text'", TextView.class);
    target.background = Utils.c(source, R.id.background, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyPagerAdapter target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.text = null;
    target.background = null;
  }
}
