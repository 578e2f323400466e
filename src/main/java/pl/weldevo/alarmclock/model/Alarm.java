/*
 * Defines a Realm-persisted alarm. It holds the time of day, the active days, the snooze time, an
 * on/off flag and notes, plus links to a Ringtone record and a DisableAlarm record. The days are
 * stored as a JSON string, and the days getter and setter convert through Gson, so callers only
 * ever handle a boolean array.
 */
package pl.weldevo.alarmclock.model;

import com.google.gson.Gson;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Alarm extends RealmObject {
    @PrimaryKey
    private long id;

    private int hour;
    private int minute;
    // JSON-encoded boolean array of the days the alarm is active
    private String days;
    private Ringtone ringtone;
    private int snoozeTime;
    private DisableAlarm disableAlarm;
    private boolean activeAlarm;
    private String notes;

    /**
     * Realm needs a public no-argument constructor to build instances when it reads results.
     */
    public Alarm() {
    }

    /**
     * Returns the primary key's field name so queries can use it without repeating the literal; it
     * must change if the id field is renamed.
     */
    public static String getIdName() {
        return "id";
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * Parses the stored JSON on every call, so the returned array is a new copy and changes to it
     * are not saved until setDays is called again. Before any setDays call the field is null, and
     * Gson then returns null.
     */
    public boolean[] getDays() {
        Gson gson = new Gson();
        return gson.fromJson(days, boolean[].class);
    }

    public void setDays(boolean[] days) {
        this.days = new Gson().toJson(days);
    }

    public Ringtone getRingtone() {
        return ringtone;
    }

    public void setRingtone(Ringtone ringtone) {
        this.ringtone = ringtone;
    }

    public int getSnoozeTime() {
        return snoozeTime;
    }

    public void setSnoozeTime(int snoozeTime) {
        this.snoozeTime = snoozeTime;
    }

    public DisableAlarm getDisableAlarm() {
        return disableAlarm;
    }

    public void setDisableAlarm(DisableAlarm disableAlarm) {
        this.disableAlarm = disableAlarm;
    }

    public boolean isActiveAlarm() {
        return activeAlarm;
    }

    public void setActiveAlarm(boolean activeAlarm) {
        this.activeAlarm = activeAlarm;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public String toString() {
        // Prints days as the raw JSON string, not as the parsed array.
        return "Alarm{" +
                "id=" + id +
                ", hour=" + hour +
                ", minute=" + minute +
                ", days='" + days + '\'' +
                ", ringtone=" + ringtone +
                ", snoozeTime=" + snoozeTime +
                ", disableAlarm=" + disableAlarm +
                ", activeAlarm=" + activeAlarm +
                ", notes='" + notes + '\'' +
                '}';
    }
}
