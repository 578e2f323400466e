/*
 * Connects RateSleepFragment to its inflated layout. The constructor fills the note field and the
 * eight rating icon fields by id, and gives ten clickable views debouncing listeners that all
 * forward to onViewClicked. The clickable views are kept in view1..view10 so that unbind, which
 * may run only once, can detach the listeners after clearing the fragment's fields. There is no
 * base binding, so unbind ends without a super call.
 */
package pl.weldevo.alarmclock.mainactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class RateSleepFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first by unbind; a null value marks the bindings as
   * released.
   */
  private RateSleepFragment target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  /**
   * Expects source to be the fragment's inflated root. Any missing id or mismatched type makes the
   * lookup throw, so the layout must hold all eleven ids.
   */
  public RateSleepFragment_ViewBinding(final RateSleepFragment target, View source) {
    this.target = target;

    View view;
    // The note field is only read by the fragment, so it gets no listener and no viewN slot.
    target.noteSleepEditText = Utils.findRequiredViewAsType(source, R.id.noteSleepEditText, "field 'noteSleepEditText'", EditText.class);
    // Each icon is found once, cast into its field and stored in a slot so its listener can be
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.feel1, "field 'feel1' and method 'onViewClicked'");
    target.feel1 = Utils.castView(view, R.id.feel1, "field 'feel1'", ImageView.class);
    view1 = view;
    // Listeners capture the final parameter target rather than the field, so they keep the
    // fragment reachable until unbind detaches them; the debouncing base ignores rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feel2, "field 'feel2' and method 'onViewClicked'");
    target.feel2 = Utils.castView(view, R.id.feel2, "field 'feel2'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feel3, "field 'feel3' and method 'onViewClicked'");
    target.feel3 = Utils.castView(view, R.id.feel3, "field 'feel3'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feel4, "field 'feel4' and method 'onViewClicked'");
    target.feel4 = Utils.castView(view, R.id.feel4, "field 'feel4'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feel5, "field 'feel5' and method 'onViewClicked'");
    target.feel5 = Utils.castView(view, R.id.feel5, "field 'feel5'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sleep icons use slots view6..view8, after the five feel icons.
    view = Utils.findRequiredView(source, R.id.sleep1, "field 'sleep1' and method 'onViewClicked'");
    target.sleep1 = Utils.castView(view, R.id.sleep1, "field 'sleep1'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep2, "field 'sleep2' and method 'onViewClicked'");
    target.sleep2 = Utils.castView(view, R.id.sleep2, "field 'sleep2'", ImageView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep3, "field 'sleep3' and method 'onViewClicked'");
    target.sleep3 = Utils.castView(view, R.id.sleep3, "field 'sleep3'", ImageView.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The OK and cancel buttons are click targets only; onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.buttonOk, "method 'onViewClicked'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is cleared at the start of the first one.
   */
  @Override
  public void unbind() {
    RateSleepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after the bindings are released.
    target.noteSleepEditText = null;
    target.feel1 = null;
    target.feel2 = null;
    target.feel3 = null;
    target.feel4 = null;
    target.feel5 = null;
    target.sleep1 = null;
    target.sleep2 = null;
    target.sleep3 = null;

    // The constructor sets all ten slots, so none is null here on the first call.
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
    view10.setOnClickListener(null);
    view10 = null;
  }
}
