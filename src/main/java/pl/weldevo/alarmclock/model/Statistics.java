/*
 * Realm record for one sleep-statistics entry, holding a date, a snooze value and a snooze time,
 * the length of sleep, two ratings and dream notes. The setters check no units or ranges, so
 * callers decide what date and lengthOfSleep contain.
 */
package pl.weldevo.alarmclock.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Statistics extends RealmObject {
    @PrimaryKey
    private long id;
    private long date;
    private int snooze;
    private int snoozeTime;
    private long lengthOfSleep;
    /**
     * ratingSleep and ratingDream are independent ints, and their setters enforce no bounds.
     */
    private int ratingSleep;
    private int ratingDream;
    private String notesDream;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getSnooze() {
        return snooze;
    }

    public void setSnooze(int snooze) {
        this.snooze = snooze;
    }

    public int getSnoozeTime() {
        return snoozeTime;
    }

    public void setSnoozeTime(int snoozeTime) {
        this.snoozeTime = snoozeTime;
    }

    public long getLengthOfSleep() {
        return lengthOfSleep;
    }

    public void setLengthOfSleep(long lengthOfSleep) {
        this.lengthOfSleep = lengthOfSleep;
    }

    public int getRatingSleep() {
        return ratingSleep;
    }

    public void setRatingSleep(int ratingSleep) {
        this.ratingSleep = ratingSleep;
    }

    public int getRatingDream() {
        return ratingDream;
    }

    public void setRatingDream(int ratingDream) {
        this.ratingDream = ratingDream;
    }

    public String getNotesDream() {
        return notesDream;
    }

    public void setNotesDream(String notesDream) {
        this.notesDream = notesDream;
    }

    /**
     * Builds a debug string that lists every field; notesDream is wrapped in quotes and prints as
     * null when unset.
     */
    @Override
    public String toString() {
        return "Statistics{" +
                "id=" + id +
                ", date=" + date +
                ", snooze=" + snooze +
                ", snoozeTime=" + snoozeTime +
                ", lengthOfSleep=" + lengthOfSleep +
                ", ratingSleep=" + ratingSleep +
                ", ratingDream=" + ratingDream +
                ", notesDream='" + notesDream + '\'' +
                '}';
    }
}
