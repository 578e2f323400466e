/*
 * Realm record that Alarm and Settings point to through their disableAlarm links. It pairs a
 * string value with an integer difficulty under a numeric primary key and has only plain
 * accessors.
 */
package pl.weldevo.alarmclock.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DisableAlarm extends RealmObject {
    @PrimaryKey
    private long id;

    private int disableDifficult;
    private String disableAlarm;

    public String getDisableAlarm() {
        return disableAlarm;
    }

    public void setDisableAlarm(String disableAlarm) {
        this.disableAlarm = disableAlarm;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDisableDifficult() {
        return disableDifficult;
    }

    public void setDisableDifficult(int disableDifficult) {
        this.disableDifficult = disableDifficult;
    }
}
