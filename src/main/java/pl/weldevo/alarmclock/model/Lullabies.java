/*
 * Realm record for a lullaby with a title, a songPatch string and a purchase flag, keyed by a
 * numeric id. It has the same fields as Ringtone except the user-song and Spotify flags.
 */
package pl.weldevo.alarmclock.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Lullabies extends RealmObject {
    @PrimaryKey
    private long id;
    private String title;
    private String songPatch;
    private boolean isBuy;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSongPatch() {
        return songPatch;
    }

    public void setSongPatch(String songPatch) {
        this.songPatch = songPatch;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }
}
