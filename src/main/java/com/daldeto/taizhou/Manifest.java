/*
 * Holds the app's custom permission name for push messages as a string constant.
 */
package com.daldeto.taizhou;

/**
 * 扩充 manifest 配置
 */
public final class Manifest {
    public static final class permission { //极光推送权限
        public static final String JPUSH_MESSAGE = "com.daldeto.taizhou.permission.JPUSH_MESSAGE";
    }
}
