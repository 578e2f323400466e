/*
 * Realm record for settings that holds a DisableAlarm link, a Ringtone link, a sleep hour and
 * minute, and a snooze time. Its ringtone, disableAlarm and snoozeTime fields match those on
 * Alarm. Every field keeps its Java default, null for links and zero for numbers, until it is set.
 */
package pl.weldevo.alarmclock.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Settings extends RealmObject {
    @PrimaryKey
    private long id;
    private DisableAlarm disableAlarm;
    private Ringtone ringtone;
    /**
     * The hour and the minute are two separate ints with no range check, like Alarm's hour and
     * minute.
     */
    private int hourToSleep;
    private int minutesToSleep;
    private int snoozeTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public DisableAlarm getDisableAlarm() {
        return disableAlarm;
    }

    public void setDisableAlarm(DisableAlarm disableAlarm) {
        this.disableAlarm = disableAlarm;
    }

    public Ringtone getRingtone() {
        return ringtone;
    }

    public void setRingtone(Ringtone ringtone) {
        this.ringtone = ringtone;
    }

    public int getHourToSleep() {
        return hourToSleep;
    }

    public void setHourToSleep(int hourToSleep) {
        this.hourToSleep = hourToSleep;
    }

    public int getMinutesToSleep() {
        return minutesToSleep;
    }

    public void setMinutesToSleep(int minutesToSleep) {
        this.minutesToSleep = minutesToSleep;
    }

    public int getSnoozeTime() {
        return snoozeTime;
    }

    public void setSnoozeTime(int snoozeTime) {
        this.snoozeTime = snoozeTime;
    }
}
