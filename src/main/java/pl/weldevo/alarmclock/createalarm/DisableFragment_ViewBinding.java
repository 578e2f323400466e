/*
 * Wires DisableFragment to its inflated layout. The constructor looks up the list, title,
 * difficulty label and SeekBar into the fragment's package-visible fields and sends clicks on the
 * OK and Cancel views to onViewClicked, which tells them apart by view id. unbind reverses all of
 * this once.
 */
package pl.weldevo.alarmclock.createalarm;

import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class DisableFragment_ViewBinding implements Unbinder {
  private DisableFragment target;

  private View cancelView;

  private View okView;

  public DisableFragment_ViewBinding(final DisableFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails here.
    target.disableListView = Utils.findRequiredViewAsType(source, R.id.disableListView, "field 'disableListView'", ListView.class);
    target.topBarTextView = Utils.findRequiredViewAsType(source, R.id.topBarTextView, "field 'topBarTextView'", TextView.class);
    target.difficultyTextView = Utils.findRequiredViewAsType(source, R.id.difficultyTextViewSeek, "field 'difficultyTextView'", TextView.class);
    target.difficultySeekBar = Utils.findRequiredViewAsType(source, R.id.difficultySeekbar, "field 'difficultySeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.cancelBottomDisableTextView, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener drops a second click arriving right after the first, so one tap
    // cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.okBottomDisableTextView, "method 'onViewClicked'");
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
    DisableFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.disableListView = null;
    target.topBarTextView = null;
    target.difficultyTextView = null;
    target.difficultySeekBar = null;

    // Listeners are removed so the views no longer hold the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
