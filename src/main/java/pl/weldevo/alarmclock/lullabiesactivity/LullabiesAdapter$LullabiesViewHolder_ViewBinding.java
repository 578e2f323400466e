/*
 * Binds the row's lullabiesListTextView in the constructor and clears it in unbind. The target is
 * nulled on the first unbind, so a second call throws IllegalStateException instead of clearing
 * twice.
 */
package pl.weldevo.alarmclock.lullabiesactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.unicorn.R;

public class LullabiesAdapter$LullabiesViewHolder_ViewBinding implements Unbinder {
  private LullabiesAdapter.LullabiesViewHolder target;

  public LullabiesAdapter$LullabiesViewHolder_ViewBinding(LullabiesAdapter.LullabiesViewHolder target,
      View source) {
    this.target = target;

    target.lullabiesListTextView = Utils.c(source, R.id.lullabiesListTextView, "field 'lullabiesListTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LullabiesAdapter.LullabiesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lullabiesListTextView = null;
  }
}
