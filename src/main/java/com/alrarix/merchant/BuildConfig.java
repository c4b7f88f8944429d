package com.alrarix.merchant;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alrarix.merchant";
  public static final String BUILD_TYPE = "v2_0_0";
  public static final String FLAVOR = "anzhi";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2.0.0";
}
