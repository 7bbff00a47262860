package com.cyralin.aiyouma.model;

import java.io.Serializable;

/**
 * Reply of albumphoto/albumadd (saving an album). It is handed back to the caller in a Bundle
 * under "albumdetil", so it is Serializable.
 */
public class AlbumInfoBean implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }
}
