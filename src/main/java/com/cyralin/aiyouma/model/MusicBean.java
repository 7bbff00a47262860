/*
 * Serializable holder of four values, one int id and three strings, each with a plain getter and
 * setter that do no checks, so any of the strings may be null.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

public class MusicBean implements Serializable{
    private String musictsort;
    private String musictview;
    /**
     * An int, so it defaults to 0 when never set, and an unset id can't be told from a real 0.
     */
    private int musictypeid;
    private String musictypename;

    public int getMusictypeid() {
        return musictypeid;
    }

    public void setMusictypeid(int musictypeid) {
        this.musictypeid = musictypeid;
    }



    public String getMusictview() {
        return musictview;
    }

    public void setMusictview(String musictview) {
        this.musictview = musictview;
    }

    public String getMusictypename() {
        return musictypename;
    }

    public void setMusictypename(String musictypename) {
        this.musictypename = musictypename;
    }

    public String getMusictsort() {
        return musictsort;
    }

    public void setMusictsort(String musictsort) {
        this.musictsort = musictsort;
    }
}
