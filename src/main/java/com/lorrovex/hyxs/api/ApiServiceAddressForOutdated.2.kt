package com.lorrovex.hyxs.api

/**
 * Legacy ".ashx" endpoints, each built on first use together with its parameter names.
 */
object ApiServiceAddressForOutdated {

    /**
     * 班级通知
     */
    val GetClassInfo: ApiRequestForOutdated by lazy {
        // Each property is built with Kotlin's default lazy mode, which is synchronized.
        // Concurrent first reads therefore share one instance, and an endpoint that is never used
        // is never built.
        ApiRequestForOutdated("GetClassInfo.ashx", "relkey", "org", "index", "size")
    }

    val GetClassORkm: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetClassORkm.ashx", "type")
    }

    val GetCompleteCourseComment: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetCompleteCourseComment.ashx", "relkey", "key")
    }

    val GetCompleteCourseToFamiliy: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetCompleteCourseToFamiliy.ashx", "relkey", "index", "size")
    }

    val GetContactsById: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetContactsById.ashx", "id")
    }

    val GetCourseTable: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetCourseTable.ashx", "relkey", "name")
    }

    val GetCourseTableIndex: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetCourseTableIndex.ashx", "relkey")
    }

    val GetDataByIdName: ApiRequestForOutdated by lazy {
        // This one takes "enterprise" where most others take "relkey", as do GetEnpOrg and
        // GetEnterpriseDesc.
        ApiRequestForOutdated("GetDataByIdName.ashx", "enterprise", "id", "name")
    }

    val GetDataByKey: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetDataByKey.ashx", "model", "relkey", "key")
    }

    val GetDataByKeyB: ApiRequestForOutdated by lazy {
        // This is the same as GetDataByKey plus the "index" and "size" paging names. The shared
        // names are listed in the same order.
        ApiRequestForOutdated("GetDataByKeyB.ashx", "model", "relkey", "key", "index", "size")
    }

    val GetDynamic: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetDynamic.ashx", "model", "relkey", "index", "size")
    }

    val GetDynamicByKey: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetDynamicByKey.ashx", "relkey", "key", "index", "size")
    }

    val GetEnpContactOrgByself: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetEnpContactOrgByself.ashx", "relkey")
    }

    val GetEnpOrg: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetEnpOrg.ashx", "enterprise")
    }

    val GetEnpVideo: ApiRequestForOutdated by lazy {
        // This endpoint lists seven parameter names, the most in this object. The two paging names
        // come last, as in the other paged endpoints.
        ApiRequestForOutdated("GetEnpVideo.ashx", "relkey", "grade", "version", "term", "subject", "index", "size")
    }

    val GetEnpVideoByKeyword: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetEnpVideoByKeyword.ashx", "relkey", "keyword")
    }

    val GetEnterpriseDesc: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetEnterpriseDesc.ashx", "enterprise")
    }

    val GetExamination: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetExamination.ashx", "relkey", "student")
    }

    val GetExercise: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetExercise.ashx", "relkey", "type", "index", "size")
    }

    val GetFaceBackReply: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetFaceBackReply.ashx", "relkey", "key")
    }

    val GetFaceBackTeacher: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetFaceBackTeacher.ashx", "relkey")
    }

    val GetFaceBackToFamily: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetFaceBackToFamily.ashx", "relkey")
    }

    val GetFlow: ApiRequestForOutdated by lazy {
        // This endpoint spells the key parameter "relKey" with a capital K, unlike the "relkey"
        // used everywhere else. Keep the spelling exactly as written, because the name is passed
        // through unchanged.
        ApiRequestForOutdated("GetFlow.ashx", "relKey", "type")
    }

    val GetFlowFields: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetFlowFields.ashx", "model", "relkey", "key")
    }

    val GetHXGroup: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetHXGroup.ashx", "userid")
    }

    val GetLeaveMessageByCard: ApiRequestForOutdated by lazy {
        // This endpoint is keyed by "card" rather than "relkey", as is GetLeaveMessageGroup.
        ApiRequestForOutdated("GetLeaveMessageByCard.ashx", "other", "card")
    }

    val GetLeaveMessageGroup: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetLeaveMessageGroup.ashx", "card")
    }

    val GetLiveByKey: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetLiveByKey.ashx", "relkey", "key")
    }

    val GetLiveList: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated("GetLiveList.ashx", "relkey", "index", "size")
    }

    val GetMobileVersion: ApiRequestForOutdated by lazy {
        // This request carries only version details and no "relkey" or other key.
        ApiRequestForOutdated("GetMobileVersion.ashx", "version", "edition")
    }

    val GetMyRequest: ApiRequestForOutdated by lazy {
        // Paging here uses "pageIndex" and "pageSize" rather than the "index" and "size" pair used
        // by the other paged endpoints. Callers cannot share one paging helper keyed on those
        // names.
        ApiRequestForOutdated("GetMyRequest.ashx", "model", "relkey", "flow", "pageIndex", "pageSize", "type")
    }
}
