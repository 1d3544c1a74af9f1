/*
 * Exposes one location-service permission name as a compile-time string constant.
 */
package com.synedex.horse;

// 自动生成目录，不要编辑!
public final class Manifest {
  public static final class permission {
    public static final String BAIDU_LOCATION_SERVICE="android.permission.BAIDU_LOCATION_SERVICE";
  }
}
