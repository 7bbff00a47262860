/*
 * Bundles an album's name, cover image, share url and content text as four strings in a
 * Serializable bean. Each getter returns the stored value unchanged, so any field may be null
 * until its setter runs.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

public class AlbumShareInfoBean implements Serializable {

    private String albumname;
    private String coverimg;
    private String shareurl;
    private String albumcontent;

    public String getAlbumname() {
        return albumname;
    }

    public void setAlbumname(String albumname) {
        this.albumname = albumname;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getAlbumcontent() {
        return albumcontent;
    }

    public void setAlbumcontent(String albumcontent) {
        this.albumcontent = albumcontent;
    }
}
