/*
 * Connects MainActivity to its layout. The constructor looks up seven image views by id into the
 * activity's fields and gives nine clickable views debouncing listeners that all call
 * onViewClicked; unbind later undoes both. The clickable views are also kept in view1..view9
 * because unbind needs them to detach the listeners after the activity's fields are cleared. super
 * is called first in the constructor and last in unbind.
 */
package pl.weldevo.alarmclock.mainactivity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.base.ui.BaseActivity_ViewBinding;
import pl.weldevo.alarmclock.unicorn.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private MainActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  /**
   * source is the root view searched by id; each required lookup throws an exception naming the
   * field or method when its id is missing, so the layout must contain all of them.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.uniSleepingAnim = Utils.findRequiredViewAsType(source, R.id.uniSleppingAnim, "field 'uniSleepingAnim'", ImageView.class);
    target.z1Animation = Utils.findRequiredViewAsType(source, R.id.z1Animation, "field 'z1Animation'", ImageView.class);
    target.z2Animation = Utils.findRequiredViewAsType(source, R.id.z2Animation, "field 'z2Animation'", ImageView.class);
    target.z3Animation = Utils.findRequiredViewAsType(source, R.id.z3Animation, "field 'z3Animation'", ImageView.class);
    // A view that is both a field and a click target is found once, cast for the field and stored
    // in a viewN slot so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.flipFlops, "field 'flipFlopsLeft' and method 'onViewClicked'");
    target.flipFlopsLeft = Utils.castView(view, R.id.flipFlops, "field 'flipFlopsLeft'", ImageView.class);
    view1 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once. Each listener captures the constructor parameter
    // rather than the field, so it keeps the activity reachable until it is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flipFlops2, "field 'flipFlopsRight' and method 'onViewClicked'");
    target.flipFlopsRight = Utils.castView(view, R.id.flipFlops2, "field 'flipFlopsRight'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goToPlayUnicorn, "field 'goToPlayUnicorn' and method 'onViewClicked'");
    target.goToPlayUnicorn = Utils.castView(view, R.id.goToPlayUnicorn, "field 'goToPlayUnicorn'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views used only as click targets get no field in the activity; onViewClicked tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.menuButton, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setAlarmButton, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manageAlarmsButton, "method 'onViewClicked'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lullabiesButton, "method 'onViewClicked'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'onViewClicked'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.statistic, "method 'onViewClicked'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run once: target is cleared before anything else, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after its layout is released.
    target.uniSleepingAnim = null;
    target.z1Animation = null;
    target.z2Animation = null;
    target.z3Animation = null;
    target.flipFlopsLeft = null;
    target.flipFlopsRight = null;
    target.goToPlayUnicorn = null;

    // The listeners are removed because they still reach the activity through the captured
    // parameter even after this.target is null.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;

    // super.unbind runs last, after this class's own references are gone.
    super.unbind();
  }
}
