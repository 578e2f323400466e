/*
 * Realm record for a ringtone, which Alarm and Settings point to through their ringtone links.
 * Besides title and songPatch it keeps three independent flags: user song, bought and Spotify
 * song. Nothing here keeps those flags mutually exclusive.
 */
package pl.weldevo.alarmclock.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Ringtone extends RealmObject {
    @PrimaryKey
    private long id;

    private String title;
    private String songPatch;
    private boolean isUserSong;
    private boolean isBuy;
    private boolean isSpotifySong;

    public long getId() {
        return id;
    }

    public boolean isUserSong() {
        return isUserSong;
    }

    /**
     * Boolean fields named isX get setters without the prefix, so setUserSong writes isUserSong.
     */
    public void setUserSong(boolean userSong) {
        isUserSong = userSong;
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

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public boolean isSpotifySong() {
        return isSpotifySong;
    }

    public void setSpotifySong(boolean spotifySong) {
        isSpotifySong = spotifySong;
    }
}
