package com.eltelix.partybuildingredcloud;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final boolean LOG_DEBUG = false;

  public static final String APPLICATION_ID = "com.eltelix.guizhou.dangjian.party";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "dangjian";

  public static final int VERSION_CODE = 10023;

  public static final String VERSION_NAME = "v2.1.5.1008.7";

  public static final String upgradeId = "YOUR_UPGRADE_ID";

  public static final String WX_AppID = "YOUR_WX_APP_ID";

  public static final String WX_AppSecret = "YOUR_WX_APP_SECRET";

  public static final String BAIDU_API_KEY = "YOUR_BAIDU_API_KEY";
}
