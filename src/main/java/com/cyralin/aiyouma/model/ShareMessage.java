/*
 * Serializable holder of a share URL, title, text and image string, read through getters only with
 * no null handling.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

public class ShareMessage implements Serializable {
    String shareURL;
    String shareTitle;
    String shareText;
    String shareImage;

    public String getShareURL() {
        return shareURL;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareText() {
        return shareText;
    }

    public String getShareImage() {
        return shareImage;
    }
}
