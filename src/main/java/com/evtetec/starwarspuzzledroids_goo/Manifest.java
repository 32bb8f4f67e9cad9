/*
 * Holds the name of the custom permission for receiving push notifications under this package.
 */
package com.evtetec.starwarspuzzledroids_goo;

public final class Manifest {
  public static final class permission {
    /**
     * permission to receive push notifications
     */
    public static final java.lang.String C2D_MESSAGE="com.evtetec.starwarspuzzledroids_goo.permission.C2D_MESSAGE";
  }
}
