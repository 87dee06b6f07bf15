package com.zensavia.sds;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zensavia.ssd.fe.china1";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodEngineer";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "Engineer";
  public static final String BUILD_TIME = "2023-03-08T01:25Z";
  public static final String INITIAL = "prod";
  public static final String ENVIRONMENT_ENUM = "production";
  public static final String SERVER_URL = "https://tenant.service.example/api/";
  public static final String FLAVOR_enviroment = "prod";
  public static final String DOMAIN_NAME_URL = "service.example/api/";
  public static final String FLAVOR_role = "engineer";
}
