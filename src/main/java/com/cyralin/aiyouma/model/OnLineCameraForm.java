/*
 * Holds a status code, message, a list of Camera and a PageDefault, with package-private fields
 * and getters only.
 */
package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

public class OnLineCameraForm {
    int code;
    String message;
    List<Camera> info;
    PageDefault pagedefault;

    /**
     * A null list gives a new empty list on each call, never stored, so additions to it are lost.
     */
    public List<Camera> getInfo() {
        return info==null?new ArrayList<Camera>():info;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PageDefault getPagedefault() {
        return pagedefault;
    }
}
