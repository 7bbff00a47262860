/*
 * Carries one album's id, name, type id and its cover, background and logo image strings as a
 * Serializable bean with a getter and setter per field. Getters return stored values as they are,
 * so string fields may be null until set.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

public class AlbumDelBean implements Serializable {

    private String coverbgimg;

    public String getCoverbgimg() {
        return coverbgimg;
    }

    public void setCoverbgimg(String coverbgimg) {
        this.coverbgimg = coverbgimg;
    }

    private String typeid;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    private String coverbgurl;

    public String getCoverbgurl() {
        return coverbgurl;
    }

    public void setCoverbgurl(String coverbgurl) {
        this.coverbgurl = coverbgurl;
    }

    /**
     * Primitive int, so an unset id reads 0 and cannot be told apart from an id of 0.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String albumname;

    public String getAlbumname() {
        return albumname;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    private String coverimg;

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    private String logoimg;

    public String getLogoimg() {
        return logoimg;
    }

    public void setLogoimg(String logoimg) {
        this.logoimg = logoimg;
    }
}
