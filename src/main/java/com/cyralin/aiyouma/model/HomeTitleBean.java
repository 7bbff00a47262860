package com.cyralin.aiyouma.model;

/**
 * One tile of a home page's category or tool grid, built on the client: a title with either a
 * remote icon (imageurl) and a category id, or a bundled icon (url, a drawable resource id).
 */
public class HomeTitleBean {

    private String title;
    private String imageurl;
    private String id;
    /**
     * Drawable resource id of the tile's icon.
     */
    private int url;

    public HomeTitleBean(String title, String imageurl, String id) {
        this.title = title;
        this.imageurl = imageurl;
        this.id = id;
    }

    public HomeTitleBean(String title, int url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getId() {
        return id;
    }

    public int getUrl() {
        return url;
    }
}
