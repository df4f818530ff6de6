package com.lorrovex.hyxs.api

/**
 * 上传朋友圈聊天.
 */
internal object ApiServiceAddressForOutdatedUploadFriendPage :
    () -> ApiRequestForOutdated by ({ ApiRequestForOutdated("UploadFriendPage.ashx", "key", "buffer") })
