package ru.calvovo.www.pressindex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ru.pressindex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pressindex";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "2.0.36";
  public static final String PREFS_NAME = "ru.pressindex.prefs.preference";
  public static final int HOST_TYPE = 0;
  public static final boolean NEED_SHOW_AUTH_SETTINGS = false;
  public static final boolean NEED_SHOW_MVD_PRODUCTION = false;
  public static final boolean NEED_SHOW_SELECT_AUTH_VARIANTS = false;
  public static final boolean PASSWORD_ENABLED = true;
  public static final boolean SUDIS_ENABLED = false;
}
