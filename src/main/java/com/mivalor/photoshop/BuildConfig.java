package com.mivalor.photoshop;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.mivalor.photoshop";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "huawei";

  public static final int VERSION_CODE = 104;

  public static final String VERSION_NAME = "1.0.4";
}
