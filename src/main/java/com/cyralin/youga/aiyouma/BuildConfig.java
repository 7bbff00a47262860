package com.cyralin.youga.aiyouma;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyralin.youga.aiyouma";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "WanDouJia";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "1.1.0";
  public static final String API_SERVER_URL = "https://service-one.example/index.php?";
  public static final String API_WEDDING_URL = "https://service-two.example/index.php?";
  public static final boolean LOG_DEBUG = false;
}
