package com.dorvalix.outsource;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dorvalix.outsource";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 23;
  public static final String VERSION_NAME = "2.7.5";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = true;
  public static final boolean USE_CANARY = true;
}
