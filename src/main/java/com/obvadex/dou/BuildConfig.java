package com.obvadex.dou;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  @Deprecated
  public static final String APPLICATION_ID = "com.obvadex.dou";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10001;
  public static final String VERSION_NAME = "1.0.1";
  public static final String APP_IDENTIFICATION = "zfxhz";
  public static final boolean HTTP_DEBUG = true;
  public static final String HTTP_AWARD = "https://award.dev.studio.example/";
  public static final String HTTP_GAME_URL = "https://recharge.dev.xg.studio.example/zfxhz/index.html";
  public static final String HTTP_H5 = "https://recharge-web.dev.studio.example/zfxhz/index.html#/";
  public static final String HTTP_LUCK_GOLD = "https://luck-score.dev.studio.example/luck/";
  public static final String AD_CONFIG = "zfxhz-adConfig-V2-dev";
  public static final String BASE_CONFIG_URL = "https://monetization.studio.example/rule/v1/calculate/";
  public static final String BASE_RULE_URL = "-dev";
  public static final String LIBRARY_PACKAGE_NAME = "com.obvadex.dou";
  public static final String LOGIN_URL = "https://monetization.dev.studio.example/";
  public static final String TASK_URL = "https://xtasks.dev.studio.example/xtasks/";
  public static final String UNITY3D_BASE_HTTP = "https://zfxhz.dev.studio.example/";
}
