package net.bradalin.android.timeago;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "net.bradalin.android.timeago";
  public static final String BUILD_TYPE = "release";
}
