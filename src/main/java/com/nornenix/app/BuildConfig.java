package com.nornenix.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.nornenix.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qiqi";
  public static final int VERSION_CODE = 83;
  public static final String VERSION_NAME = "2.1.10";
  public static final int App = 1;
}
