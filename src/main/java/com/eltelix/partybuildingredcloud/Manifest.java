/*
 * Collects permission name strings as constants in a nested permission class, so code can name
 * them by field.
 */
package com.eltelix.partybuildingredcloud;

public final class Manifest {
  /**
   * Most values share the prefix com.eltelix.guizhou.dangjian.party, which equals
   * BuildConfig.APPLICATION_ID.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.eltelix.guizhou.dangjian.party.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE = "com.eltelix.guizhou.dangjian.party.permission.JPUSH_MESSAGE";

    /**
     * Unlike its siblings, this name inserts a .push segment before .permission.
     */
    public static final String MESSAGE = "com.eltelix.guizhou.dangjian.party.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.eltelix.guizhou.dangjian.party.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.eltelix.guizhou.dangjian.party.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.eltelix.guizhou.dangjian.party.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.eltelix.guizhou.dangjian.party.permission.PUSH_WRITE_PROVIDER";

    /**
     * This is the one name that does not start with the application ID prefix.
     */
    public static final String RECEIVE_MSG = "com.eltelix.com.tyky.partybuildingredcloud.permission.RECEIVE_MSG";

    public static final String XGPUSH_RECEIVE = "com.eltelix.guizhou.dangjian.party.permission.XGPUSH_RECEIVE";
  }
}
