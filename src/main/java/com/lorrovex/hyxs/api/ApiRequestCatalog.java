package com.lorrovex.hyxs.api;

import F6.h;
import F6.i_2;

/**
 * Holds one request description per server endpoint, each pairing an ".ashx" handler name with the
 * parameter names it takes. The private constructor makes the public instance field the only way
 * in.
 */
final public class ApiRequestCatalog {
    private ApiRequestCatalog() { }

    /**
     * Public constant for callers; nothing in this class reads it.
     */
    static public final int defaultSize = 8;

    /**
     * Created once, when the class initializes.
     */
    static public final ApiRequestCatalog instance = new ApiRequestCatalog();

    /**
     * Each field passes a lambda that builds the request, so no request is built while this field
     * is set up. The parameter names are sent to the server as written, so their spelling and case
     * must match the handler. The order of the array is kept as given.
     */
    static private final h newLoginRequest = i_2.b(() -> new ApiRequestForOutdated(
        "NewLogin.ashx",
        new String[]{ "username", "password", "type", "logIp", "logMobile", "logMobileMAC", "getuiId" }
    ));

    static private final h addUserLoginLogRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddUserLoginLog.ashx",
        new String[]{ "userKey", "logIp", "logMobile", "logMobileMAC", "getuiId" }
    ));

    static private final h modifyHxPassRequest = i_2.b(() -> new ApiRequestForOutdated(
        "ModifyHxPass.ashx",
        new String[]{ "userKey", "hxpass" }
    ));

    static private final h getEnpContactOrgByselfRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetEnpContactOrgByself.ashx",
        new String[]{ "relkey" }
    ));

    static private final h getOrgUserRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetOrgUser.ashx",
        new String[]{ "relkey", "orgid" }
    ));

    static private final h newModifyGeTuiRequest = i_2.b(() -> new ApiRequestForOutdated(
        "NewModifyGeTui.ashx",
        new String[]{ "relkey", "getuiId" }
    ));

    static private final h enterpriseInfoRequest = i_2.b(() -> new ApiRequestForOutdated(
        "EnterpriseInfo.ashx",
        new String[]{ "relkey" }
    ));

    private static final h getOfficeFunctionRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetOfficeFunction.ashx",
        new String[] { "relkey" }
    ));

    static private final h getWfflRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetWFFL.ashx",
        new String[]{ "enterprisekey" }
    ));

    static private final h getWZinformaationRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetWZinformaation.ashx",
        new String[]{ "enterprisekey", "index", "size", "type" }
    ));

    static private final h getDataByKeyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetDataByKey.ashx",
        new String[]{ "model", "relkey", "key" }
    ));

    static private final h getReciveNoticeRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetReciveNotice.ashx",
        new String[]{ "model", "relkey", "index", "size" }
    ));

    static private final h getDataByKeyBRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetDataByKeyB.ashx",
        new String[]{ "model", "relkey", "key", "index", "size" }
    ));

    static private final h getStudentAttendanceByKeyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetStudentAttendanceByKey.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    static private final h getCategoryEnpRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetCategoryEnp.ashx",
        new String[]{ "category" }
    ));

    static private final h getEnpOrgRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetEnpOrg.ashx",
        new String[]{ "enterprise" }
    ));

    static private final h getChildOrgRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetChildOrg.ashx",
        new String[]{ "enterprise", "orgid" }
    ));

    private static final h newGetBindDataRequest = i_2.b(() -> new ApiRequestForOutdated(
        "NewGetBindData.ashx",
        new String[] { "enterprise", "orgid" }
    ));

    static private final h bindUserRequest = i_2.b(() -> new ApiRequestForOutdated(
        "BindUser.ashx",
        new String[]{ "userkey", "enterprise", "org", "student", "type", "status" }
    ));

    /**
     * An empty name array means this endpoint is described with no parameters at all. It should
     * not be given any.
     */
    private static final h getPwdAnswerTypeRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetPwdAnswerType.ashx",
        new String[] { }
    ));

    private static final h newRegistRequest = i_2.b(() -> new ApiRequestForOutdated(
        "NewRegist.ashx",
        new String[] { "name", "username", "password", "answertype", "answer" }
    ));

    static private final h modifyNickRequest = i_2.b(() -> new ApiRequestForOutdated(
        "ModifyNick.ashx",
        new String[]{ "relkey", "username" }
    ));

    static private final h getUserAnswerRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetUserAnswer.ashx",
        new String[]{ "userkey" }
    ));

    static private final h addPwdAnswerRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddPwdAnswer.ashx",
        new String[]{ "userkey", "answertype", "answer" }
    ));

    static private final h newModifyPassRequest = i_2.b(() -> new ApiRequestForOutdated(
        "NewModifyPass.ashx",
        new String[]{ "username", "answertype", "answer", "newpassword" }
    ));

    static private final h modifyPassRequest = i_2.b(() -> new ApiRequestForOutdated(
        "ModifyPass.ashx",
        new String[]{ "username", "password", "newpassword" }
    ));

    static private final h uploadFileRequest = i_2.b(() -> new ApiRequestForOutdated(
        "UploadFile.ashx",
        new String[]{ "fileName", "UploadFolder", "UploadBuffer" }
    ));

    static private final h disRelationRequest = i_2.b(() -> new ApiRequestForOutdated(
        "DisRelation.ashx",
        new String[]{ "relkey" }
    ));

    static private final h getExaminationRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetExamination.ashx",
        new String[]{ "relkey", "student" }
    ));

    static private final h getScoreRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetScore.ashx",
        new String[]{ "relkey", "student", "key" }
    ));

    static private final h getStudentClassRankRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetStudentClassRank.ashx",
        new String[]{ "relkey", "key" }
    ));

    static private final h getFaceBackToFamilyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetFaceBackToFamily.ashx",
        new String[]{ "relkey" }
    ));

    static private final h addFaceBackReplyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddFaceBackReply.ashx",
        new String[]{ "relkey", "key", "content", "type" }
    ));

    static private final h getFaceBackReplyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetFaceBackReply.ashx",
        new String[]{ "relkey", "key" }
    ));

    static private final h getFaceBackTeacherRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetFaceBackTeacher.ashx",
        new String[]{ "relkey" }
    ));

    static private final h addFaceBackRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddFaceBack.ashx",
        new String[]{ "relkey", "title", "content", "teacher" }
    ));

    static private final h getTeaFencaiRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetTeaFencai.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    static private final h getCompleteCourseToFamiliyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetCompleteCourseToFamiliy.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    static private final h getCompleteCourseCommentRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetCompleteCourseComment.ashx",
        new String[]{ "relkey", "key" }
    ));

    /**
     * This entry and the next spell the key "relKey" with a capital K, while most others use
     * "relkey". Match each handler as written rather than making the spelling uniform.
     */
    static private final h addCompleteCourseCommentRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddCompleteCourseComment.ashx",
        new String[]{ "relKey", "key", "commList", "commCon" }
    ));

    static private final h getFlowRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetFlow.ashx",
        new String[]{ "relKey", "type" }
    ));

    static private final h getMyRequestRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetMyRequest.ashx",
        new String[]{ "model", "relkey", "flow", "pageIndex", "pageSize", "type" }
    ));

    static private final h getMyRequestByKeyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetMyRequestByKey.ashx",
        new String[]{ "model", "relkey", "flow", "key" }
    ));

    static private final h getFlowFieldsRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetFlowFields.ashx",
        new String[]{ "model", "relkey", "key" }
    ));

    static private final h addRequestRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddRequest.ashx",
        new String[]{ "model", "relkey", "key", "data", "rec" }
    ));

    static private final h submitRequestRequest = i_2.b(() -> new ApiRequestForOutdated(
        "SubmitRequest.ashx",
        new String[]{ "model", "relkey", "flow", "key" }
    ));

    static private final h getEnterpriseDescRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetEnterpriseDesc.ashx",
        new String[]{ "enterprise" }
    ));

    static private final h getDynamicRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetDynamic.ashx",
        new String[]{ "model", "relkey", "index", "size" }
    ));

    static private final h addDynamicCommentRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddDynamicComment.ashx",
        new String[]{ "model", "relkey", "key", "type", "content" }
    ));

    static private final h addDynamicRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddDynamic.ashx",
        new String[]{ "model", "relkey", "content" }
    ));

    static private final h addDynamicSourceRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddDynamicSource.ashx",
        new String[]{ "model", "relkey", "key", "type", "buffer" }
    ));

    static private final h removeDynamicRequest = i_2.b(() -> new ApiRequestForOutdated(
        "RemoveDynamic.ashx",
        new String[]{ "model", "relkey", "key" }
    ));

    static private final h getDynamicByKeyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetDynamicByKey.ashx",
        new String[]{ "relkey", "key", "index", "size" }
    ));

    static private final h uploadFriendPageRequest = i_2.b(() -> new ApiRequestForOutdated(
        "UploadFriendPage.ashx",
        new String[]{ "key", "buffer" }
    ));

    /**
     * Takes no parameters, unlike the enterprise variant further down, which needs "relkey".
     */
    private static final h newGetVideoIndexRequest = i_2.b(() -> new ApiRequestForOutdated(
        "NewGetVideoIndex.ashx",
        new String[]{ }
    ));

    static private final h getVideoRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetVideo.ashx",
        new String[]{ "grade", "version", "term", "subject", "index", "size" }
    ));

    private static final h newGetEnpVideoIndexRequest = i_2.b(() -> new ApiRequestForOutdated(
        "NewGetEnpVideoIndex.ashx",
        new String[] { "relkey" }
    ));

    static private final h getEnpVideoRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetEnpVideo.ashx",
        new String[]{ "relkey", "grade", "version", "term", "subject", "index", "size" }
    ));

    static private final h getVideoByKeywordRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetVideoByKeyword.ashx",
        new String[]{ "keyword" }
    ));

    static private final h getEnpVideoByKeywordRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetEnpVideoByKeyword.ashx",
        new String[]{ "relkey", "keyword" }
    ));

    static private final h getPutQuestionRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetPutQuestion.ashx",
        new String[]{ "keyword", "index", "size" }
    ));

    static private final h getPutQuesyionByKeyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetPutQuesyionByKey.ashx",
        new String[]{ "stukey" }
    ));

    /**
     * Another endpoint described with no parameters.
     */
    static private final h getVerandKMAndcalssRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetVerandKMAndcalss.ashx",
        new String[]{  }
    ));

    /**
     * These names mix capitalised forms such as "QuestionStuKey" and "enterpriseKey" with
     * lower-case ones. Each name must stay exactly as the handler expects it.
     */
    static private final h addPutQuestionRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddPutQuestion.ashx",
        new String[]{ "QuestionStuKey", "QuestionStuName", "QuestionTitle", "QuestionContent", "QuestionTag", "enterpriseKey", "TeaOrStu", "QuestionVersion", "QuestionGrade", "QuestionSubject", "QuestionZ", "QuestionJ", "QuestionT", "buffer" }
    ));

    static private final h getPutAnswerRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetPutAnswer.ashx",
        new String[]{ "questionkey", "index", "size" }
    ));

    static private final h getMobileVersionRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetMobileVersion.ashx",
        new String[]{ "version", "edition" }
    ));

    static private final h getOtherVoiceInfoRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetOtherVoiceInfo.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    static private final h getClassORkmRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetClassORkm.ashx",
        new String[]{ "type" }
    ));

    static private final h getQuesionRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetQuesion.ashx",
        new String[]{ "enterprisekey", "codeAllid", "km", "num" }
    ));

    static private final h addConutQuesionRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddConutQuesion.ashx",
        new String[]{ "enterprisekey", "type", "tmkey" }
    ));

    static private final h getExerciseRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetExercise.ashx",
        new String[]{ "relkey", "type", "index", "size" }
    ));

    static private final h getTMBYkeyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetTMBYkey.ashx",
        new String[]{ "relkey", "tmkey" }
    ));

    static private final h updateExerciseRequest = i_2.b(() -> new ApiRequestForOutdated(
        "UpdateExercise.ashx",
        new String[]{ "relkey", "istrue", "answer", "tmkey", "Alltmkey" }
    ));

    static private final h getStudentWorkHistoryRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetStudentWorkHistory.ashx",
        new String[]{ "model", "relkey" }
    ));

    static private final h addWorkHistoryRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddWorkHistory.ashx",
        new String[]{ "model", "relkey", "start", "end", "company", "memo" }
    ));

    static private final h updateWorkHistoryEndRequest = i_2.b(() -> new ApiRequestForOutdated(
        "UpdateWorkHistoryEnd.ashx",
        new String[]{ "model", "relkey", "key", "end" }
    ));

    static private final h getOtherVideoInfoRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetOtherVideoInfo.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    static private final h updateOtherVideoCountRequest = i_2.b(() -> new ApiRequestForOutdated(
        "UpdateOtherVideoCount.ashx",
        new String[]{ "video" }
    ));

    static private final h getOtherVideoCommentRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetOtherVideoComment.ashx",
        new String[]{ "video" }
    ));

    static private final h addOtherVideoCommentRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddOtherVideoComment.ashx",
        new String[]{ "relkey", "video", "content" }
    ));

    private static final h getOtherVideoCategoryRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetOtherVideoCategory.ashx",
        new String[] { "relkey" }
    ));

    static private final h getOtherVideoInfoByCategoryRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetOtherVideoInfoByCategory.ashx",
        new String[]{ "relkey", "index", "size", "type" }
    ));

    static private final h getOtherVideoInfoByQueryRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetOtherVideoInfoByQuery.ashx",
        new String[]{ "relkey", "index", "size", "where" }
    ));

    private static final h getOtherVideoHotRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetOtherVideoHot.ashx",
        new String[] { "relkey" }
    ));

    static private final h getOtherVideoFavoriteRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetOtherVideoFavorite.ashx",
        new String[]{ "relkey" }
    ));

    static private final h setOtherVideoFavoriteRequest = i_2.b(() -> new ApiRequestForOutdated(
        "SetOtherVideoFavorite.ashx",
        new String[]{ "relkey", "video" }
    ));

    /**
     * Identified by the "favkey" alone, with no "relkey", unlike the other favourite calls.
     */
    static private final h removeOtherVideoFavoriteRequest = i_2.b(() -> new ApiRequestForOutdated(
        "RemoveOtherVideoFavorite.ashx",
        new String[]{ "favkey" }
    ));

    static private final h investigationRequest = i_2.b(() -> new ApiRequestForOutdated(
        "Investigation.ashx",
        new String[]{ "enterprisekey" }
    ));

    static private final h getReciveNoticeToFamlilyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetReciveNoticeToFamlily.ashx",
        new String[]{ "model", "relkey", "index", "size", "date" }
    ));

    static private final h getHXGroupRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetHXGroup.ashx",
        new String[]{ "userid" }
    ));


    static private final h getClassInfoRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetClassInfo.ashx",
        new String[]{ "relkey", "org", "index", "size" }
    ));

    static private final h addClassDynamicRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddClassDynamic.ashx",
        new String[]{ "model", "relkey", "org", "content" }
    ));

    static private final h addClassDynamicSourceRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddClassDynamicSource.ashx",
        new String[]{ "model", "relkey", "key", "type", "buffer" }
    ));

    static private final h addClassDynamicCommentRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddClassDynamicComment.ashx",
        new String[]{ "model", "relkey", "key", "type", "content" }
    ));

    static private final h getStudentByRelkeyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetStudentByRelkey.ashx",
        new String[]{ "relkey" }
    ));

    static private final h addSuportRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddSuport.ashx",
        new String[]{ "type", "relkey", "paras" }
    ));

    static private final h getSupportsRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetSupports.ashx",
        new String[]{ "type", "relkey", "org", "start", "end", "requestType", "user", "index", "size" }
    ));

    static private final h getSupportsByKeyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetSupportsByKey.ashx",
        new String[]{ "type", "relkey", "key" }
    ));

    static private final h getPhoneNoticeDevListRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetPhoneNoticeDevList.ashx",
        new String[]{ "key" }
    ));

    static private final h editPhoneNoticeRequest = i_2.b(() -> new ApiRequestForOutdated(
        "EditPhoneNotice.ashx",
        new String[]{ "key", "type", "title", "content", "user", "devices" }
    ));

    static private final h removePhoneNoticeRequest = i_2.b(() -> new ApiRequestForOutdated(
        "RemovePhoneNotice.ashx",
        new String[]{ "key", "device" }
    ));

    static private final h addPhoneNoticeRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddPhoneNotice.ashx",
        new String[]{ "relkey", "type", "title", "content", "user", "devices" }
    ));

    static private final h getPhoneNoticeToAppRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetPhoneNoticeToApp.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    static private final h getAppContactsRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetAppContacts.ashx",
        new String[]{ "relkey" }
    ));

    static private final h getContactsByIdRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetContactsById.ashx",
        new String[]{ "id" }
    ));

    static private final h getLeaveMessageGroupRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetLeaveMessageGroup.ashx",
        new String[]{ "card" }
    ));

    static private final h getLeaveMessageByCardRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetLeaveMessageByCard.ashx",
        new String[]{ "other", "card" }
    ));

    static private final h addAppLeaveMessageRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddAppLeaveMessage.ashx",
        new String[]{ "relkey", "fromUserKey", "fromUserName", "toUserKey", "toUserName", "type", "message", "pic", "length" }
    ));

    static private final h getPrintLinkCopyInfoRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetPrintLinkCopyInfo.ashx",
        new String[]{ "relkey", "type", "key" }
    ));

    static private final h getUserConsumeDetailRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetUserConsumeDetail.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    static private final h getTelephoneRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetTelephone.ashx",
        new String[]{ "relkey" }
    ));

    static private final h addTelephoneRequest = i_2.b(() -> new ApiRequestForOutdated(
        "AddTelephone.ashx",
        new String[]{ "relkey", "name", "nick", "telephone" }
    ));

    static private final h editTelephoneRequest = i_2.b(() -> new ApiRequestForOutdated(
        "EditTelephone.ashx",
        new String[]{ "relkey", "key", "name", "nick", "telephone" }
    ));

    static private final h removeTelephoneRequest = i_2.b(() -> new ApiRequestForOutdated(
        "RemoveTelephone.ashx",
        new String[]{ "relkey", "key" }
    ));

    /**
     * Uses "userKey" with a capital K, while bindUserRequest and updateHandSetRequest use
     * "userkey". The two spellings are not interchangeable.
     */
    static private final h realAuthenticationRequest = i_2.b(() -> new ApiRequestForOutdated(
        "RealAuthentication.ashx",
        new String[]{ "userKey", "name", "id", "face", "back", "live" }
    ));

    private static final h isRealAuthenticationRequest = i_2.b(() -> new ApiRequestForOutdated(
        "IsRealAuthentication.ashx",
        new String[] { "userKey" }
    ));

    static private final h bindBankCardRequest = i_2.b(() -> new ApiRequestForOutdated(
        "BindBankCard.ashx",
        new String[]{ "userKey", "bank", "card", "telephone", "face" }
    ));

    static private final h unBindCardRequest = i_2.b(() -> new ApiRequestForOutdated(
        "UnBindCard.ashx",
        new String[]{ "cardKey" }
    ));

    private static final h getBindCardRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetBindCard.ashx",
        new String[] { "userKey" }
    ));

    private static final h getRemoteChargeOrderRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetRemoteChargeOrder.ashx",
        new String[] { "relkey", "index", "size" }
    ));

    private static final h getNoticeByKeyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetNoticeByKey.ashx",
        new String[] { "model", "relkey", "key" }
    ));

    private static final h resetHxRequest = i_2.b(() -> new ApiRequestForOutdated(
        "ResetHx.ashx",
        new String[] { "id", "name" }
    ));

    private static final h getDataByIdNameRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetDataByIdName.ashx",
        new String[] { "enterprise", "id", "name" }
    ));

    static private final h updateHandSetRequest = i_2.b(() -> new ApiRequestForOutdated(
        "UpdateHandSet.ashx",
        new String[]{ "userkey", "type", "id" }
    ));

    static private final h jugeWxBindRequest = i_2.b(() -> new ApiRequestForOutdated(
        "JugeWxBind.ashx",
        new String[]{ "userkey" }
    ));

    static private final h jugePayUrlRequest = i_2.b(() -> new ApiRequestForOutdated(
        "JugePayUrl.ashx",
        new String[]{ "enterprise" }
    ));

    static private final h getUserImageAndNickRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetUserImageAndNick.ashx",
        new String[]{ "enterpriseKey", "userid" }
    ));

    static private final h getPayWayRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetPayWay.ashx",
        new String[]{ "relkey", "func" }
    ));

    static private final h getStudentReportRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetStudentReport.ashx",
        new String[]{ "relkey", "year" }
    ));

    static private final h newQueryTuitionContentRequest = i_2.b(() -> new ApiRequestForOutdated(
        "NewQueryTuitionContent.ashx",
        new String[]{ "relkey" }
    ));

    static private final h getCourseTableIndexRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetCourseTableIndex.ashx",
        new String[]{ "relkey" }
    ));

    static private final h getCourseTableRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetCourseTable.ashx",
        new String[]{ "relkey", "name" }
    ));

    static private final h getMyTuitionOrderRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetMyTuitionOrder.ashx",
        new String[]{ "relkey" }
    ));

    static private final h getLiveListRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetLiveList.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    static private final h getLiveByKeyRequest = i_2.b(() -> new ApiRequestForOutdated(
        "GetLiveByKey.ashx",
        new String[]{ "relkey", "key" }
    ));

    /**
     * Each getter reads the value from its field through getValue() and casts it. The cast only
     * holds because every field's lambda builds an ApiRequestForOutdated.
     */
    public ApiRequestForOutdated getNewModifyGeTuiRequest() { return (ApiRequestForOutdated) newModifyGeTuiRequest.getValue(); }

    public ApiRequestForOutdated getEnterpriseInfoRequest() { return (ApiRequestForOutdated) enterpriseInfoRequest.getValue(); }

    public ApiRequestForOutdated getWfflRequest() { return (ApiRequestForOutdated) getWfflRequest.getValue(); }

    public ApiRequestForOutdated getDataByKeyRequest() { return (ApiRequestForOutdated) getDataByKeyRequest.getValue(); }

    public ApiRequestForOutdated getCategoryEnpRequest() { return (ApiRequestForOutdated) getCategoryEnpRequest.getValue(); }

    public ApiRequestForOutdated getEnpOrgRequest() { return (ApiRequestForOutdated) getEnpOrgRequest.getValue(); }

    public ApiRequestForOutdated getChildOrgRequest() { return (ApiRequestForOutdated) getChildOrgRequest.getValue(); }

    public ApiRequestForOutdated getNewGetBindDataRequest() { return (ApiRequestForOutdated) newGetBindDataRequest.getValue(); }

    public ApiRequestForOutdated getBindUserRequest() { return (ApiRequestForOutdated) bindUserRequest.getValue(); }

    public ApiRequestForOutdated getPwdAnswerTypeRequest() { return (ApiRequestForOutdated) getPwdAnswerTypeRequest.getValue(); }

    public ApiRequestForOutdated getNewRegistRequest() { return (ApiRequestForOutdated) newRegistRequest.getValue(); }

    public ApiRequestForOutdated getModifyNickRequest() { return (ApiRequestForOutdated) modifyNickRequest.getValue(); }

    public ApiRequestForOutdated getUserAnswerRequest() { return (ApiRequestForOutdated) getUserAnswerRequest.getValue(); }

    public ApiRequestForOutdated getNewModifyPassRequest() { return (ApiRequestForOutdated) newModifyPassRequest.getValue(); }

    public ApiRequestForOutdated getModifyPassRequest() { return (ApiRequestForOutdated) modifyPassRequest.getValue(); }

    public ApiRequestForOutdated getUploadFileRequest() { return (ApiRequestForOutdated) uploadFileRequest.getValue(); }

    public ApiRequestForOutdated getDisRelationRequest() { return (ApiRequestForOutdated) disRelationRequest.getValue(); }

    public ApiRequestForOutdated getExaminationRequest() { return (ApiRequestForOutdated) getExaminationRequest.getValue(); }

    public ApiRequestForOutdated getScoreRequest() { return (ApiRequestForOutdated) getScoreRequest.getValue(); }

    public ApiRequestForOutdated getStudentClassRankRequest() { return (ApiRequestForOutdated) getStudentClassRankRequest.getValue(); }

    public ApiRequestForOutdated getEnterpriseDescRequest() { return (ApiRequestForOutdated) getEnterpriseDescRequest.getValue(); }

    /**
     * The doubled "GetGet" prefix comes from adding "get" to a field name that already starts with
     * "get". Callers depend on this exact name.
     */
    public ApiRequestForOutdated getGetMobileVersionRequest() { return (ApiRequestForOutdated) getMobileVersionRequest.getValue(); }

    public ApiRequestForOutdated getGetOtherVoiceInfoRequest() { return (ApiRequestForOutdated) getOtherVoiceInfoRequest.getValue(); }

    public ApiRequestForOutdated getGetStudentWorkHistoryRequest() { return (ApiRequestForOutdated) getStudentWorkHistoryRequest.getValue(); }

    public ApiRequestForOutdated getAddWorkHistoryRequest() { return (ApiRequestForOutdated) addWorkHistoryRequest.getValue(); }

    public ApiRequestForOutdated getUpdateWorkHistoryEndRequest() { return (ApiRequestForOutdated) updateWorkHistoryEndRequest.getValue(); }

    public ApiRequestForOutdated getInvestigationRequest() { return (ApiRequestForOutdated) investigationRequest.getValue(); }

    public ApiRequestForOutdated getAppContactsRequest() { return (ApiRequestForOutdated) getAppContactsRequest.getValue(); }

    public ApiRequestForOutdated getRealAuthenticationRequest() { return (ApiRequestForOutdated) realAuthenticationRequest.getValue(); }

    public ApiRequestForOutdated getIsRealAuthenticationRequest() { return (ApiRequestForOutdated) isRealAuthenticationRequest.getValue(); }

    public ApiRequestForOutdated getBindBankCardRequest() { return (ApiRequestForOutdated) bindBankCardRequest.getValue(); }

    public ApiRequestForOutdated getUnBindCardRequest() { return (ApiRequestForOutdated) unBindCardRequest.getValue(); }

    public ApiRequestForOutdated getBindCardRequest() { return (ApiRequestForOutdated) getBindCardRequest.getValue(); }

    public ApiRequestForOutdated getRemoteChargeOrderRequest() { return (ApiRequestForOutdated) getRemoteChargeOrderRequest.getValue(); }

    public ApiRequestForOutdated getDataByIdNameRequest() { return (ApiRequestForOutdated) getDataByIdNameRequest.getValue(); }

    public ApiRequestForOutdated getUpdateHandSetRequest() { return (ApiRequestForOutdated) updateHandSetRequest.getValue(); }

    public ApiRequestForOutdated getPayWayRequest() { return (ApiRequestForOutdated) getPayWayRequest.getValue(); }

    public ApiRequestForOutdated getStudentReportRequest() { return (ApiRequestForOutdated) getStudentReportRequest.getValue(); }

    // Not cached: a new request is built on every call.
    public ApiRequestForOutdated getCodeDataRequest() {
        return new ApiRequestForOutdated("GetCodeData.ashx", new String[]{ "relkey", "flag" });
    }
}
