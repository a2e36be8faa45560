/*
 * Exposes the package's custom permission name as a compile-time string constant.
 */
package io.ionic.rhythm;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="io.ionic.rhythm.permission.C2D_MESSAGE";
  }
}
