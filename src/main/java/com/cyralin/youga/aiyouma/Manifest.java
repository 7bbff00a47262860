/*
 * Permission name constants: an app-scoped push message permission and the platform APN-settings
 * permission.
 */
package com.cyralin.youga.aiyouma;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.cyralin.youga.aiyouma.permission.JPUSH_MESSAGE";
    public static final String WRITE_APN_SETTINGS = "android.permission.WRITE_APN_SETTINGS";
  }
}
