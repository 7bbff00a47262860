package com.cyralin.aiyouma.model;

import java.io.Serializable;

/**
 * A photographer of the shop (the camera team). It is handed to the photographer page in an
 * Intent, so it is Serializable.
 */
public class Camera implements Serializable {

    private String id;
    private String nickname;
    /**
     * Whether the camera is ticked in the filter popup; local UI state.
     */
    private boolean selected;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
