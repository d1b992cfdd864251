/*
 * Holds fixed build constants: debug off, the application id and the release build type.
 */
package app.config2;

/**
 * Build configuration values.
 */
public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.fms.driver.main";
  public static final String BUILD_TYPE = "release";
}
