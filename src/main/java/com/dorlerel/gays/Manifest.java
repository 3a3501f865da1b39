/*
 * Exposes one app-specific permission name as a constant for code to reference.
 */
package com.dorlerel.gays;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="best.gay.dating.apps.flirt.dorlerel.permission.C2D_MESSAGE";
  }
}
