package org.lormerex.lormerex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.lormerex.lormerex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "coolapk";
  public static final int VERSION_CODE = 404;
  public static final String VERSION_NAME = "4.0.1 Beta";
  public static final String CHANNEL = "coolapk";
}
