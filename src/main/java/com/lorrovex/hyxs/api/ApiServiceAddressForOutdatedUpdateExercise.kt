package com.lorrovex.hyxs.api

/**
 * 提交练习答案.
 */
internal object ApiServiceAddressForOutdatedUpdateExercise :
    () -> ApiRequestForOutdated by ({ ApiRequestForOutdated("UpdateExercise.ashx", "relkey", "istrue", "answer", "tmkey", "Alltmkey") })
