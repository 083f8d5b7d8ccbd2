package com.rallalio.urdu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rallalio.urdu";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "24.06.17";
  public static final int VERSION_CODE = 10;
}
