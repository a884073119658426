/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package cn.dorvovo.mobile;

public final class Manifest {
  public static final class Permission {
    public static final String MIPUSH_RECEIVE = "cn.dorvovo.mobile.permission.MIPUSH_RECEIVE";
  }
}
