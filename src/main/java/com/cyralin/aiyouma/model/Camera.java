package com.cyralin.aiyouma.model;

import java.io.Serializable;

/**
 * A photographer of the shop (the camera team). It is handed to the photographer page in an
 * Intent, so it is Serializable.
 */
public class Camera implements Serializable {

    private String id;
    private String nickname;
    /** Picture address, level title ("首席摄影师") and a short introduction. */
    private String avatar;
    private String level;
    private String intro;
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

    public String getAvatar() {
        return avatar;
    }

    public String getLevel() {
        return level;
    }

    public String getIntro() {
        return intro;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
