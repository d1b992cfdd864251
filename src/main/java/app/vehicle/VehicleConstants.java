/*
 * Fixed build values for the vehicle module: debug flag off, application id, release build type.
 */
package app.vehicle;

/**
 * The final class VehicleConstants.
 */
public final class VehicleConstants {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.quamerel.fms.driver.vehicle";
  public static final String BUILD_TYPE = "release";
}
