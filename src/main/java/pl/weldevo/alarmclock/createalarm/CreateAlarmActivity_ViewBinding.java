/*
 * Binds CreateAlarmActivity's views on top of the base binding. It assigns the fragment container,
 * the option list and the bottom OK image into the activity's fields. The OK view forwards
 * debounced clicks to the activity's no-argument onViewClicked. unbind throws if the bindings were
 * already cleared. Otherwise it nulls the three fields, removes the click listener, and then lets
 * the base binding unbind.
 */
package pl.weldevo.alarmclock.createalarm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.alarmclock.base.ui.BaseActivity_ViewBinding;
import pl.weldevo.alarmclock.unicorn.R;

public class CreateAlarmActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateAlarmActivity target;

  private View bottomOkButtonView;

  public CreateAlarmActivity_ViewBinding(final CreateAlarmActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.alarmFragment = Utils.c(source, R.id.alarmFragment, "field 'alarmFragment'", FrameLayout.class);
    target.mainListView = Utils.c(source, R.id.mainListView, "field 'mainListView'", ListView.class);
    // The same view is stored as a field and also given the click handler.
    view = Utils.findRequiredView(source, R.id.bottomOkButton, "field 'bottomOkButton' and method 'onViewClicked'");
    target.bottomOkButton = Utils.a(view, R.id.bottomOkButton, "field 'bottomOkButton'", ImageView.class);
    bottomOkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw before the base class is asked to unbind
    // again.
    CreateAlarmActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.alarmFragment = null;
    target.mainListView = null;
    target.bottomOkButton = null;

    bottomOkButtonView.setOnClickListener(null);
    bottomOkButtonView = null;
    super.unbind();
  }
}
