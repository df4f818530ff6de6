package com.lorrovex.hyxs.api

/**
 * 获取版本，科目和课程
 */
val GetVerandKMAndcalssRequest = {
    ApiRequestForOutdated("GetVerandKMAndcalss.ashx")
}
