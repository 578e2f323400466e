/*
 * Wires LullabiesFragment's view fields and click handlers to the inflated layout. The play/pause
 * button and the clock text are both fields and click targets, lulabiesClock is click-only, and
 * the seek bar, time labels and list are plain fields. All three click listeners are debounced and
 * route to onViewClicked, which tells them apart by view id. unbind nulls the fields and detaches
 * the listeners; a second call throws.
 */
package pl.weldevo.alarmclock.lullabiesactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class LullabiesFragment_ViewBinding implements Unbinder {
  private LullabiesFragment target;

  /**
   * Views are kept only so unbind can remove their click listeners.
   */
  private View stopPlayButtonView;

  private View clockTimeView;

  private View clockView;

  public LullabiesFragment_ViewBinding(final LullabiesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lullabiesStopPlayButton, "field 'lullabiesStopPlayButton' and method 'onViewClicked'");
    target.lullabiesStopPlayButton = Utils.a(view, R.id.lullabiesStopPlayButton, "field 'lullabiesStopPlayButton'", ImageView.class);
    stopPlayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.timeSeekBar = Utils.c(source, R.id.songProgresSeekbar, "field 'timeSeekBar'", SeekBar.class);
    target.currentTimeTextView = Utils.c(source, R.id.currentTimeTextView, "field 'currentTimeTextView'", TextView.class);
    target.endTimeTextView = Utils.c(source, R.id.endTimeTextView, "field 'endTimeTextView'", TextView.class);
    target.recyclerView = Utils.c(source, R.id.lullabiesListView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clockTimeTextView, "field 'clockTimeTextView' and method 'onViewClicked'");
    target.clockTimeTextView = Utils.a(view, R.id.clockTimeTextView, "field 'clockTimeTextView'", AppCompatTextView.class);
    clockTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up as required even though no field receives it, so the layout must contain
    // lulabiesClock.
    view = Utils.findRequiredView(source, R.id.lulabiesClock, "method 'onViewClicked'");
    clockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LullabiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw, so the listeners are never detached
    // twice.
    this.target = null;

    target.lullabiesStopPlayButton = null;
    target.timeSeekBar = null;
    target.currentTimeTextView = null;
    target.endTimeTextView = null;
    target.recyclerView = null;
    target.clockTimeTextView = null;

    stopPlayButtonView.setOnClickListener(null);
    stopPlayButtonView = null;
    clockTimeView.setOnClickListener(null);
    clockTimeView = null;
    clockView.setOnClickListener(null);
    clockView = null;
  }
}
