/*
 * Binds RepeatFragment's layout. The constructor finds the day ListView and routes clicks on the
 * OK and Cancel views to onViewClicked, which switches on view id; unbind clears these references
 * once.
 */
package pl.weldevo.alarmclock.createalarm;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class RepeatFragment_ViewBinding implements Unbinder {
  private RepeatFragment target;

  private View cancelView;

  private View okView;

  public RepeatFragment_ViewBinding(final RepeatFragment target, View source) {
    this.target = target;

    View view;
    // Throws if daysListView is absent or not a ListView, so the layout must define it.
    target.listView = Utils.findRequiredViewAsType(source, R.id.daysListView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.cancelBottomRepTextView, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener ignores a click arriving right after another, preventing a double
    // confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.okBottomRepTextView, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RepeatFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // Dropping the listeners keeps the views from holding the fragment after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
