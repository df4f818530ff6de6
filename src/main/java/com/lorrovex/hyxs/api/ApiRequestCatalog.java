/*
 * Keeps a fixed catalogue of ApiRequestForOutdated descriptors. Each descriptor is built from an
 * .ashx handler file name and an ordered array of parameter names, and sits in a static Kotlin
 * Lazy, so no descriptor is constructed when the class initialises. The first call to a public
 * static getter runs that entry's lambda, and every later call returns the same cached object. The
 * fields are private, so other classes reach a descriptor only through a getter.
 * getCodeDataRequest is the one accessor that skips the Lazy fields and builds a fresh descriptor
 * on every call. All state is static and final, so one catalogue is shared across the process and
 * no entry can be reassigned.
 */
package com.lorrovex.hyxs.api;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Declared final with a private constructor, so it cannot be subclassed and no other class can
 * make a second object. Every lookup is static, so callers never need an instance to reach a
 * descriptor.
 */
final public class ApiRequestCatalog {
    /**
     * The empty body means constructing the object touches none of the static fields.
     */
    private ApiRequestCatalog() { }

    /**
     * This is a compile-time constant, so other classes that read it get the value 8 copied into
     * their own bytecode when they are compiled. Changing it here has no effect on those classes
     * until they are recompiled too.
     */
    static public final int defaultSize = 8;

    /**
     * This is created eagerly during class initialisation, unlike the descriptors below. The class
     * has no instance fields or instance methods, so this object carries no state. Its empty
     * constructor reads none of the Lazy fields, so it does not matter that it is created before
     * they are.
     */
    static public final ApiRequestCatalog instance = new ApiRequestCatalog();

    /**
     * LazyKt.lazy with a single argument uses Kotlin's synchronized mode. The lambda runs at most
     * once, even when several threads race on the first getValue(), and each later call returns
     * the stored object. If the lambda throws, nothing is stored and the next getValue() runs it
     * again. Every Lazy field below behaves the same way. This array holds seven names, and the
     * array keeps the order in which they are written.
     */
    static private final Lazy<ApiRequestForOutdated> newLoginRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "NewLogin.ashx",
        new String[]{ "username", "password", "type", "logIp", "logMobile", "logMobileMAC", "getuiId" }
    ));

    /**
     * Shares logIp, logMobile, logMobileMAC and getuiId, in the same order, with the entry above.
     * It takes userKey in place of username, password and type, giving five names.
     */
    static private final Lazy<ApiRequestForOutdated> addUserLoginLogRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddUserLoginLog.ashx",
        new String[]{ "userKey", "logIp", "logMobile", "logMobileMAC", "getuiId" }
    ));

    /**
     * Java string comparison is case-sensitive, so the userKey written here and the all-lowercase
     * userkey used by BindUser and others are different strings. Keep each spelling exactly as it
     * appears.
     */
    static private final Lazy<ApiRequestForOutdated> modifyHxPassRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "ModifyHxPass.ashx",
        new String[]{ "userKey", "hxpass" }
    ));

    /**
     * Holds a single name, relkey, which many entries further down also carry, usually as their
     * first or second name.
     */
    static private final Lazy<ApiRequestForOutdated> getEnpContactOrgByselfRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetEnpContactOrgByself.ashx",
        new String[]{ "relkey" }
    ));

    /**
     * Pairs relkey with orgid. GetChildOrg and NewGetBindData further down also use orgid, but
     * pair it with enterprise instead of relkey.
     */
    static private final Lazy<ApiRequestForOutdated> getOrgUserRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetOrgUser.ashx",
        new String[]{ "relkey", "orgid" }
    ));

    /**
     * getuiId appears here and in the two login-related entries at the top, where it is the last
     * of their names.
     */
    static private final Lazy<ApiRequestForOutdated> newModifyGeTuiRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "NewModifyGeTui.ashx",
        new String[]{ "relkey", "getuiId" }
    ));

    static private final Lazy<ApiRequestForOutdated> enterpriseInfoRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "EnterpriseInfo.ashx",
        new String[]{ "relkey" }
    ));

    private static final Lazy<ApiRequestForOutdated> getOfficeFunctionRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetOfficeFunction.ashx",
        new String[] { "relkey" }
    ));

    /**
     * Keyed by an all-lowercase enterprisekey. AddPutQuestion spells it enterpriseKey and
     * GetUserImageAndNick does the same, and these are distinct strings.
     */
    static private final Lazy<ApiRequestForOutdated> getWfflRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetWFFL.ashx",
        new String[]{ "enterprisekey" }
    ));

    /**
     * Places index and size before type, whereas GetExercise puts type before index and size. Only
     * the array order tells these layouts apart, so reordering a list changes the descriptor it
     * builds.
     */
    static private final Lazy<ApiRequestForOutdated> getWZinformaationRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetWZinformaation.ashx",
        new String[]{ "enterprisekey", "index", "size", "type" }
    ));

    /**
     * The three names model, relkey and key recur unchanged in GetFlowFields, RemoveDynamic and
     * GetNoticeByKey.
     */
    static private final Lazy<ApiRequestForOutdated> getDataByKeyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetDataByKey.ashx",
        new String[]{ "model", "relkey", "key" }
    ));

    /**
     * Uses model, relkey, index and size, the same four names in the same order as GetDynamic.
     * GetReciveNoticeToFamlily later appends date to this list.
     */
    static private final Lazy<ApiRequestForOutdated> getReciveNoticeRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetReciveNotice.ashx",
        new String[]{ "model", "relkey", "index", "size" }
    ));

    /**
     * Extends the GetDataByKey list with index and size, giving five names in total.
     */
    static private final Lazy<ApiRequestForOutdated> getDataByKeyBRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetDataByKeyB.ashx",
        new String[]{ "model", "relkey", "key", "index", "size" }
    ));

    static private final Lazy<ApiRequestForOutdated> getStudentAttendanceByKeyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetStudentAttendanceByKey.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    /**
     * Takes category as its only name. The next three entries switch to enterprise as their
     * scoping name.
     */
    static private final Lazy<ApiRequestForOutdated> getCategoryEnpRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetCategoryEnp.ashx",
        new String[]{ "category" }
    ));

    static private final Lazy<ApiRequestForOutdated> getEnpOrgRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetEnpOrg.ashx",
        new String[]{ "enterprise" }
    ));

    /**
     * GetChildOrg and NewGetBindData carry the identical pair enterprise and orgid, in the same
     * order.
     */
    static private final Lazy<ApiRequestForOutdated> getChildOrgRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetChildOrg.ashx",
        new String[]{ "enterprise", "orgid" }
    ));

    private static final Lazy<ApiRequestForOutdated> newGetBindDataRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "NewGetBindData.ashx",
        new String[] { "enterprise", "orgid" }
    ));

    /**
     * Holds six names. userkey here is all lowercase, and org and student also appear in other
     * entries, such as GetClassInfo and GetExamination.
     */
    static private final Lazy<ApiRequestForOutdated> bindUserRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "BindUser.ashx",
        new String[]{ "userkey", "enterprise", "org", "student", "type", "status" }
    ));

    /**
     * Built with an empty array, so the descriptor gets zero parameter names rather than null. It
     * is one of three such entries, with NewGetVideoIndex and GetVerandKMAndcalss.
     */
    private static final Lazy<ApiRequestForOutdated> getPwdAnswerTypeRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetPwdAnswerType.ashx",
        new String[] { }
    ));

    /**
     * answertype and answer also appear together in AddPwdAnswer and NewModifyPass, each time with
     * answertype first.
     */
    private static final Lazy<ApiRequestForOutdated> newRegistRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "NewRegist.ashx",
        new String[] { "name", "username", "password", "answertype", "answer" }
    ));

    static private final Lazy<ApiRequestForOutdated> modifyNickRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "ModifyNick.ashx",
        new String[]{ "relkey", "username" }
    ));

    static private final Lazy<ApiRequestForOutdated> getUserAnswerRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetUserAnswer.ashx",
        new String[]{ "userkey" }
    ));

    static private final Lazy<ApiRequestForOutdated> addPwdAnswerRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddPwdAnswer.ashx",
        new String[]{ "userkey", "answertype", "answer" }
    ));

    /**
     * Uses username, answertype and answer to supply newpassword. ModifyPass below keeps username
     * and newpassword but replaces the answer pair with password.
     */
    static private final Lazy<ApiRequestForOutdated> newModifyPassRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "NewModifyPass.ashx",
        new String[]{ "username", "answertype", "answer", "newpassword" }
    ));

    static private final Lazy<ApiRequestForOutdated> modifyPassRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "ModifyPass.ashx",
        new String[]{ "username", "password", "newpassword" }
    ));

    /**
     * UploadFolder and UploadBuffer begin with a capital letter while fileName does not. The
     * strings are used exactly as written.
     */
    static private final Lazy<ApiRequestForOutdated> uploadFileRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "UploadFile.ashx",
        new String[]{ "fileName", "UploadFolder", "UploadBuffer" }
    ));

    static private final Lazy<ApiRequestForOutdated> disRelationRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "DisRelation.ashx",
        new String[]{ "relkey" }
    ));

    /**
     * GetScore below repeats relkey and student in the same order and adds key as a third name.
     */
    static private final Lazy<ApiRequestForOutdated> getExaminationRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetExamination.ashx",
        new String[]{ "relkey", "student" }
    ));

    static private final Lazy<ApiRequestForOutdated> getScoreRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetScore.ashx",
        new String[]{ "relkey", "student", "key" }
    ));

    /**
     * Drops student from the GetScore list, keeping relkey and key.
     */
    static private final Lazy<ApiRequestForOutdated> getStudentClassRankRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetStudentClassRank.ashx",
        new String[]{ "relkey", "key" }
    ));

    static private final Lazy<ApiRequestForOutdated> getFaceBackToFamilyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetFaceBackToFamily.ashx",
        new String[]{ "relkey" }
    ));

    /**
     * Holds relkey, key, content and type in that order. AddDynamicComment uses the same four
     * names with model in front and type before content, so the two orders are not
     * interchangeable.
     */
    static private final Lazy<ApiRequestForOutdated> addFaceBackReplyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddFaceBackReply.ashx",
        new String[]{ "relkey", "key", "content", "type" }
    ));

    static private final Lazy<ApiRequestForOutdated> getFaceBackReplyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetFaceBackReply.ashx",
        new String[]{ "relkey", "key" }
    ));

    static private final Lazy<ApiRequestForOutdated> getFaceBackTeacherRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetFaceBackTeacher.ashx",
        new String[]{ "relkey" }
    ));

    /**
     * Holds four names: relkey, then title, content and teacher.
     */
    static private final Lazy<ApiRequestForOutdated> addFaceBackRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddFaceBack.ashx",
        new String[]{ "relkey", "title", "content", "teacher" }
    ));

    /**
     * This and the next entry share relkey, index and size, a pattern many paged entries below
     * repeat.
     */
    static private final Lazy<ApiRequestForOutdated> getTeaFencaiRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetTeaFencai.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    static private final Lazy<ApiRequestForOutdated> getCompleteCourseToFamiliyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetCompleteCourseToFamiliy.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    static private final Lazy<ApiRequestForOutdated> getCompleteCourseCommentRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetCompleteCourseComment.ashx",
        new String[]{ "relkey", "key" }
    ));

    /**
     * Writes relKey with a capital K, as GetFlow does next. The neighbouring
     * GetCompleteCourseComment writes relkey, and being exact strings the two are different names.
     */
    static private final Lazy<ApiRequestForOutdated> addCompleteCourseCommentRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddCompleteCourseComment.ashx",
        new String[]{ "relKey", "key", "commList", "commCon" }
    ));

    static private final Lazy<ApiRequestForOutdated> getFlowRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetFlow.ashx",
        new String[]{ "relKey", "type" }
    ));

    /**
     * Its paging names are pageIndex and pageSize, not the index and size used elsewhere, and they
     * are followed by type, giving six names.
     */
    static private final Lazy<ApiRequestForOutdated> getMyRequestRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetMyRequest.ashx",
        new String[]{ "model", "relkey", "flow", "pageIndex", "pageSize", "type" }
    ));

    /**
     * SubmitRequest further down repeats these four names, model, relkey, flow and key, in the
     * same order.
     */
    static private final Lazy<ApiRequestForOutdated> getMyRequestByKeyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetMyRequestByKey.ashx",
        new String[]{ "model", "relkey", "flow", "key" }
    ));

    static private final Lazy<ApiRequestForOutdated> getFlowFieldsRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetFlowFields.ashx",
        new String[]{ "model", "relkey", "key" }
    ));

    /**
     * Adds data and rec after the model, relkey, key triple used by GetFlowFields, giving five
     * names.
     */
    static private final Lazy<ApiRequestForOutdated> addRequestRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddRequest.ashx",
        new String[]{ "model", "relkey", "key", "data", "rec" }
    ));

    static private final Lazy<ApiRequestForOutdated> submitRequestRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "SubmitRequest.ashx",
        new String[]{ "model", "relkey", "flow", "key" }
    ));

    static private final Lazy<ApiRequestForOutdated> getEnterpriseDescRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetEnterpriseDesc.ashx",
        new String[]{ "enterprise" }
    ));

    /**
     * The four names match GetReciveNotice's list in the same order.
     */
    static private final Lazy<ApiRequestForOutdated> getDynamicRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetDynamic.ashx",
        new String[]{ "model", "relkey", "index", "size" }
    ));

    static private final Lazy<ApiRequestForOutdated> addDynamicCommentRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddDynamicComment.ashx",
        new String[]{ "model", "relkey", "key", "type", "content" }
    ));

    static private final Lazy<ApiRequestForOutdated> addDynamicRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddDynamic.ashx",
        new String[]{ "model", "relkey", "content" }
    ));

    /**
     * Holds model, relkey, key, type and buffer. AddClassDynamicSource further down has the
     * identical list.
     */
    static private final Lazy<ApiRequestForOutdated> addDynamicSourceRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddDynamicSource.ashx",
        new String[]{ "model", "relkey", "key", "type", "buffer" }
    ));

    static private final Lazy<ApiRequestForOutdated> removeDynamicRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "RemoveDynamic.ashx",
        new String[]{ "model", "relkey", "key" }
    ));

    /**
     * Starts with relkey rather than model, unlike the other Dynamic entries around it.
     */
    static private final Lazy<ApiRequestForOutdated> getDynamicByKeyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetDynamicByKey.ashx",
        new String[]{ "relkey", "key", "index", "size" }
    ));

    /**
     * Holds only key and buffer, with no relkey.
     */
    static private final Lazy<ApiRequestForOutdated> uploadFriendPageRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "UploadFriendPage.ashx",
        new String[]{ "key", "buffer" }
    ));

    /**
     * Another empty parameter array, like GetPwdAnswerType.
     */
    private static final Lazy<ApiRequestForOutdated> newGetVideoIndexRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "NewGetVideoIndex.ashx",
        new String[]{ }
    ));

    /**
     * Holds six names ending in index and size. GetEnpVideo below is the same list with relkey put
     * in front, giving seven.
     */
    static private final Lazy<ApiRequestForOutdated> getVideoRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetVideo.ashx",
        new String[]{ "grade", "version", "term", "subject", "index", "size" }
    ));

    private static final Lazy<ApiRequestForOutdated> newGetEnpVideoIndexRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "NewGetEnpVideoIndex.ashx",
        new String[] { "relkey" }
    ));

    static private final Lazy<ApiRequestForOutdated> getEnpVideoRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetEnpVideo.ashx",
        new String[]{ "relkey", "grade", "version", "term", "subject", "index", "size" }
    ));

    /**
     * GetEnpVideoByKeyword below follows the same pattern, prefixing keyword with relkey.
     */
    static private final Lazy<ApiRequestForOutdated> getVideoByKeywordRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetVideoByKeyword.ashx",
        new String[]{ "keyword" }
    ));

    static private final Lazy<ApiRequestForOutdated> getEnpVideoByKeywordRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetEnpVideoByKeyword.ashx",
        new String[]{ "relkey", "keyword" }
    ));

    static private final Lazy<ApiRequestForOutdated> getPutQuestionRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetPutQuestion.ashx",
        new String[]{ "keyword", "index", "size" }
    ));

    /**
     * Uses stukey as its only name.
     */
    static private final Lazy<ApiRequestForOutdated> getPutQuesyionByKeyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetPutQuesyionByKey.ashx",
        new String[]{ "stukey" }
    ));

    /**
     * The braces enclose no names, so this is the third entry built with an empty array.
     */
    static private final Lazy<ApiRequestForOutdated> getVerandKMAndcalssRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetVerandKMAndcalss.ashx",
        new String[]{  }
    ));

    /**
     * Holds fourteen names, the longest list in this catalogue. Thirteen of them precede buffer.
     * The capitalisation varies, from QuestionStuKey to TeaOrStu to enterpriseKey, and each is
     * kept exactly as written.
     */
    static private final Lazy<ApiRequestForOutdated> addPutQuestionRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddPutQuestion.ashx",
        new String[]{ "QuestionStuKey", "QuestionStuName", "QuestionTitle", "QuestionContent", "QuestionTag", "enterpriseKey", "TeaOrStu", "QuestionVersion", "QuestionGrade", "QuestionSubject", "QuestionZ", "QuestionJ", "QuestionT", "buffer" }
    ));

    static private final Lazy<ApiRequestForOutdated> getPutAnswerRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetPutAnswer.ashx",
        new String[]{ "questionkey", "index", "size" }
    ));

    /**
     * Holds two names, version and edition.
     */
    static private final Lazy<ApiRequestForOutdated> getMobileVersionRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetMobileVersion.ashx",
        new String[]{ "version", "edition" }
    ));

    static private final Lazy<ApiRequestForOutdated> getOtherVoiceInfoRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetOtherVoiceInfo.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    static private final Lazy<ApiRequestForOutdated> getClassORkmRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetClassORkm.ashx",
        new String[]{ "type" }
    ));

    /**
     * Holds four names, headed by the all-lowercase enterprisekey, as in AddConutQuesion next.
     */
    static private final Lazy<ApiRequestForOutdated> getQuesionRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetQuesion.ashx",
        new String[]{ "enterprisekey", "codeAllid", "km", "num" }
    ));

    static private final Lazy<ApiRequestForOutdated> addConutQuesionRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddConutQuesion.ashx",
        new String[]{ "enterprisekey", "type", "tmkey" }
    ));

    /**
     * Here type comes before index and size, the reverse of GetWZinformaation.
     */
    static private final Lazy<ApiRequestForOutdated> getExerciseRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetExercise.ashx",
        new String[]{ "relkey", "type", "index", "size" }
    ));

    static private final Lazy<ApiRequestForOutdated> getTMBYkeyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetTMBYkey.ashx",
        new String[]{ "relkey", "tmkey" }
    ));

    /**
     * Holds five names. Alltmkey starts with a capital A, while tmkey is all lowercase.
     */
    static private final Lazy<ApiRequestForOutdated> updateExerciseRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "UpdateExercise.ashx",
        new String[]{ "relkey", "istrue", "answer", "tmkey", "Alltmkey" }
    ));

    static private final Lazy<ApiRequestForOutdated> getStudentWorkHistoryRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetStudentWorkHistory.ashx",
        new String[]{ "model", "relkey" }
    ));

    /**
     * Holds six names with start and end in the middle. UpdateWorkHistoryEnd below reuses model,
     * relkey and end, and adds key before end.
     */
    static private final Lazy<ApiRequestForOutdated> addWorkHistoryRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddWorkHistory.ashx",
        new String[]{ "model", "relkey", "start", "end", "company", "memo" }
    ));

    static private final Lazy<ApiRequestForOutdated> updateWorkHistoryEndRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "UpdateWorkHistoryEnd.ashx",
        new String[]{ "model", "relkey", "key", "end" }
    ));

    static private final Lazy<ApiRequestForOutdated> getOtherVideoInfoRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetOtherVideoInfo.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    /**
     * This and the next entry take only video.
     */
    static private final Lazy<ApiRequestForOutdated> updateOtherVideoCountRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "UpdateOtherVideoCount.ashx",
        new String[]{ "video" }
    ));

    static private final Lazy<ApiRequestForOutdated> getOtherVideoCommentRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetOtherVideoComment.ashx",
        new String[]{ "video" }
    ));

    static private final Lazy<ApiRequestForOutdated> addOtherVideoCommentRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddOtherVideoComment.ashx",
        new String[]{ "relkey", "video", "content" }
    ));

    private static final Lazy<ApiRequestForOutdated> getOtherVideoCategoryRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetOtherVideoCategory.ashx",
        new String[] { "relkey" }
    ));

    /**
     * Shares relkey, index and size, in order, with GetOtherVideoInfo and appends type. The next
     * entry appends where instead.
     */
    static private final Lazy<ApiRequestForOutdated> getOtherVideoInfoByCategoryRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetOtherVideoInfoByCategory.ashx",
        new String[]{ "relkey", "index", "size", "type" }
    ));

    static private final Lazy<ApiRequestForOutdated> getOtherVideoInfoByQueryRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetOtherVideoInfoByQuery.ashx",
        new String[]{ "relkey", "index", "size", "where" }
    ));

    private static final Lazy<ApiRequestForOutdated> getOtherVideoHotRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetOtherVideoHot.ashx",
        new String[] { "relkey" }
    ));

    static private final Lazy<ApiRequestForOutdated> getOtherVideoFavoriteRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetOtherVideoFavorite.ashx",
        new String[]{ "relkey" }
    ));

    /**
     * Holds relkey and video. RemoveOtherVideoFavorite below takes a single favkey, not these two
     * names.
     */
    static private final Lazy<ApiRequestForOutdated> setOtherVideoFavoriteRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "SetOtherVideoFavorite.ashx",
        new String[]{ "relkey", "video" }
    ));

    static private final Lazy<ApiRequestForOutdated> removeOtherVideoFavoriteRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "RemoveOtherVideoFavorite.ashx",
        new String[]{ "favkey" }
    ));

    static private final Lazy<ApiRequestForOutdated> investigationRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "Investigation.ashx",
        new String[]{ "enterprisekey" }
    ));

    /**
     * Holds the GetReciveNotice list with date appended, giving five names.
     */
    static private final Lazy<ApiRequestForOutdated> getReciveNoticeToFamlilyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetReciveNoticeToFamlily.ashx",
        new String[]{ "model", "relkey", "index", "size", "date" }
    ));

    /**
     * Uses userid as its only name. GetUserImageAndNick pairs the same userid with enterpriseKey.
     */
    static private final Lazy<ApiRequestForOutdated> getHXGroupRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetHXGroup.ashx",
        new String[]{ "userid" }
    ));


    /**
     * Holds relkey, org, index and size. AddClassDynamic next puts org after model and relkey and
     * ends with content.
     */
    static private final Lazy<ApiRequestForOutdated> getClassInfoRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetClassInfo.ashx",
        new String[]{ "relkey", "org", "index", "size" }
    ));

    static private final Lazy<ApiRequestForOutdated> addClassDynamicRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddClassDynamic.ashx",
        new String[]{ "model", "relkey", "org", "content" }
    ));

    static private final Lazy<ApiRequestForOutdated> addClassDynamicSourceRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddClassDynamicSource.ashx",
        new String[]{ "model", "relkey", "key", "type", "buffer" }
    ));

    /**
     * The five names match AddDynamicComment's list, in the same order.
     */
    static private final Lazy<ApiRequestForOutdated> addClassDynamicCommentRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddClassDynamicComment.ashx",
        new String[]{ "model", "relkey", "key", "type", "content" }
    ));

    static private final Lazy<ApiRequestForOutdated> getStudentByRelkeyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetStudentByRelkey.ashx",
        new String[]{ "relkey" }
    ));

    /**
     * Here type comes before relkey. The two GetSupports entries below keep that order.
     */
    static private final Lazy<ApiRequestForOutdated> addSuportRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddSuport.ashx",
        new String[]{ "type", "relkey", "paras" }
    ));

    /**
     * Holds nine names, tied with AddAppLeaveMessage for the second-longest list here. start and
     * end sit between org and requestType, and paging comes last.
     */
    static private final Lazy<ApiRequestForOutdated> getSupportsRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetSupports.ashx",
        new String[]{ "type", "relkey", "org", "start", "end", "requestType", "user", "index", "size" }
    ));

    static private final Lazy<ApiRequestForOutdated> getSupportsByKeyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetSupportsByKey.ashx",
        new String[]{ "type", "relkey", "key" }
    ));

    static private final Lazy<ApiRequestForOutdated> getPhoneNoticeDevListRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetPhoneNoticeDevList.ashx",
        new String[]{ "key" }
    ));

    /**
     * EditPhoneNotice and AddPhoneNotice differ only in their first name, key versus relkey.
     * RemovePhoneNotice uses the singular device where these use devices.
     */
    static private final Lazy<ApiRequestForOutdated> editPhoneNoticeRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "EditPhoneNotice.ashx",
        new String[]{ "key", "type", "title", "content", "user", "devices" }
    ));

    static private final Lazy<ApiRequestForOutdated> removePhoneNoticeRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "RemovePhoneNotice.ashx",
        new String[]{ "key", "device" }
    ));

    static private final Lazy<ApiRequestForOutdated> addPhoneNoticeRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddPhoneNotice.ashx",
        new String[]{ "relkey", "type", "title", "content", "user", "devices" }
    ));

    static private final Lazy<ApiRequestForOutdated> getPhoneNoticeToAppRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetPhoneNoticeToApp.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    static private final Lazy<ApiRequestForOutdated> getAppContactsRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetAppContacts.ashx",
        new String[]{ "relkey" }
    ));

    /**
     * Uses a bare id. ResetHx and GetDataByIdName further down use the same string alongside name.
     */
    static private final Lazy<ApiRequestForOutdated> getContactsByIdRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetContactsById.ashx",
        new String[]{ "id" }
    ));

    static private final Lazy<ApiRequestForOutdated> getLeaveMessageGroupRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetLeaveMessageGroup.ashx",
        new String[]{ "card" }
    ));

    static private final Lazy<ApiRequestForOutdated> getLeaveMessageByCardRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetLeaveMessageByCard.ashx",
        new String[]{ "other", "card" }
    ));

    /**
     * Holds nine names. The from and to pairs each list a key before a name, and pic and length
     * come last.
     */
    static private final Lazy<ApiRequestForOutdated> addAppLeaveMessageRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddAppLeaveMessage.ashx",
        new String[]{ "relkey", "fromUserKey", "fromUserName", "toUserKey", "toUserName", "type", "message", "pic", "length" }
    ));

    static private final Lazy<ApiRequestForOutdated> getPrintLinkCopyInfoRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetPrintLinkCopyInfo.ashx",
        new String[]{ "relkey", "type", "key" }
    ));

    static private final Lazy<ApiRequestForOutdated> getUserConsumeDetailRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetUserConsumeDetail.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    static private final Lazy<ApiRequestForOutdated> getTelephoneRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetTelephone.ashx",
        new String[]{ "relkey" }
    ));

    /**
     * EditTelephone below inserts key after relkey and otherwise keeps name, nick and telephone in
     * order. RemoveTelephone keeps only relkey and key.
     */
    static private final Lazy<ApiRequestForOutdated> addTelephoneRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "AddTelephone.ashx",
        new String[]{ "relkey", "name", "nick", "telephone" }
    ));

    static private final Lazy<ApiRequestForOutdated> editTelephoneRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "EditTelephone.ashx",
        new String[]{ "relkey", "key", "name", "nick", "telephone" }
    ));

    static private final Lazy<ApiRequestForOutdated> removeTelephoneRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "RemoveTelephone.ashx",
        new String[]{ "relkey", "key" }
    ));

    /**
     * Holds six names, with userKey written with a capital K, as in IsRealAuthentication,
     * BindBankCard and GetBindCard.
     */
    static private final Lazy<ApiRequestForOutdated> realAuthenticationRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "RealAuthentication.ashx",
        new String[]{ "userKey", "name", "id", "face", "back", "live" }
    ));

    private static final Lazy<ApiRequestForOutdated> isRealAuthenticationRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "IsRealAuthentication.ashx",
        new String[] { "userKey" }
    ));

    static private final Lazy<ApiRequestForOutdated> bindBankCardRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "BindBankCard.ashx",
        new String[]{ "userKey", "bank", "card", "telephone", "face" }
    ));

    /**
     * Uses only cardKey, in camel case, unlike the card used by BindBankCard.
     */
    static private final Lazy<ApiRequestForOutdated> unBindCardRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "UnBindCard.ashx",
        new String[]{ "cardKey" }
    ));

    private static final Lazy<ApiRequestForOutdated> getBindCardRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetBindCard.ashx",
        new String[] { "userKey" }
    ));

    private static final Lazy<ApiRequestForOutdated> getRemoteChargeOrderRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetRemoteChargeOrder.ashx",
        new String[] { "relkey", "index", "size" }
    ));

    private static final Lazy<ApiRequestForOutdated> getNoticeByKeyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetNoticeByKey.ashx",
        new String[] { "model", "relkey", "key" }
    ));

    private static final Lazy<ApiRequestForOutdated> resetHxRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "ResetHx.ashx",
        new String[] { "id", "name" }
    ));

    /**
     * Holds enterprise, id and name, which is the ResetHx pair with enterprise put in front.
     */
    private static final Lazy<ApiRequestForOutdated> getDataByIdNameRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetDataByIdName.ashx",
        new String[] { "enterprise", "id", "name" }
    ));

    /**
     * Holds three names: userkey in lowercase, then type and id.
     */
    static private final Lazy<ApiRequestForOutdated> updateHandSetRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "UpdateHandSet.ashx",
        new String[]{ "userkey", "type", "id" }
    ));

    static private final Lazy<ApiRequestForOutdated> jugeWxBindRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "JugeWxBind.ashx",
        new String[]{ "userkey" }
    ));

    static private final Lazy<ApiRequestForOutdated> jugePayUrlRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "JugePayUrl.ashx",
        new String[]{ "enterprise" }
    ));

    /**
     * Pairs enterpriseKey, written with a capital K, with userid.
     */
    static private final Lazy<ApiRequestForOutdated> getUserImageAndNickRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetUserImageAndNick.ashx",
        new String[]{ "enterpriseKey", "userid" }
    ));

    static private final Lazy<ApiRequestForOutdated> getPayWayRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetPayWay.ashx",
        new String[]{ "relkey", "func" }
    ));

    /**
     * Holds relkey and year.
     */
    static private final Lazy<ApiRequestForOutdated> getStudentReportRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetStudentReport.ashx",
        new String[]{ "relkey", "year" }
    ));

    static private final Lazy<ApiRequestForOutdated> newQueryTuitionContentRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "NewQueryTuitionContent.ashx",
        new String[]{ "relkey" }
    ));

    static private final Lazy<ApiRequestForOutdated> getCourseTableIndexRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetCourseTableIndex.ashx",
        new String[]{ "relkey" }
    ));

    /**
     * Pairs relkey with name. GetCourseTableIndex just above takes relkey alone.
     */
    static private final Lazy<ApiRequestForOutdated> getCourseTableRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetCourseTable.ashx",
        new String[]{ "relkey", "name" }
    ));

    static private final Lazy<ApiRequestForOutdated> getMyTuitionOrderRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetMyTuitionOrder.ashx",
        new String[]{ "relkey" }
    ));

    static private final Lazy<ApiRequestForOutdated> getLiveListRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetLiveList.ashx",
        new String[]{ "relkey", "index", "size" }
    ));

    /**
     * Holds relkey and key, as GetFaceBackReply does, and is the last Lazy entry in the catalogue.
     */
    static private final Lazy<ApiRequestForOutdated> getLiveByKeyRequest = LazyKt.lazy(() -> new ApiRequestForOutdated(
        "GetLiveByKey.ashx",
        new String[]{ "relkey", "key" }
    ));

    /**
     * Each getter reads the value from its field through getValue().
     */
    public static ApiRequestForOutdated getNewModifyGeTuiRequest() { return newModifyGeTuiRequest.getValue(); }

    /**
     * The first call on a thread can block while another thread is still running the same entry's
     * lambda. After that, the call only returns the stored reference.
     */
    public static ApiRequestForOutdated getEnterpriseInfoRequest() { return enterpriseInfoRequest.getValue(); }

    /**
     * The method and the field share the name getWfflRequest. Java keeps fields and methods in
     * separate namespaces, so the expression without parentheses reads the private Lazy field.
     */
    public static ApiRequestForOutdated getWfflRequest() { return getWfflRequest.getValue(); }

    /**
     * The method and the field share the name getDataByKeyRequest, as with getWfflRequest.
     */
    public static ApiRequestForOutdated getDataByKeyRequest() { return getDataByKeyRequest.getValue(); }

    public static ApiRequestForOutdated getCategoryEnpRequest() { return getCategoryEnpRequest.getValue(); }

    public static ApiRequestForOutdated getEnpOrgRequest() { return getEnpOrgRequest.getValue(); }

    public static ApiRequestForOutdated getChildOrgRequest() { return getChildOrgRequest.getValue(); }

    public static ApiRequestForOutdated getNewGetBindDataRequest() { return newGetBindDataRequest.getValue(); }

    public static ApiRequestForOutdated getBindUserRequest() { return bindUserRequest.getValue(); }

    /**
     * The method and the field share the name getPwdAnswerTypeRequest. It returns the descriptor
     * built with an empty parameter array.
     */
    public static ApiRequestForOutdated getPwdAnswerTypeRequest() { return getPwdAnswerTypeRequest.getValue(); }

    public static ApiRequestForOutdated getNewRegistRequest() { return newRegistRequest.getValue(); }

    public static ApiRequestForOutdated getModifyNickRequest() { return modifyNickRequest.getValue(); }

    public static ApiRequestForOutdated getUserAnswerRequest() { return getUserAnswerRequest.getValue(); }

    public static ApiRequestForOutdated getNewModifyPassRequest() { return newModifyPassRequest.getValue(); }

    public static ApiRequestForOutdated getModifyPassRequest() { return modifyPassRequest.getValue(); }

    public static ApiRequestForOutdated getUploadFileRequest() { return uploadFileRequest.getValue(); }

    public static ApiRequestForOutdated getDisRelationRequest() { return disRelationRequest.getValue(); }

    public static ApiRequestForOutdated getExaminationRequest() { return getExaminationRequest.getValue(); }

    public static ApiRequestForOutdated getScoreRequest() { return getScoreRequest.getValue(); }

    public static ApiRequestForOutdated getStudentClassRankRequest() { return getStudentClassRankRequest.getValue(); }

    public static ApiRequestForOutdated getEnterpriseDescRequest() { return getEnterpriseDescRequest.getValue(); }

    /**
     * This getter carries a doubled get prefix in front of the field name getMobileVersionRequest.
     * Callers must use the doubled form.
     */
    public static ApiRequestForOutdated getGetMobileVersionRequest() { return getMobileVersionRequest.getValue(); }

    /**
     * This getter uses the same doubled get prefix, here in front of the field name
     * getOtherVoiceInfoRequest.
     */
    public static ApiRequestForOutdated getGetOtherVoiceInfoRequest() { return getOtherVoiceInfoRequest.getValue(); }

    /**
     * This getter uses the same doubled get prefix, here in front of the field name
     * getStudentWorkHistoryRequest.
     */
    public static ApiRequestForOutdated getGetStudentWorkHistoryRequest() { return getStudentWorkHistoryRequest.getValue(); }

    public static ApiRequestForOutdated getAddWorkHistoryRequest() { return addWorkHistoryRequest.getValue(); }

    public static ApiRequestForOutdated getUpdateWorkHistoryEndRequest() { return updateWorkHistoryEndRequest.getValue(); }

    public static ApiRequestForOutdated getInvestigationRequest() { return investigationRequest.getValue(); }

    public static ApiRequestForOutdated getAppContactsRequest() { return getAppContactsRequest.getValue(); }

    public static ApiRequestForOutdated getRealAuthenticationRequest() { return realAuthenticationRequest.getValue(); }

    public static ApiRequestForOutdated getIsRealAuthenticationRequest() { return isRealAuthenticationRequest.getValue(); }

    public static ApiRequestForOutdated getBindBankCardRequest() { return bindBankCardRequest.getValue(); }

    public static ApiRequestForOutdated getUnBindCardRequest() { return unBindCardRequest.getValue(); }

    /**
     * The method and the field share the name getBindCardRequest. It returns the descriptor for
     * the userKey-only GetBindCard handler.
     */
    public static ApiRequestForOutdated getBindCardRequest() { return getBindCardRequest.getValue(); }

    public static ApiRequestForOutdated getRemoteChargeOrderRequest() { return getRemoteChargeOrderRequest.getValue(); }

    public static ApiRequestForOutdated getDataByIdNameRequest() { return getDataByIdNameRequest.getValue(); }

    public static ApiRequestForOutdated getUpdateHandSetRequest() { return updateHandSetRequest.getValue(); }

    public static ApiRequestForOutdated getPayWayRequest() { return getPayWayRequest.getValue(); }

    /**
     * This is the last getter backed by a Lazy field. It returns the descriptor with relkey and
     * year.
     */
    public static ApiRequestForOutdated getStudentReportRequest() { return getStudentReportRequest.getValue(); }

    // Not cached: a new request is built on every call.
    public static ApiRequestForOutdated getCodeDataRequest() {
        // Each call allocates a new descriptor and a new two-element array, so two results are
        // never the same object and comparing them with == gives false. Nothing here holds a
        // reference to what is returned.
        return new ApiRequestForOutdated("GetCodeData.ashx", new String[]{ "relkey", "flag" });
    }
}
