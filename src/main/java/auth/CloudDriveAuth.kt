/*
 * Maps cloud-drive permissions to two-digit operation codes and checks items against them.
 */
package auth

import com.lorrovex.hyxs.databean.CloudDriveItem

/**
 * Cloud-drive permissions by their operation codes (written from the callers: CloudDriveFragment,
 * CloudFileMenuPopup). An item carries its granted operations in itemAuthorityInfo; a permission
 * holds when one of those entries lists the code in its Operation field.
 */
enum class CloudDriveAuth(val code: String) {
    /**
     * Codes are matched as exact strings, so "1" would not match AUTH_VIEW_01.
     */
    AUTH_VIEW_01("01"),
    AUTH_DOWNLOAD_02("02"),
    AUTH_COLLABORATION_03("03"),
    AUTH_SHARE_04("04"),
    AUTH_COPY_05("05"),
    AUTH_CUT_06("06"),
    AUTH_RENAME_07("07"),
    AUTH_DELETE_08("08"),
    AUTH_TAG_09("09"),
    AUTH_REMARK_10("10"),
    AUTH_NEW_FOLDER_11("11"),
    AUTH_UPLOAD_12("12"),
}

/**
 * Operation may hold several comma-separated codes, and spaces are trimmed, so "01, 05" grants
 * view and copy. An item with no authority entries holds no permission.
 */
fun hasAuth(item: CloudDriveItem, auth: CloudDriveAuth): Boolean =
    item.itemAuthorityInfo.any { info -> info.operation.split(',').any { it.trim() == auth.code } }

/** Splits [items] into those holding [auth] and those lacking it. */
fun <T : CloudDriveItem> partitionByAuth(items: List<T>, auth: CloudDriveAuth): Pair<List<T>, List<T>> =
    items.partition { hasAuth(it, auth) }
