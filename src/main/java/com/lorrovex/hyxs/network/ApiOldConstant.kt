/*
 * Holds the server addresses and request field names that the app's network code reads, all fixed
 * when the object is first loaded. Each flat endpoint is a string built from SERVER_IP, then
 * SERVER_PORT, then a handler name ending in .ashx. Most endpoints are followed by an array that
 * lists only the field names the handler takes, never their values. The nested objects near the
 * end describe a second style of call: each has a private PATH and builds its requests once
 * through PackRequest.withAction or PackRequest.of, with an action number, the field names and
 * sometimes a chained PUT(). The media addresses use their own host prefix.
 */
package com.lorrovex.hyxs.network

import com.lorrovex.hyxs.databean.PackRequest

/**
 * A Kotlin object is a single instance, so every caller shares the same strings and arrays. The
 * const vals are compile-time constants, and their values are copied into the code that uses them.
 * Code that reads them therefore has to be recompiled before a changed SERVER_IP or handler name
 * takes effect there.
 */
object ApiOldConstant {

    /**
     * Every flat endpoint below puts this text between SERVER_IP and the handler name, so one edit
     * here moves all of them at once. Because it is a private const, the templates that use it are
     * still compile-time constants.
     */
    private const val SERVER_PORT = ""

    /**
     * The trailing slash is the only separator between the host and whatever follows. The
     * templates add no characters of their own, so removing it would join the host directly onto
     * the next piece.
     */
    const val SERVER_IP = "https://api.campus-portal.example/"

    //**图片服务器地址**//
    private const val API_IMAGE_MAIN = "http://image.campus-portal.example/"

    /**
     * Each folder address ends in a slash, so a file name can be appended directly. For example,
     * API_IMAGE_ADDRESS followed by a.jpg gives API_IMAGE_MAIN, then DataImages/, then a.jpg. The
     * five folders share API_IMAGE_MAIN, so changing that one private value moves all of them.
     */
    const val API_IMAGE_ADDRESS = API_IMAGE_MAIN + "DataImages/"
    /**
     * Same pattern as API_IMAGE_ADDRESS: API_IMAGE_MAIN followed by AttdImages and a closing
     * slash.
     */
    const val API_IMAGE_ATTD_ADDRESS = API_IMAGE_MAIN + "AttdImages/"
    /**
     * API_IMAGE_MAIN followed by CodeImages and a closing slash, ready for a file name to be
     * appended.
     */
    const val API_IMAGE_CODE_ADDRESS = API_IMAGE_MAIN + "CodeImages/"
    /**
     * Despite the IMAGE in its name, this address points at the OtherVideo folder under the same
     * image host.
     */
    const val API_IMAGE_VIDEO_ADDRESS = API_IMAGE_MAIN + "OtherVideo/"
    /**
     * Points at the OtherRadio folder under API_IMAGE_MAIN. The constant's name and the folder's
     * name differ, so keep that in mind when searching by either one.
     */
    const val API_IMAGE_VOICE_ADDRESS = API_IMAGE_MAIN + "OtherRadio/"

    /**
     * This is the same folder name that ends API_IMAGE_ADDRESS, but without the host and without
     * the trailing slash.
     */
    const val UP_IMAGE_PATH = "DataImages"

    /**
     * The template joins its three pieces exactly as written. The value is SERVER_IP, then
     * SERVER_PORT, then NewLogin.ashx, with nothing inserted between them, and every other flat
     * endpoint follows this same rule.
     */
    const val NewLogin = "$SERVER_IP${SERVER_PORT}NewLogin.ashx"
    @JvmField
    val NewLoginParam = arrayOf("username", "password", "type", "logIp", "logMobile", "logMobileMAC", "getuiId")

    const val AddUserLoginLog = "$SERVER_IP${SERVER_PORT}AddUserLoginLog.ashx"
    val AddUserLoginLogParam = arrayOf("userKey", "logIp", "logMobile", "logMobileMAC", "getuiId")

    const val ResetHx = "$SERVER_IP${SERVER_PORT}ResetHx.ashx"
    @JvmField
    val ResetHxParam = arrayOf("id", "name")

    const val UpdateHandSet = "$SERVER_IP${SERVER_PORT}UpdateHandSet.ashx"
    /**
     * The first name is spelled userkey in lower case, while ModifyHxPassParam and
     * AddUserLoginLogParam use userKey. These strings are compared exactly as written, so changing
     * their case changes the field name.
     */
    @JvmField
    val UpdateHandSetParam = arrayOf("userkey", "type", "id")

    const val ModifyHxPass = "$SERVER_IP${SERVER_PORT}ModifyHxPass.ashx"
    val ModifyHxPassParam = arrayOf("userKey", "hxpass")

    const val GetEnpContactOrgByself = "$SERVER_IP${SERVER_PORT}GetEnpContactOrgByself.ashx"
    @JvmField
    val GetEnpContactOrgByselfParam = arrayOf("relkey")

    const val GetOrgUser = "$SERVER_IP${SERVER_PORT}GetOrgUser.ashx"
    @JvmField
    val GetOrgUserParam = arrayOf("relkey", "orgid")

    const val NewModifyGeTui = "$SERVER_IP${SERVER_PORT}NewModifyGeTui.ashx"
    @JvmField
    val NewModifyGeTuiParam = arrayOf("relkey", "getuiId")

    const val GetOfficeFunction = "$SERVER_IP${SERVER_PORT}GetOfficeFunction.ashx"
    @JvmField
    val GetOfficeFunctionParam = arrayOf("relkey")

    const val GetWFFL = "$SERVER_IP${SERVER_PORT}GetWFFL.ashx"
    @JvmField
    val GetWFFLParam = arrayOf("enterprisekey")

    /**
     * The handler name keeps its doubled letter as written. It appears both in the URL and in the
     * constant's name, so renaming the constant alone would not change the address.
     */
    const val GetWZinformaation = "$SERVER_IP${SERVER_PORT}GetWZinformaation.ashx"
    /**
     * This array ends with index and size, the paging pair that most list calls in this object
     * use. GetMyRequestParam is the exception and uses pageIndex and pageSize instead.
     */
    val GetWZinformaationParam = arrayOf("enterprisekey", "index", "size", "type")

    const val GetDataByKey = "$SERVER_IP${SERVER_PORT}GetDataByKey.ashx"
    @JvmField
    val GetDataByKeyParam = arrayOf("model", "relkey", "key")

    const val GetReciveNotice = "$SERVER_IP${SERVER_PORT}GetReciveNotice.ashx"
    @JvmField
    val GetReciveNoticeParam = arrayOf("model", "relkey", "index", "size")

    const val GetDataByKeyB = "$SERVER_IP${SERVER_PORT}GetDataByKeyB.ashx"
    val GetDataByKeyBParam = arrayOf("model", "relkey", "key", "index", "size")

    const val GetStudentAttendanceByKey = "$SERVER_IP${SERVER_PORT}GetStudentAttendanceByKey.ashx"
    @JvmField
    val GetStudentAttendanceByKeyParam = arrayOf("relkey", "index", "size")

    //**GetCategoryParam**//
    const val GetCategoryEnp = "$SERVER_IP${SERVER_PORT}GetCategoryEnp.ashx"
    @JvmField
    val GetCategoryEnpParam = arrayOf("category")

    //**获取企业**//
    const val GetEnpOrg = "$SERVER_IP${SERVER_PORT}GetEnpOrg.ashx"
    @JvmField
    val GetEnpOrgParam = arrayOf("enterprise")

    //**获取组织**//
    const val GetChildOrg = "$SERVER_IP${SERVER_PORT}GetChildOrg.ashx"
    @JvmField
    val GetChildOrgParam = arrayOf("enterprise", "orgid")

    //(大厅)
    const val NewGetBindData = "$SERVER_IP${SERVER_PORT}NewGetBindData.ashx"
    @JvmField
    val NewGetBindDataParam = arrayOf("enterprise", "orgid")

    //创建绑定年级班级
    const val BindUser = "$SERVER_IP${SERVER_PORT}BindUser.ashx"
    @JvmField
    val BindUserParam = arrayOf("userkey", "enterprise", "org", "student", "type", "status")

    //**账号注册**//
    const val NewRegist = "$SERVER_IP${SERVER_PORT}NewRegist.ashx"
    @JvmField
    val NewRegistParam = arrayOf("name", "username", "password", "answertype", "answer")

    //**修改昵称**//
    const val ModifyNick = "$SERVER_IP${SERVER_PORT}ModifyNick.ashx"
    @JvmField
    val ModifyNickParam = arrayOf("relkey", "username")

    //**获取密保**//
    const val GetUserAnswer = "$SERVER_IP${SERVER_PORT}GetUserAnswer.ashx"
    @JvmField
    val GetUserAnswerParam = arrayOf("userkey")

    //**获取密保问题类型**//
    const val GetPwdAnswerType = "$SERVER_IP${SERVER_PORT}GetPwdAnswerType.ashx"

    //**设置密保**//
    const val AddPwdAnswer = "$SERVER_IP${SERVER_PORT}AddPwdAnswer.ashx"
    @JvmField
    val AddPwdAnswerParam = arrayOf("userkey", "answertype", "answer")

    //**找回密码**//
    const val NewModifyPass = "$SERVER_IP${SERVER_PORT}NewModifyPass.ashx"
    @JvmField
    val NewModifyPassParam = arrayOf("username", "answertype", "answer", "newpassword")

    //**修改密码**//
    const val ModifyPass = "$SERVER_IP${SERVER_PORT}ModifyPass.ashx"
    @JvmField
    val ModifyPassParam = arrayOf("username", "password", "newpassword")

    //**上传文件**//
    const val UploadFile = "$SERVER_IP${SERVER_PORT}UploadFile.ashx"
    /**
     * The names here start with an upper-case letter, unlike most arrays in this object.
     * UploadBuffer is the only field among them that suggests file content.
     */
    @JvmField
    val UploadFileParam = arrayOf("fileName", "UploadFolder", "UploadBuffer")

    //**用户退学**//
    const val DisRelation = "$SERVER_IP${SERVER_PORT}DisRelation.ashx"
    @JvmField
    val DisRelationParam = arrayOf("relkey")

    //**获取考试**//
    const val GetExamination = "$SERVER_IP${SERVER_PORT}GetExamination.ashx"
    @JvmField
    val GetExaminationParam = arrayOf("relkey", "student")

    //**获取成绩**//
    const val GetScore = "$SERVER_IP${SERVER_PORT}GetScore.ashx"
    @JvmField
    val GetScoreParam = arrayOf("relkey", "student", "key")

    //**获取班级排名**//
    const val GetStudentClassRank = "$SERVER_IP${SERVER_PORT}GetStudentClassRank.ashx"
    @JvmField
    val GetStudentClassRankParam = arrayOf("relkey", "key")

    //**获取家长面谈**//
    const val GetFaceBackToFamily = "$SERVER_IP${SERVER_PORT}GetFaceBackToFamily.ashx"
    @JvmField
    val GetFaceBackToFamilyParam = arrayOf("relkey")

    //**添加勤情反馈回复**//
    const val AddFaceBackReply = "$SERVER_IP${SERVER_PORT}AddFaceBackReply.ashx"
    @JvmField
    val AddFaceBackReplyParam = arrayOf("relkey", "key", "content", "type")

    //**获取课程勤情反馈回复**//
    const val GetFaceBackReply = "$SERVER_IP${SERVER_PORT}GetFaceBackReply.ashx"
    @JvmField
    val GetFaceBackReplyParam = arrayOf("relkey", "key")

    //**家长面谈任课老师**//
    const val GetFaceBackTeacher = "$SERVER_IP${SERVER_PORT}GetFaceBackTeacher.ashx"
    @JvmField
    val GetFaceBackTeacherParam = arrayOf("relkey")

    //**学生家长测试添加面谈**//
    const val AddFaceBack = "$SERVER_IP${SERVER_PORT}AddFaceBack.ashx"
    @JvmField
    val AddFaceBackParam = arrayOf("relkey", "title", "content", "teacher")

    //**获取课堂笔记**//
    const val GetTeaFencai = "$SERVER_IP${SERVER_PORT}GetTeaFencai.ashx"
    @JvmField
    val GetTeaFencaiParam = arrayOf("relkey", "index", "size")

    //**完成课程获取**//
    const val GetCompleteCourseToFamiliy = "$SERVER_IP${SERVER_PORT}GetCompleteCourseToFamiliy.ashx"
    @JvmField
    val GetCompleteCourseToFamiliyParam = arrayOf("relkey", "index", "size")

    //**获取完成课程评论**//
    const val GetCompleteCourseComment = "$SERVER_IP${SERVER_PORT}GetCompleteCourseComment.ashx"
    @JvmField
    val GetCompleteCourseCommentParam = arrayOf("relkey", "key")

    //**添加完成课程评论**//
    const val AddCompleteCourseComment = "$SERVER_IP${SERVER_PORT}AddCompleteCourseComment.ashx"
    /**
     * This array uses relKey with a capital K, as GetFlowParam does, while nearly every other
     * array uses relkey. The strings are kept exactly as written.
     */
    @JvmField
    val AddCompleteCourseCommentParam = arrayOf("relKey", "key", "commList", "commCon")

    //**获取审批流程**//
    const val GetFlow = "$SERVER_IP${SERVER_PORT}GetFlow.ashx"
    @JvmField
    val GetFlowParam = arrayOf("relKey", "type")

    //**获取请求**//
    const val GetMyRequest = "$SERVER_IP${SERVER_PORT}GetMyRequest.ashx"
    /**
     * The paging names here are pageIndex and pageSize, not the index and size used elsewhere.
     * Code that fills paging fields by looking up names therefore needs this pair for this
     * handler.
     */
    @JvmField
    val GetMyRequestParam = arrayOf("model", "relkey", "flow", "pageIndex", "pageSize", "type")

    //**获取审批流程信息**//
    const val GetMyRequestByKey = "$SERVER_IP${SERVER_PORT}GetMyRequestByKey.ashx"
    @JvmField
    val GetMyRequestByKeyParam = arrayOf("model", "relkey", "flow", "key")

    //**获取流程字段**//
    const val GetFlowFields = "$SERVER_IP${SERVER_PORT}GetFlowFields.ashx"
    @JvmField
    val GetFlowFieldsParam = arrayOf("model", "relkey", "key")

    //**添加请求**//
    const val AddRequest = "$SERVER_IP${SERVER_PORT}AddRequest.ashx"
    @JvmField
    val AddRequestParam = arrayOf("model", "relkey", "key", "data", "rec")

    //**提交请求**//
    const val SubmitRequest = "$SERVER_IP${SERVER_PORT}SubmitRequest.ashx"
    @JvmField
    val SubmitRequestParam = arrayOf("model", "relkey", "flow", "key")

    //**获取字典表**//
    const val GetCodeData = "$SERVER_IP${SERVER_PORT}GetCodeData.ashx"
    @JvmField
    val GetCodeDataParam = arrayOf("relkey", "flag")

    //**获取企业名称和简介**//
    const val GetEnterpriseDesc = "$SERVER_IP${SERVER_PORT}GetEnterpriseDesc.ashx"
    @JvmField
    val GetEnterpriseDescParam = arrayOf("enterprise")

    //**获取动态**//
    const val GetDynamic = "$SERVER_IP${SERVER_PORT}GetDynamic.ashx"
    @JvmField
    val GetDynamicParam = arrayOf("model", "relkey", "index", "size")

    //**添加动态回复**//
    const val AddDynamicComment = "$SERVER_IP${SERVER_PORT}AddDynamicComment.ashx"
    @JvmField
    val AddDynamicCommentParam = arrayOf("model", "relkey", "key", "type", "content")

    //**添加动态（暂无附件）**//
    const val AddDynamic = "$SERVER_IP${SERVER_PORT}AddDynamic.ashx"
    /**
     * This array has no attachment field; of the two dynamic-posting arrays, only
     * AddDynamicSourceParam carries a buffer.
     */
    @JvmField
    val AddDynamicParam = arrayOf("model", "relkey", "content")

    //**改变动态附件**//
    const val AddDynamicSource = "$SERVER_IP${SERVER_PORT}AddDynamicSource.ashx"
    /**
     * The names are the same as in AddClassDynamicSourceParam, in the same order, though the two
     * arrays point at different handlers.
     */
    @JvmField
    val AddDynamicSourceParam = arrayOf("model", "relkey", "key", "type", "buffer")

    //**删除动态**//
    const val RemoveDynamic = "$SERVER_IP${SERVER_PORT}RemoveDynamic.ashx"
    @JvmField
    val RemoveDynamicParam = arrayOf("model", "relkey", "key")

    //**获取单条动态**//
    const val GetDynamicByKey = "$SERVER_IP${SERVER_PORT}GetDynamicByKey.ashx"
    @JvmField
    val GetDynamicByKeyParam = arrayOf("relkey", "key", "index", "size")

    //**上传圈子封面**//
    const val UploadFriendPage = "$SERVER_IP${SERVER_PORT}UploadFriendPage.ashx"
    @JvmField
    val UploadFriendPageParam = arrayOf("key", "buffer")

    //**获取同步资源列表 (搜索/首页)**//
    const val GetVideo = "$SERVER_IP${SERVER_PORT}GetVideo.ashx"
    @JvmField
    val GetVideoParam = arrayOf("grade", "version", "term", "subject", "index", "size")

    //**读取同步视频首页**//
    const val NewGetEnpVideoIndex = "$SERVER_IP${SERVER_PORT}NewGetEnpVideoIndex.ashx"
    @JvmField
    val NewGetEnpVideoIndexParam = arrayOf("relkey")

    //**获取同步论坛课程视频**//
    const val GetEnpVideo = "$SERVER_IP${SERVER_PORT}GetEnpVideo.ashx"
    /**
     * This array is GetVideoParam with relkey added at the front, so the index of every later name
     * is one higher than in GetVideoParam.
     */
    @JvmField
    val GetEnpVideoParam = arrayOf("relkey", "grade", "version", "term", "subject", "index", "size")

    //**全文检索视频首页热点**//
    const val NewGetVideoIndex = "$SERVER_IP${SERVER_PORT}NewGetVideoIndex.ashx"

    //**全文检索同步视频**//
    const val GetVideoByKeyword = "$SERVER_IP${SERVER_PORT}GetVideoByKeyword.ashx"
    @JvmField
    val GetVideoByKeywordParam = arrayOf("keyword")

    //**全文检索企业视频**//
    const val GetEnpVideoByKeyword = "$SERVER_IP${SERVER_PORT}GetEnpVideoByKeyword.ashx"
    @JvmField
    val GetEnpVideoByKeywordParam = arrayOf("relkey", "keyword")

    //----线上答疑----//
    const val GetPutQuestion = "$SERVER_IP${SERVER_PORT}GetPutQuestion.ashx"
    @JvmField
    val GetPutQuestionParam = arrayOf("keyword", "index", "size")

    //**线上答疑我的**//
    const val GetPutQuesyionByKey = "$SERVER_IP${SERVER_PORT}GetPutQuesyionByKey.ashx"
    @JvmField
    val GetPutQuesyionByKeyParam = arrayOf("stukey")

    //**线上答疑问题回复**//
    const val GetPutAnswer = "$SERVER_IP${SERVER_PORT}GetPutAnswer.ashx"
    @JvmField
    val GetPutAnswerParam = arrayOf("questionkey", "index", "size")

    //**添加线上答疑问题**//
    const val AddPutQuestion = "$SERVER_IP${SERVER_PORT}AddPutQuestion.ashx"
    /**
     * This is the longest array in the object, with fourteen names. They are capitalised
     * differently from the rest, for example QuestionStuKey next to enterpriseKey and TeaOrStu.
     * The last name is buffer.
     */
    @JvmField
    val AddPutQuestionParam = arrayOf("QuestionStuKey", "QuestionStuName", "QuestionTitle",
            "QuestionContent", "QuestionTag", "enterpriseKey", "TeaOrStu", "QuestionVersion",
            "QuestionGrade", "QuestionSubject", "QuestionZ", "QuestionJ", "QuestionT", "buffer")

    //**检查版本**//
    const val GetMobileVersion = "$SERVER_IP${SERVER_PORT}GetMobileVersion.ashx"
    @JvmField
    val GetMobileVersionParam = arrayOf("version", "edition")

    //**获取声音列表**//
    const val GetOtherVoiceInfo = "$SERVER_IP${SERVER_PORT}GetOtherVoiceInfo.ashx"
    @JvmField
    val GetOtherVoiceInfoParam = arrayOf("relkey", "index", "size")

    const val GetClassORkm = "$SERVER_IP${SERVER_PORT}GetClassORkm.ashx"
    @JvmField
    val GetClassORkmParam = arrayOf("type")

    /**
     * No parameter array is declared next to this endpoint, as is also the case for
     * GetPwdAnswerType and NewGetVideoIndex.
     */
    const val GetVerandKMAndcalss = "$SERVER_IP${SERVER_PORT}GetVerandKMAndcalss.ashx"

    const val GetQuesion = "$SERVER_IP${SERVER_PORT}GetQuesion.ashx"
    /**
     * The names mix cases, such as enterprisekey here against enterpriseKey in
     * AddPutQuestionParam. Each array keeps its own spelling.
     */
    @JvmField
    val GetQuesionParam = arrayOf("enterprisekey", "codeAllid", "km", "num")

    //练习
    //**做对了增加练习题**//
    const val AddConutQuesion = "$SERVER_IP${SERVER_PORT}AddConutQuesion.ashx"
    @JvmField
    val AddConutQuesionParam = arrayOf("enterprisekey", "type", "tmkey")

    //获取练习题
    const val GetExercise = "$SERVER_IP${SERVER_PORT}GetExercise.ashx"
    @JvmField
    val GetExerciseParam = arrayOf("relkey", "type", "index", "size")

    //**根据题目ID获取题目**//
    const val GetTMBYkey = "$SERVER_IP${SERVER_PORT}GetTMBYkey.ashx"
    @JvmField
    val GetTMBYkeyParam = arrayOf("relkey", "tmkey")

    //**课程做对了改变练习状态**//
    const val UpdateExercise = "$SERVER_IP${SERVER_PORT}UpdateExercise.ashx"
    /**
     * The array carries both tmkey and Alltmkey, and the second one keeps its capital A.
     */
    @JvmField
    val UpdateExerciseParam = arrayOf("relkey", "istrue", "answer", "tmkey", "Alltmkey")

    //**工作经历**//
    const val GetStudentWorkHistory = "$SERVER_IP${SERVER_PORT}GetStudentWorkHistory.ashx"
    @JvmField
    val GetStudentWorkHistoryParam = arrayOf("model", "relkey")

    const val AddWorkHistory = "$SERVER_IP${SERVER_PORT}AddWorkHistory.ashx"
    /**
     * This array starts with model and relkey, like most write calls in this object. Start and end
     * come before company and memo.
     */
    @JvmField
    val AddWorkHistoryParam = arrayOf("model", "relkey", "start", "end", "company", "memo")

    const val UpdateWorkHistoryEnd = "$SERVER_IP${SERVER_PORT}UpdateWorkHistoryEnd.ashx"
    /**
     * The names are the same as GetStudentWorkHistoryParam's, plus key and end, which point at one
     * entry and give its new end value.
     */
    @JvmField
    val UpdateWorkHistoryEndParam = arrayOf("model", "relkey", "key", "end")

    //**获取其他字幕视频**//
    const val GetOtherVideoInfo = "$SERVER_IP${SERVER_PORT}GetOtherVideoInfo.ashx"
    @JvmField
    val GetOtherVideoInfoParam = arrayOf("relkey", "index", "size")

    //**其他视频播放数量修改**//
    const val UpdateOtherVideoCount = "$SERVER_IP${SERVER_PORT}UpdateOtherVideoCount.ashx"
    @JvmField
    val UpdateOtherVideoCountParam = arrayOf("video")

    //**其他视频获取评价**//
    const val GetOtherVideoComment = "$SERVER_IP${SERVER_PORT}GetOtherVideoComment.ashx"
    @JvmField
    val GetOtherVideoCommentParam = arrayOf("video")

    //**添加评价**//
    const val AddOtherVideoComment = "$SERVER_IP${SERVER_PORT}AddOtherVideoComment.ashx"
    @JvmField
    val AddOtherVideoCommentParam = arrayOf("relkey", "video", "content")

    //**获其他视频分类**//
    const val GetOtherVideoCategory = "$SERVER_IP${SERVER_PORT}GetOtherVideoCategory.ashx"
    @JvmField
    val GetOtherVideoCategoryParam = arrayOf("relkey")

    //**获取其他字幕视频(按类型排序)**//
    const val GetOtherVideoInfoByCategory = "$SERVER_IP${SERVER_PORT}GetOtherVideoInfoByCategory.ashx"
    @JvmField
    val GetOtherVideoInfoByCategoryParam = arrayOf("relkey", "index", "size", "type")

    //**获取其他字幕视频(搜索)**//
    const val GetOtherVideoInfoByQuery = "$SERVER_IP${SERVER_PORT}GetOtherVideoInfoByQuery.ashx"
    @JvmField
    val GetOtherVideoInfoByQueryParam = arrayOf("relkey", "index", "size", "where")

    //**获取其他字幕视频(热门收藏)**//
    const val GetOtherVideoHot = "$SERVER_IP${SERVER_PORT}GetOtherVideoHot.ashx"
    @JvmField
    val GetOtherVideoHotParam = arrayOf("relkey")

    //**获取其他字幕视频（我的收藏）**//
    const val GetOtherVideoFavorite = "$SERVER_IP${SERVER_PORT}GetOtherVideoFavorite.ashx"
    @JvmField
    val GetOtherVideoFavoriteParam = arrayOf("relkey")

    //**设置收藏**//
    const val SetOtherVideoFavorite = "$SERVER_IP${SERVER_PORT}SetOtherVideoFavorite.ashx"
    @JvmField
    val SetOtherVideoFavoriteParam = arrayOf("relkey", "video")

    //**取消收藏**//
    const val RemoveOtherVideoFavorite = "$SERVER_IP${SERVER_PORT}RemoveOtherVideoFavorite.ashx"
    @JvmField
    val RemoveOtherVideoFavoriteParam = arrayOf("favkey")

    //**调查问卷**//
    const val Investigation = "$SERVER_IP${SERVER_PORT}Investigation.ashx"
    @JvmField
    val InvestigationParam = arrayOf("enterprisekey")

    const val GetReciveNoticeToFamlily = "$SERVER_IP${SERVER_PORT}GetReciveNoticeToFamlily.ashx"
    val GetReciveNoticeToFamlilyParam = arrayOf("model", "relkey", "index", "size", "date")

    // （招生老师）获取Im信息
    const val GetHXGroup = "$SERVER_IP${SERVER_PORT}GetHXGroup.ashx"
    @JvmField
    val GetHXGroupParam = arrayOf("userid")

    // 获取班级
    const val GetClassInfo = "$SERVER_IP${SERVER_PORT}GetClassInfo.ashx"
    @JvmField
    val GetClassInfoParam = arrayOf("relkey", "org", "index", "size")

    const val AddClassDynamic = "$SERVER_IP${SERVER_PORT}AddClassDynamic.ashx"
    @JvmField
    val AddClassDynamicParam = arrayOf("model", "relkey", "org", "content")

    const val AddClassDynamicSource = "$SERVER_IP${SERVER_PORT}AddClassDynamicSource.ashx"
    @JvmField
    val AddClassDynamicSourceParam = arrayOf("model", "relkey", "key", "type", "buffer")

    const val AddClassDynamicComment = "$SERVER_IP${SERVER_PORT}AddClassDynamicComment.ashx"
    /**
     * The names are the same as AddDynamicCommentParam's, in the same order, though the handler is
     * different.
     */
    @JvmField
    val AddClassDynamicCommentParam = arrayOf("model", "relkey", "key", "type", "content")

    // 通过relkey获取当前学生
    const val GetStudentByRelkey = "$SERVER_IP${SERVER_PORT}GetStudentByRelkey.ashx"
    @JvmField
    val GetStudentByRelkeyParam = arrayOf("relkey")

    // 条件添加家/校务/教务点赞
    const val AddSuport = "$SERVER_IP${SERVER_PORT}AddSuport.ashx"
    @JvmField
    val AddSuportParam = arrayOf("type", "relkey", "paras")

    // 条件获取家/校务/教务点赞
    const val GetSupports = "$SERVER_IP${SERVER_PORT}GetSupports.ashx"
    /**
     * This array has nine names, and index and size come last. Reordering it would move every
     * paging position.
     */
    @JvmField
    val GetSupportsParam = arrayOf("type", "relkey", "org", "start", "end", "requestType", "user",
            "index", "size")

    const val GetSupportsByKey = "$SERVER_IP${SERVER_PORT}GetSupportsByKey.ashx"
    /**
     * The first two names match AddSuportParam and GetSupportsParam, type then relkey, and key is
     * the third.
     */
    @JvmField
    val GetSupportsByKeyParam = arrayOf("type", "relkey", "key")

    //**获取电话短信列表**//
    const val GetPhoneNoticeDevList = "$SERVER_IP${SERVER_PORT}GetPhoneNoticeDevList.ashx"
    val GetPhoneNoticeDevListParam = arrayOf("key")

    //**编辑电话短信**//
    const val EditPhoneNotice = "$SERVER_IP${SERVER_PORT}EditPhoneNotice.ashx"
    /**
     * This array matches AddPhoneNoticeParam except that its first name is key instead of relkey.
     */
    val EditPhoneNoticeParam = arrayOf("key", "type", "title", "content", "user", "devices")

    //**删除电话短信**//
    const val RemovePhoneNotice = "$SERVER_IP${SERVER_PORT}RemovePhoneNotice.ashx"
    /**
     * The name here is device in the singular, while EditPhoneNoticeParam and AddPhoneNoticeParam
     * use devices.
     */
    val RemovePhoneNoticeParam = arrayOf("key", "device")

    //**添加电话短信**//
    const val AddPhoneNotice = "$SERVER_IP${SERVER_PORT}AddPhoneNotice.ashx"
    val AddPhoneNoticeParam = arrayOf("relkey", "type", "title", "content", "user", "devices")

    // 获取力推群
    const val GetPhoneNoticeToApp = "$SERVER_IP${SERVER_PORT}GetPhoneNoticeToApp.ashx"
    val GetPhoneNoticeToAppParam = arrayOf("relkey", "index", "size")

    // 获取联系人
    const val GetAppContacts = "$SERVER_IP${SERVER_PORT}GetAppContacts.ashx"
    @JvmField
    val GetAppContactsParam = arrayOf("relkey")

    // 获取联系人信息
    const val GetContactsById = "$SERVER_IP${SERVER_PORT}GetContactsById.ashx"
    val GetContactsByIdParam = arrayOf("id")

    // 获取留言
    const val GetLeaveMessageGroup = "$SERVER_IP${SERVER_PORT}GetLeaveMessageGroup.ashx"
    @JvmField
    val GetLeaveMessageGroupParam = arrayOf("card")

    const val GetLeaveMessageByCard = "$SERVER_IP${SERVER_PORT}GetLeaveMessageByCard.ashx"
    @JvmField
    val GetLeaveMessageByCardParam = arrayOf("other", "card")

    const val AddAppLeaveMessage = "$SERVER_IP${SERVER_PORT}AddAppLeaveMessage.ashx"
    /**
     * Nine names are listed, with the sender's key and name before the receiver's. The message,
     * pic and length fields come last.
     */
    @JvmField
    val AddAppLeaveMessageParam = arrayOf("relkey", "fromUserKey", "fromUserName", "toUserKey",
            "toUserName", "type", "message", "pic", "length")

    // 连接打印页面
    const val GetPrintLinkCopyInfo = "$SERVER_IP${SERVER_PORT}GetPrintLinkCopyInfo.ashx"
    @JvmField
    val GetPrintLinkCopyInfoParam = arrayOf("relkey", "type", "key")

    // 消费明细记录
    const val GetUserConsumeDetail = "$SERVER_IP${SERVER_PORT}GetUserConsumeDetail.ashx"
    @JvmField
    val GetUserConsumeDetailParam = arrayOf("relkey", "index", "size")

    // 获取电话打印
    const val GetTelephone = "$SERVER_IP${SERVER_PORT}GetTelephone.ashx"
    @JvmField
    val GetTelephoneParam = arrayOf("relkey")

    // 添加电话打印
    const val AddTelephone = "$SERVER_IP${SERVER_PORT}AddTelephone.ashx"
    @JvmField
    val AddTelephoneParam = arrayOf("relkey", "name", "nick", "telephone")

    // 编辑电话打印
    const val EditTelephone = "$SERVER_IP${SERVER_PORT}EditTelephone.ashx"
    /**
     * This array matches AddTelephoneParam with key inserted after relkey, so every later name
     * sits one index further along.
     */
    @JvmField
    val EditTelephoneParam = arrayOf("relkey", "key", "name", "nick", "telephone")

    // 删除电话打印
    const val RemoveTelephone = "$SERVER_IP${SERVER_PORT}RemoveTelephone.ashx"
    @JvmField
    val RemoveTelephoneParam = arrayOf("relkey", "key")

    // 实名认证（新）接口
    const val RealAuthentication = "$SERVER_IP${SERVER_PORT}RealAuthentication.ashx"
    /**
     * Every name after userKey is a separate field: name, id, face, back and live.
     */
    @JvmField
    val RealAuthenticationParam = arrayOf("userKey", "name", "id", "face", "back", "live")

    // 是否实名认证
    const val IsRealAuthentication = "$SERVER_IP${SERVER_PORT}IsRealAuthentication.ashx"
    @JvmField
    val IsRealAuthenticationParam = arrayOf("userKey")

    // 绑定银行卡(新)
    const val BindBankCard = "$SERVER_IP${SERVER_PORT}BindBankCard.ashx"
    /**
     * The fields are the bank and card details, a telephone and face. The key is spelled userKey
     * with a capital K.
     */
    @JvmField
    val BindBankCardParam = arrayOf("userKey", "bank", "card", "telephone", "face")

    // 解绑银行卡
    const val UnBindCard = "$SERVER_IP${SERVER_PORT}UnBindCard.ashx"
    @JvmField
    val UnBindCardParam = arrayOf("cardKey")

    // 获取银行卡
    const val GetBindCard = "$SERVER_IP${SERVER_PORT}GetBindCard.ashx"
    @JvmField
    val GetBindCardParam = arrayOf("userKey")

    // 获取远程收费订单
    const val GetRemoteChargeOrder = "$SERVER_IP${SERVER_PORT}GetRemoteChargeOrder.ashx"
    @JvmField
    val GetRemoteChargeOrderParam = arrayOf("relkey", "index", "size")

    const val GetNoticeByKey = "$SERVER_IP${SERVER_PORT}GetNoticeByKey.ashx"
    val GetNoticeByKeyParam = arrayOf("model", "relkey", "key")

    const val GetDataByIdName = "$SERVER_IP${SERVER_PORT}GetDataByIdName.ashx"
    @JvmField
    val GetDataByIdNameParam = arrayOf("enterprise", "id", "name")

    const val JugeWxBind = "$SERVER_IP${SERVER_PORT}JugeWxBind.ashx"
    @JvmField
    val JugeWxBindParam = arrayOf("userkey")

    //是否展示缴费界面
    const val JugePayUrl = "$SERVER_IP${SERVER_PORT}JugePayUrl.ashx"
    val JugePayUrlParam = arrayOf("enterprise")

    //头像昵称用户名
    const val GetUserImageAndNick = "$SERVER_IP${SERVER_PORT}GetUserImageAndNick.ashx"
    @JvmField
    val GetUserImageAndNickParam = arrayOf("enterpriseKey", "userid")

    //缴费方式
    const val GetPayWay = "$SERVER_IP${SERVER_PORT}GetPayWay.ashx"
    @JvmField
    val GetPayWayParam = arrayOf("relkey", "func")

    const val GetStudentReport = "$SERVER_IP${SERVER_PORT}GetStudentReport.ashx"
    @JvmField
    val GetStudentReportParam = arrayOf("relkey", "year")

    // 查询课程内容
    const val QueryTuitionContent = "$SERVER_IP${SERVER_PORT}NewQueryTuitionContent.ashx"
    /**
     * The constant's name drops the New prefix that the handler name carries. Searching the code
     * by handler name will not find this constant.
     */
    @JvmField
    val QueryTuitionContentParam = arrayOf("relkey")

    // 切分目录(课程表)
    const val GetCourseTableIndex = "$SERVER_IP${SERVER_PORT}GetCourseTableIndex.ashx"
    @JvmField
    val GetCourseTableIndexParam = arrayOf("relkey")

    // 获取课程表
    const val GetCourseTable = "$SERVER_IP${SERVER_PORT}GetCourseTable.ashx"
    @JvmField
    val GetCourseTableParam = arrayOf("relkey", "name")

    // 根据relKey获取我的缴费订单
    const val GetMyTuitionOrder = "$SERVER_IP${SERVER_PORT}GetMyTuitionOrder.ashx"
    @JvmField
    val GetMyTuitionOrderParam = arrayOf("relkey")

    // 直播列表与单个直播
    const val GetLiveList = "$SERVER_IP${SERVER_PORT}GetLiveList.ashx"
    val GetLiveListParam = arrayOf("relkey", "index", "size")
    /**
     * This is a flat endpoint, separate from LIVE.GET_LIVE_BY_KEY. Its array uses relkey and key,
     * while the LIVE entry uses enterprise and key.
     */
    const val GetLiveByKey = "$SERVER_IP${SERVER_PORT}GetLiveByKey.ashx"
    val GetLiveByKeyParam = arrayOf("relkey", "key")

    /**
     * Each entry is built once, when COURSE is first used, by passing PATH, an action number and
     * the field names to PackRequest.withAction. The spread operator hands the array literal to
     * the vararg as a copy. The action numbers here are 1, 5, 10, 11 and 12; they are not
     * consecutive, and each entry has its own.
     */
    object COURSE {
        // Every nested object declares its own private PATH. The names never clash, and editing
        // one affects only that object's requests.
        private const val PATH = "Course"
        //添加评论和点赞★★★
        @JvmField
        val ADD_COMMENT_OR_GOOD = PackRequest.withAction(PATH, 1, *arrayOf("user", "name", "image", "question", "test", "type", "content"))
        //添加播放历史记录★★★
        @JvmField
        val ADD_PLAY_HISTORY = PackRequest.withAction(PATH, 5, *arrayOf("user", "question", "test", "type"))

        //获取年级课程科目★★★
        @JvmField
        val GET_SUBJECT = PackRequest.withAction(PATH, 10, *arrayOf("user", "grade", "subject", "index", "size"))
        //获取课程问题★★★
        @JvmField
        val GET_QUESTION = PackRequest.withAction(PATH, 11, *arrayOf("key"))
        //获取回复点赞列表★★★
        @JvmField
        val GET_COMMENT = PackRequest.withAction(PATH, 12, *arrayOf("key", "index", "size"))
    }

    /**
     * GET_NOTICE and UPDATE_READ_NOTICE go through withAction with actions 0 and 1. PUT_SIGNATURE
     * is built through PackRequest.of with no action number and then chains PUT(). It has the same
     * relkey and key fields as UPDATE_READ_NOTICE, so the two differ only in how they are built.
     */
    object NOTICE {
        private const val PATH = "HyxNotice"
        //获取通知★★★
        @JvmField
        val GET_NOTICE = PackRequest.withAction(PATH, 0, *arrayOf("relkey", "type", "index", "size"))
        //标志通知已读★★★
        @JvmField
        val UPDATE_READ_NOTICE = PackRequest.withAction(PATH, 1, *arrayOf("relkey", "key"))

        //发布签名
        @JvmField
        val PUT_SIGNATURE = PackRequest.of(PATH, *arrayOf("relkey", "key")).PUT()
    }

    /**
     * This object holds one entry at action 0, and its field names match NOTICE.GET_NOTICE.
     */
    object ARTICLE {
        private const val PATH = "Article"

        //获取新闻列表
        @JvmField
        val GET_NEWS = PackRequest.withAction(PATH, 0, *arrayOf("relkey", "type", "index", "size"))
    }

    object LIVE {
        private const val PATH = "Live"

        //发起直播★★★
        val ADD_LIVE = PackRequest.withAction(PATH, 0, *arrayOf("relkey", "title", "user", "start", "end", "public", "auto", "channel", "orgs"))

        //通过key获取直播★★★
        @JvmField
        val GET_LIVE_BY_KEY = PackRequest.withAction(PATH, 3, *arrayOf("enterprise", "key"))

        //获得参与直播★★★
        @JvmField
        val GET_MY_PARTICIPATE_LIVE = PackRequest.withAction(PATH, 7, *arrayOf("enterprise", "key", "channel", "index", "size"))

        //获得发起直播★★★
        val GET_MY_LIVE = PackRequest.withAction(PATH, 8, *arrayOf("enterprise", "key", "channel", "index", "size"))

        //获得直播频道★★★
        @JvmField
        val GET_LIVE_CHANNEL = PackRequest.withAction(PATH, 9, *arrayOf("relkey"))

        //获取最相关直播★★★
        @JvmField
        val GET_LIVE_LIST = PackRequest.withAction(PATH, 10, *arrayOf("relkey", "index", "size"))

        //标记直播状态★★★
        @JvmField
        val UPDATE_PLAY_STATE = PackRequest.withAction(PATH, 11, *arrayOf("user", "name", "live", "state"))
    }

    /**
     * ADD_TEMPERATURE uses action 0 and chains PUT(), with thirteen field names that end with
     * date, thermometer and members. GET_TEMPERATURE uses action 1 and ends with index and size
     * for paging.
     */
    object TEMPERATURE {

        private const val PATH = "Temperature"

        //提交健康状况上报
        @JvmField
        val ADD_TEMPERATURE = PackRequest.withAction(PATH, 0,
                *arrayOf("relkey", "user", "temp", "check", "type", "health", "touch", "memo", "orgId", "orgName", "date", "thermometer", "members")).PUT()

        //获取健康状况上报
        @JvmField
        val GET_TEMPERATURE = PackRequest.withAction(PATH, 1, *arrayOf("relkey", "type", "org", "state", "date", "check", "index", "size"))

    }

    /**
     * Actions are shared in pairs here. Action 0 is used by GET_WORK_ORDER and by ADD_WORK_ORDER,
     * and action 1 by GET_WORK_ORDER_DETAILS and by REPLAY_WORK_ORDER_DETAILS. In each pair, only
     * the second entry chains PUT() and lists a different set of fields. No entry uses action 2,
     * and actions 3 and 4 each have a single entry.
     */
    object WORKORDER {

        private const val PATH = "WorkOrder"

        /*主要部分*/
        //获取工单列表
        @JvmField
        val GET_WORK_ORDER = PackRequest.withAction(PATH, 0, *arrayOf("relkey", "type", "state", "index", "size"))

        //创建工单
        @JvmField
        val ADD_WORK_ORDER = PackRequest.withAction(PATH, 0, *arrayOf("relkey", "type", "reciver", "content", "key", "category")).PUT()

        /*工单部分*/
        //获取工单详情
        @JvmField
        val GET_WORK_ORDER_DETAILS = PackRequest.withAction(PATH, 1, *arrayOf("relkey", "key"))

        //回复工单
        @JvmField
        val REPLAY_WORK_ORDER_DETAILS = PackRequest.withAction(PATH, 1, *arrayOf("relkey", "key", "content")).PUT()

        //改变工单状态
        @JvmField
        val CHANGE_WORK_ORDER_STATE = PackRequest.withAction(PATH, 3, *arrayOf("relkey", "key", "state"))

        //评价工单
        @JvmField
        val EVALUATION_WORK_ORDER_DETAILS = PackRequest.withAction(PATH, 4, *arrayOf("relkey", "key", "star", "content", "solve"))

    }

    /**
     * Action numbers are paired in the same way as in WORKORDER. Action 0 serves
     * GET_HEALTH_CODE_TYPE and the PUT() entry ADD_FAMILY_MEMBER. Action 1 serves the PUT() entry
     * EDIT_FAMILY_MEMBER and GET_ARCHIVES_BY_GROUP. Actions 2 through 5 each appear once.
     */
    object DATA {

        private const val PATH = "Data"

        //健康状态列表
        @JvmField
        val GET_HEALTH_CODE_TYPE = PackRequest.withAction(PATH, 0, *arrayOf("relkey", "model", "flag"))

        //添加家庭成员
        @JvmField
        val ADD_FAMILY_MEMBER = PackRequest.withAction(PATH, 0, *arrayOf("relkey", "name", "relation", "telephone")).PUT()

        //编辑家庭成员
        @JvmField
        val EDIT_FAMILY_MEMBER = PackRequest.withAction(PATH, 1, *arrayOf("relkey", "key", "name", "relation", "telephone")).PUT()

        //获取分组通讯录信息
        @JvmField
        val GET_ARCHIVES_BY_GROUP = PackRequest.withAction(PATH, 1, *arrayOf("relkey", "id", "flag", "type"))

        //获取家庭成员列表
        @JvmField
        val GET_FAMILY_MEMBER = PackRequest.withAction(PATH, 2, *arrayOf("relkey", "key", "index", "size"))

        //删除家庭成员
        @JvmField
        val REMOVE_FAMILY_MEMBER = PackRequest.withAction(PATH, 3, *arrayOf("relkey", "key"))

        //搜索通讯录
        @JvmField
        val SEARCH_CONTACTS = PackRequest.withAction(PATH, 4, *arrayOf("relkey", "name", "org"))

        //根据key获取通讯录用户档案
        @JvmField
        val GET_USER_PROFILE_BY_T_KEY = PackRequest.withAction(PATH, 5, *arrayOf("relkey", "key"))

    }

    /**
     * SEND_MESSAGE is the only PUT() entry here and lists twelve fields, ending with timestamp,
     * groupType and ext. The other entries use actions 3, 4, 9, 10 and 11. ANSWER takes only
     * channel.
     */
    object VIDEOPHONE {

        private const val PATH = "Videophone"

        //发送消息
        @JvmField
        val SEND_MESSAGE = PackRequest.withAction(PATH, 0, *arrayOf("type", "device", "card", "name", "toUserKey", "toUserName", "message", "length", "picture", "timestamp", "groupType", "ext")).PUT()

        //获取视频电话的聊天列表
        @JvmField
        val GET_CHAT_LIST = PackRequest.withAction(PATH, 3, *arrayOf("device", "card", "groupType"))

        //根据会话获取消息
        @JvmField
        val RECEIVE_MESSAGE = PackRequest.withAction(PATH, 4, *arrayOf("other", "self", "index", "size"))

        //呼叫
        @JvmField
        val CALL = PackRequest.withAction(PATH, 9, *arrayOf("relkey", "from", "to", "type", "device"))

        //回应
        @JvmField
        val ANSWER = PackRequest.withAction(PATH, 10, *arrayOf("channel"))

        //获取通讯录用户
        @JvmField
        val GET_CONTACT_LIST = PackRequest.withAction(PATH, 11, *arrayOf("relkey"))

    }

    /**
     * The two entries use the same builder and the same last three field names.
     */
    object BRIDGE {

        private const val PATH = "Bridge"

        /**
         * Action 1, with device as the first field name; everything else matches CALL_USER.
         */
        @JvmField
        val CALL_DEVICE = PackRequest.withAction(PATH, 1, *arrayOf("device", "relkey", "channel", "type"))

        /**
         * Action 2, with user in the first position where CALL_DEVICE has device.
         */
        @JvmField
        val CALL_USER = PackRequest.withAction(PATH, 2, *arrayOf("user", "relkey", "channel", "type"))

    }

}
