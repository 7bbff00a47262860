/*
 * Holds one reply's add time and comment text, each with a getter and setter.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

public class SecondReplyBean implements Serializable {

    String addtime;
    String secondcomment;
    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getSecondcomment() {
        // Null maps to an empty string; getAddtime returns its value as stored.
        return secondcomment==null?"":secondcomment;
    }

    public void setSecondcomment(String secondcomment) {
        this.secondcomment = secondcomment;
    }
}
