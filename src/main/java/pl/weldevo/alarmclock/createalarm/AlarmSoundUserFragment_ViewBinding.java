/*
 * Binds the sound list and the two bottom buttons of AlarmSoundUserFragment's inflated layout. The
 * list view is assigned into the fragment's field, and the cancel and OK views each forward clicks
 * to onViewClicked through debouncing listeners. unbind detaches both listeners, nulls the
 * fragment's list field and the stored views, and throws if it is called after the bindings are
 * already cleared.
 */
package pl.weldevo.alarmclock.createalarm;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class AlarmSoundUserFragment_ViewBinding implements Unbinder {
  private AlarmSoundUserFragment target;

  private View cancelView;

  private View okView;

  public AlarmSoundUserFragment_ViewBinding(final AlarmSoundUserFragment target, View source) {
    this.target = target;

    View view;
    target.soundsListView = Utils.c(source, R.id.soundsListView, "field 'soundsListView'", ListView.class);
    // Both buttons share one handler, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.cancelBottomSoundTextView, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.okBottomSoundTextView, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes the null check reject any repeated unbind.
    AlarmSoundUserFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.soundsListView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
