/*
 * Binds the sound list and the two bottom buttons of AlarmSoundFragment's inflated layout. The
 * list view is assigned into the fragment's field, and the cancel and OK views both forward clicks
 * to onViewClicked through debouncing listeners. unbind detaches the click listeners, nulls the
 * fragment's list field and its own references, and throws if it is called a second time.
 */
package pl.weldevo.alarmclock.createalarm;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class AlarmSoundFragment_ViewBinding implements Unbinder {
  private AlarmSoundFragment target;

  private View cancelView;

  private View okView;

  public AlarmSoundFragment_ViewBinding(final AlarmSoundFragment target, View source) {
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
    AlarmSoundFragment target = this.target;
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
