/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.dorvalix.outsource;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dorvalix.outsource.permission.JPUSH_MESSAGE";
  }
}
