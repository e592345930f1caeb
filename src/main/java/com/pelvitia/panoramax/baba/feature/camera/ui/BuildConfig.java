package com.pelvitia.panoramax.baba.feature.camera.ui;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.pelvitia.panoramax.baba.feature.camera.ui";
  public static final String BUILD_TYPE = "debug";
}
