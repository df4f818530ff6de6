package com.lorrovex.hyxs.api

/**
 * 上传文件.
 */
internal object ApiServiceAddressForOutdatedUploadFile :
    () -> ApiRequestForOutdated by ({ ApiRequestForOutdated("UploadFile.ashx", "fileName","UploadFolder","UploadBuffer") })
