/*
 * Fixed build values for the notify module: debug flag off, application id, release build type.
 */
package app.notify;

/**
 * The final class NotifyConstants.
 */
public final class NotifyConstants {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.quamerel.fms.driver.notify";
  public static final String BUILD_TYPE = "release";
}
