/*
 * Runs the create-or-edit alarm screen. On creation it either loads the alarm whose id came in the
 * intent extras or asks the presenter to create a new one. The presenter hands the alarm back
 * through showAlarm, which fills a six-row option list. Tapping a row opens a time picker, a
 * dialog, or a picker fragment in the alarmFragment container. Fragments report back through the
 * SelectionListener callbacks, and each callback forwards the change to the presenter. The
 * awaitingResult, isEditMode and fromOption flags together decide whether back closes a fragment
 * or asks to save or discard.
 */
package pl.weldevo.alarmclock.createalarm;

import android.Manifest;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import lib.util.permission.PermissionUtils;
import pl.weldevo.alarmclock.broadcastreceiver.AlarmReceiver;
import pl.weldevo.alarmclock.core.mvp.BaseActivity2;
import pl.weldevo.alarmclock.dagger.WeldevoApplication;
import pl.weldevo.alarmclock.model.Alarm;
import pl.weldevo.alarmclock.premium.PremiumActivity;
import pl.weldevo.alarmclock.unicorn.R;
import pl.weldevo.alarmclock.utils.AlarmFormatter;
import pl.weldevo.alarmclock.utils.DialogHelper;
import pl.weldevo.alarmclock.utils.FragmentUtils;

/**
 * Screen for creating or editing a single alarm
 */

public class CreateAlarmActivity extends BaseActivity2<CreateAlarmPresenter> implements AlarmView,
        TimePickerDialog.OnTimeSetListener, SelectionListener {
    @Inject
    CreateAlarmPresenter presenter;
    FrameLayout alarmFragment;
    ListView mainListView;
    ImageView bottomOkButton;
    /**
     * Stays -1 until onCreate assigns a loaded or newly created id.
     */
    private long alarmId = -1;
    /**
     * True while a picker fragment is on screen, so that back pops the fragment instead of showing
     * the save dialog.
     */
    boolean awaitingResult;
    // true when an existing alarm was opened for editing
    boolean isEditMode;

    /**
     * Set by showAlarm. It is null before the presenter delivers an alarm and again after the back
     * dialog discards.
     */
    private Alarm alarm;

    /**
     * Becomes true once any option row is tapped and is never reset here. After that, even edit
     * mode shows the save prompt on back.
     */
    boolean fromOption=false;

    /**
     * Showing built-in ringtone list
     */
    private void showSoundPicker() {
        AlarmSoundFragment fragment = AlarmSoundFragment.newInstance();
        fragment.setContext(this);
        fragment.setListener(this);
        fragment.setRingtones(presenter.getRingtones());
        // The ringtone id is passed as the selected position, and the fragment compares it against
        // row indexes.
        fragment.setSelection(alarm.getRingtone().getTitle(), alarm.getRingtone().getId());
        awaitingResult = true;
        FragmentUtils.showFragment(fragmentManager, fragment, R.id.alarmFragment);
    }

    /**
     * Maps rows 0 to 5 to time, repeat days, sound, snooze, disable method and notes, in the same
     * order as the icons in setMainItems. It does nothing until showAlarm has set alarm. The time,
     * sound and notes cases clear awaitingResult again, because they add no fragment here that
     * back would pop.
     */
    private void onOptionSelected(int position) {
        if (alarm == null) return;
        Fragment fragment;
        awaitingResult = true;
        fromOption=true;

        switch (position) {
            case 0:
                awaitingResult = false;
                // The final false requests a 12-hour picker. The chosen time arrives in onTimeSet.
                TimePickerDialog tpd = new TimePickerDialog(this, android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this, alarm.getHour(),
                        alarm.getMinute(), false);
                tpd.show();
                break;
            case 1:
                fragment = RepeatFragment.newInstance();
                ((RepeatFragment) fragment).setChecked(alarm.getDays());
                ((RepeatFragment) fragment).setCallback(this);
                ((RepeatFragment) fragment).setLabels(getResources().getStringArray(R.array.daysListViewItems));
                FragmentUtils.showFragment(fragmentManager, fragment, R.id.alarmFragment);
                break;
            case 2:
                awaitingResult = false;

                showSoundDialog();

                break;
            case 3:
                fragment = SnoozeFragment.newInstance();
                ((SnoozeFragment) fragment).setCallback(this);
                ((SnoozeFragment) fragment).setLabels(getResources().getStringArray(R.array.snoozeListViewItems));
                ((SnoozeFragment) fragment).selectMinute(alarm.getSnoozeTime());
                FragmentUtils.showFragment(fragmentManager, fragment, R.id.alarmFragment);
                break;
            case 4:
                fragment = DisableFragment.newInstance();
                ((DisableFragment) fragment).setTextSize(getResources().getDisplayMetrics().heightPixels);
                ((DisableFragment) fragment).setContext(this);
                ((DisableFragment) fragment).setCallback(this);
                ((DisableFragment) fragment).setDisable(alarm.getDisableAlarm().getDisableAlarm(),
                        alarm.getDisableAlarm().getDisableDifficult());
                ((DisableFragment) fragment).setAlarms(presenter.getDisableAlarms());
                FragmentUtils.showFragment(fragmentManager, fragment, R.id.alarmFragment);
                break;
            case 5:
                awaitingResult = false;
                showNotesDialog(this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.create_alarm_activity;
    }

    @Override
    protected boolean hasMenuButton() {
        return false;
    }

    @Override
    protected boolean hasPlayUnicorn() {
        return false;
    }

    @Override
    protected CreateAlarmPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void injectDependencies() {
        ((WeldevoApplication) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Called by the picker fragments. It calls the superclass back handling directly, which skips
     * this class's save prompt. Clearing awaitingResult means a later back press is judged as
     * coming from the main list.
     */
    public void onFragmentClosed() {
        awaitingResult = false;
        super.onBackPressed();
    }

    public void onFragmentCancelled() {
        //Nothing
    }

    /**
     * When the package name equals a fixed value, a dialog offers a choice between built-in
     * ringtones and device music; any other package goes straight to the built-in list. Without
     * premium, the device-music button opens the premium screen. With premium, the music picker
     * opens only when checkPermission reports the storage write permission, and otherwise the
     * dialog stays open.
     */
    public void showSoundDialog() {
        if (getPackageName().equals("pl.weldevo.alarmclock.unicorn")) {
            final Dialog dialog = new Dialog(asContext());
            // A zero color makes the window background fully transparent.
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.sound_dialog);
            Button button1 = (Button) dialog.findViewById(R.id.button1);
            Button button2 = (Button) dialog.findViewById(R.id.button2);
            // if button is clicked, close the custom dialog
            button1.setOnClickListener(v -> {
                showSoundPicker();
                dialog.dismiss();
            });
            button2.setOnClickListener(v -> {
                if (isPremium) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlarmSoundUserFragment fragment = AlarmSoundUserFragment.newInstance();
                        fragment.setContext(this);
                        fragment.setListener(this);
                        fragment.setRingtones(presenter.getRingtones());
                        fragment.setSelection(alarm.getRingtone().getTitle(), alarm.getRingtone().getId());
                        awaitingResult = true;
                        FragmentUtils.showFragment(fragmentManager, fragment, R.id.alarmFragment);
                        dialog.dismiss();
                    }
                } else {
                    startActivity(new Intent(asContext(), PremiumActivity.class));
                }
            });
            dialog.show();
        } else {
            showSoundPicker();
        }
    }

    //Custom dialog for note
    public void showNotesDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        builder.a(context.getResources().getString(R.string.notes));
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setTextColor(context.getResources().getColor(R.color.purple));
        input.setText(alarm.getNotes());
        builder.b(input);
        builder.b("OK", (dialog, which) -> presenter.saveNotes(input.getText().toString()));
        builder.a("Cancel", (dialog, which) -> dialog.cancel());
        builder.c();
    }

    @Override
    public void onDisableSelected(String disableAlarm, int difficulty) {
        presenter.setDisableAlarm(disableAlarm, difficulty);
    }

    @Override
    public void onSoundSelected(String title, long pos) {
        presenter.setRingtone(title, pos);
    }

    @Override
    public void onUserSoundSelected(String title, String songPath) {
        presenter.setUserRingtone(title, songPath);
    }

    @Override
    public void showAlarm(Alarm alarm) {
        this.alarm = alarm;
        setMainItems(new String[]{AlarmFormatter.formatTime(alarm.getHour(), alarm.getMinute()),
                AlarmFormatter.formatDays(alarm.getDays(), this), alarm.getRingtone().getTitle(), alarm.getSnoozeTime() + " " +
                getString(R.string.minutes), alarm.getDisableAlarm().getDisableAlarm(), alarm.getNotes()});
    }

    /**
     * Pairs label s with description s and icon s, so descri and icons must each have at least as
     * many entries as the label array or indexing throws. The adapter and the click listener are
     * rebuilt on every showAlarm.
     */
    public void setMainItems(String[] descri) {
        int[] icons = new int[]{R.drawable.btn_set_alarm, R.drawable.btn_set_repeat, R.drawable.btn_set_sound,
                R.drawable.btn_set_snooze, R.drawable.btn_disable_alarm, R.drawable.btn_add_note
        };
        String[] labels = getResources().getStringArray(R.array.mainFragmentListViewItems);
        List<MainItem> items = new LinkedList<>();
        for (int s = 0; s < labels.length; s++) {
            items.add(new MainItem(labels[s], descri[s], icons[s]));
        }
        MainListAdapter adapter = new MainListAdapter(this, items);
        mainListView.setAdapter(adapter);

        mainListView.setOnItemClickListener((parent, view, position, id) -> onOptionSelected(position));
    }

    @Override
    public void onDaysSelected(boolean[] days) {
        presenter.setDays(days, alarmId);
    }

    /**
     * Uses the first true flag in the order 5, 10, 15, 20 and 30 minutes. For example, {false,
     * false, true, ...} gives 15, and no true flag among the first five gives 0. The array needs
     * at least five entries whenever the earlier ones are false.
     */
    @Override
    public void onSnoozeSelected(boolean[] minutes) {
        if (minutes[0])
            presenter.setSnoozeTime(5, alarmId);
        else if (minutes[1])
            presenter.setSnoozeTime(10, alarmId);
        else if (minutes[2])
            presenter.setSnoozeTime(15, alarmId);
        else if (minutes[3])
            presenter.setSnoozeTime(20, alarmId);
        else if (minutes[4])
            presenter.setSnoozeTime(30, alarmId);
        else
            presenter.setSnoozeTime(0, alarmId);
    }

    /**
     * With a fragment open, the flag is cleared and the fragment is popped. Otherwise, a new alarm
     * or one where any option was used gets a save dialog. Confirming broadcasts to AlarmReceiver
     * and finishes, and declining discards the edits or deletes the new alarm. An edited alarm
     * with no option used simply goes back.
     */
    @Override
    public void onBackPressed() {
        if (awaitingResult || !isEditMode || fromOption) {
            if (!awaitingResult) {
                DialogHelper.showConfirmDialog(this, R.string.save, R.drawable.btn_set_alarm,
                        (dialog, which) -> {
                            dialog.dismiss();
                            Intent intent = new Intent("sendBroadcast");
                            intent.setClass(this, AlarmReceiver.class);
                            sendBroadcast(intent);
                            Log.d("devuser", "okButtonClick: ");
                            finish();
                            finish();
                        },
                        (dialog, which) -> {
                            // Clearing alarm makes onOptionSelected ignore any further row tap.
                            alarm = null;
                            if (isEditMode)
                                presenter.discardChanges();
                            else
                                presenter.deleteAlarm(alarmId);
                            dialog.dismiss();
                            finish();
                        });
                return;
            }
            awaitingResult = false;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any extras bundle counts as edit mode. If the id key is missing, getLong returns 0 and
        // that id is loaded.
        boolean isEdit = false;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            alarmId = bundle.getLong("open_alarm_id");
            presenter.loadAlarm(alarmId, this);
            isEdit = true;
        } else {
            alarmId = presenter.createAlarm(this);
        }
        this.isEditMode=isEdit;
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy on every destroy, including a configuration change.
        presenter.closeAlarm(alarmId);
        super.onDestroy();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
        presenter.setTime(hourOfDay, minuteOfHour, alarmId);
    }

    /**
     * Handler for the bottom OK button. It broadcasts to AlarmReceiver and finishes without
     * showing the save prompt.
     */
    public void onViewClicked() {
        Intent intent = new Intent("sendBroadcast");
        intent.setClass(this, AlarmReceiver.class);
        sendBroadcast(intent);
        this.finish();
    }
}
