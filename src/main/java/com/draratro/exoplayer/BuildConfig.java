package com.draratro.exoplayer;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.draratro.exoplayer";
  public static final String BUILD_TYPE = "release";
  public static final String EXO_PLAYER_VERSION = "2.19.1";
  public static final String VERSION_NAME = "2.10.1-BX-79-v2";
}
