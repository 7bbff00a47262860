/*
 * Parsed album-list reply; no getter here guards against null, so message and data may come back
 * null.
 */
package com.cyralin.aiyouma.model;

import java.util.List;

/**
 * Reply of albumphoto/albumlist: the member's albums.
 */
public class AlbumListBean {

    private int code;
    private String message;
    private List<AlbumDelBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<AlbumDelBean> getData() {
        return data;
    }
}
