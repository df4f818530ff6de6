/*
 * Maps each constant to its full Android manifest permission name, held in `permission`, so
 * callers can name a permission without a raw string.
 */
package com.lorrovex.hyxs.utils

enum class AndroidPermission(val permission: String) {
    NOTIFICATION_SERVICE("android.permission.NOTIFICATION_SERVICE"),
    READ_PHONE_STATE("android.permission.READ_PHONE_STATE"),
    READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE"),
    WRITE_EXTERNAL_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE"),
    /**
     * On Android, MANAGE_EXTERNAL_STORAGE and REQUEST_INSTALL_PACKAGES are special-access
     * permissions, granted through system settings rather than the usual runtime permission
     * dialog.
     */
    MANAGE_EXTERNAL_STORAGE("android.permission.MANAGE_EXTERNAL_STORAGE"),
    ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    ACCESS_COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION"),
    RECORD_AUDIO("android.permission.RECORD_AUDIO"),
    CAMERA("android.permission.CAMERA"),
    REQUEST_INSTALL_PACKAGES("android.permission.REQUEST_INSTALL_PACKAGES")
}
