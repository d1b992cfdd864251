/*
 * Maps each data-binding variable name to a fixed int id. Generated bindings and setVariable calls
 * identify variables by these ids rather than by name.
 */
package com.quamerel.fms.driver;

/**
 * Data-binding variable and property ids, one table for every module's layouts and screens.
 */
public class BR {
  /**
   * Id 0 is reserved for _all, which stands for every property at once; the base mapper's
   * convertBrIdToString names only this id.
   */
  public static final int _all = 0;
  /**
   * Ids follow the alphabetical order of names from 1, so adding a variable shifts later ids; code
   * should use the constants, not the numbers.
   */
  public static final int analysis = 1;
  public static final int checkedChangeListener = 2;
  public static final int checkedListener = 3;
  public static final int click = 4;
  public static final int clickHandler = 5;
  public static final int clickRight = 6;
  public static final int clickRightListener = 7;
  public static final int data = 8;
  public static final int engineStatus = 9;
  public static final int eventViewModel = 10;
  public static final int handler = 11;
  public static final int headerClick = 12;
  public static final int headerModel = 13;
  public static final int imageData = 14;
  public static final int info = 15;
  public static final int listener = 16;
  public static final int navigationHandler = 17;
  public static final int presenter = 18;
  public static final int shareEntity = 19;
  public static final int state = 20;
  public static final int taskOnClick = 21;
  public static final int vehiche = 22;
  public static final int vehicleInfoViewModel = 23;
  public static final int vehicleShareEntity = 24;
  public static final int viewModel = 25;
  public static final int vm = 26;
}
