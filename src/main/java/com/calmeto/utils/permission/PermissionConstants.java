/*
 * Request codes for permission requests, each one distinct so result callbacks can tell them
 * apart.
 */
package com.calmeto.utils.permission;

/**
 * 运行时权限请求码.
 */
public class PermissionConstants {

    public static final int DEFAULT_REQUEST = 100;
    public static final int REQUEST_CODE_PERMISSIONS = 101;
    public static final int COMMON_STORAGE_PERMISSION = 102;
    public static final int REQUEST_CODE = 10001;
}
