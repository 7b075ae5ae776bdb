package net.telrario.appstore;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "net.telrario.appstore";
  @Deprecated
  public static final String APPLICATION_ID = "net.telrario.appstore";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.1.0";
}
