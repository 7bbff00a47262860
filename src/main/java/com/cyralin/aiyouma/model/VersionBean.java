/*
 * Holds one app version record: download URL, build and version numbers, app name, description, a
 * result code and a forced-update flag. Only isForcibly has a setter, so the other fields can be
 * read through this class but not set through it.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

/**
 * 类名称: VersionBean <BR>
 */
public class VersionBean implements Serializable {
    /**
     * Kept as a String, not a boolean, so callers must compare its text rather than test it as a
     * flag.
     */
    private String isForcibly;
    private String appurl;
    private int build;
    private String version;
    private String appname;
    private String appdesc;
    private int code;

    public String getIsForcibly() {
        return isForcibly;
    }

    public void setIsForcibly(String isForcibly) {
        this.isForcibly = isForcibly;
    }


    /**
     * The int fields code and build start at 0 and have no setter here.
     */
    public int getCode() {
        return code;
    }

    /**
     * 属性 build的get方法
     *
     * @return
     */
    public int getBuild() {
        return build;
    }

    /**
     * 属性 version的get方法
     *
     * @return
     */
    public String getVersion() {
        return version;
    }

    /**
     * 属性 appname的get方法
     *
     * @return
     */
    public String getAppname() {
        return appname;
    }

    /**
     * 属性 appdesc的get方法
     *
     * @return
     */
    public String getAppdesc() {
        return appdesc;
    }

    /**
     * 属性 appurl的get方法
     *
     * @return
     */
    public String getAppurl() {
        return appurl;
    }
}
