/*
 * Fixed build values for the user module: debug flag off, application id, release build type.
 */
package app.user;

/**
 * The final class UserConstants.
 */
public final class UserConstants {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.quamerel.fms.driver.user";
  public static final String BUILD_TYPE = "release";
}
