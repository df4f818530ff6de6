/*
 * Collects, as constant string arrays, the field-name lists for the app's server requests, plus a
 * default page size and a nested holder of prebuilt notice requests. Only NoticeRequests builds
 * anything, through PackRequest; the arrays are plain data, and many repeat the same names under
 * different identifiers. Each array is a separate object even when its contents match another, so
 * editing one never changes a look-alike.
 */
package com.lorrovex.hyxs.network;

import com.lorrovex.hyxs.databean.PackRequest;

/**
 * 服务地址请求的参数字段
 *
 */

public final class NetworkParams {
    /**
     * This is the only instance, since the constructor is private; every member is static, so the
     * field gives callers nothing beyond an object reference.
     */
    public static final NetworkParams INSTANCE = new NetworkParams();
    /**
     * Login sends the username and password with a type, followed by device details: IP, mobile,
     * MAC and a getui ID.
     */
    public static final String[] loginFields = new String[]{"username", "password", "type", "logIp", "logMobile", "logMobileMAC", "getuiId"};
    /**
     * This list swaps the login credentials and type for userKey but keeps the same four device
     * names in the same order.
     */
    private static final String[] loginDeviceFields = new String[]{
            "userKey", "logIp", "logMobile", "logMobileMAC", "getuiId"};
    /**
     * userKey is camel-cased here, while userKeyFields and others spell it all in lower case; the
     * two spellings are different strings.
     */
    private static final String[] hxpassFields = new String[]{"userKey", "hxpass"};
    /**
     * The single-name relkey list recurs under many identifiers, such as relKeyOnlyFields,
     * relKeyParams, relKeyDetailFields and relKeyBareFields, each one its own array.
     */
    public static final String[] relKeyFields = new String[]{"relkey"};
    public static final String[] relKeyOrgFields = new String[]{"relkey", "orgid"};
    public static final String[] relKeyGetuiFields = new String[]{"relkey", "getuiId"};
    public static final String[] relKeyOnlyFields = new String[]{"relkey"};
    public static final String[] enterpriseKeyFields = new String[]{"enterprisekey"};
    /**
     * Paging lists use the names index and size; this one also carries type after them.
     */
    private static final String[] enterpriseKeyPageFields = new String[]{"enterprisekey", "index", "size", "type"};
    /**
     * Lists whose names start with model put model first, then relkey, then any further names.
     */
    public static final String[] modelRelKeyKeyFields = new String[]{"model", "relkey", "key"};
    public static final String[] modelRelKeyPageFields = new String[]{"model", "relkey", "index", "size"};
    private static final String[] modelRelKeyKeyPageFields = new String[]{"model", "relkey", "key", "index", "size"};
    /**
     * The relkey, index, size list also appears as relKeyPagingFields, relKeyPagingListFields,
     * relKeyPagingIndexFields, relKeyPageFields and others, all distinct arrays.
     */
    public static final String[] relKeyPageFields2 = new String[]{"relkey", "index", "size"};
    public static final String[] categoryFields = new String[]{"category"};
    public static final String[] enterpriseFields = new String[]{"enterprise"};
    /**
     * enterpriseOrgIdFields and enterpriseOrgFields hold the same two names, enterprise and orgid.
     */
    public static final String[] enterpriseOrgIdFields = new String[]{"enterprise", "orgid"};
    public static final String[] enterpriseOrgFields = new String[]{"enterprise", "orgid"};
    /**
     * This list uses userkey in lower case, and org rather than the orgid used in the enterprise
     * lists.
     */
    public static final String[] studentEnrollFields = new String[]{"userkey", "enterprise", "org", "student", "type", "status"};
    /**
     * Registration sends an answer type and an answer along with the credentials;
     * userKeyAnswerFields and passwordResetFields reuse the same answertype and answer names.
     */
    public static final String[] registerFields = new String[]{"name", "username", "password", "answertype", "answer"};
    public static final String[] relKeyUsernameFields = new String[]{"relkey", "username"};
    public static final String[] userKeyFields = new String[]{"userkey"};
    public static final String[] userKeyAnswerFields = new String[]{"userkey", "answertype", "answer"};
    /**
     * Reset identifies the user by the answer pair, while passwordChangeFields below asks for the
     * current password instead; both send newpassword.
     */
    public static final String[] passwordResetFields = new String[]{"username", "answertype", "answer", "newpassword"};
    public static final String[] passwordChangeFields = new String[]{"username", "password", "newpassword"};
    /**
     * The upload names UploadFolder and UploadBuffer are capitalised, unlike the lower-case buffer
     * in keyBufferFields and the model buffer lists.
     */
    public static final String[] fileUploadFields = new String[]{"fileName", "UploadFolder", "UploadBuffer"};
    public static final String[] relKeyParams = new String[]{"relkey"};
    public static final String[] relKeyStudentFields = new String[]{"relkey", "student"};
    public static final String[] relKeyStudentKeyFields = new String[]{"relkey", "student", "key"};
    public static final String[] relKeyKeyParamFields = new String[]{"relkey", "key"};
    public static final String[] relKeyDetailFields = new String[]{"relkey"};
    /**
     * Here type follows content, while modelTypeContentFields puts type before content.
     */
    public static final String[] relKeyContentTypeFields = new String[]{"relkey", "key", "content", "type"};
    public static final String[] relKeyKeyListFields = new String[]{"relkey", "key"};
    public static final String[] relKeyOnlyListFields = new String[]{"relkey"};
    public static final String[] relKeyTitleContentFields = new String[]{"relkey", "title", "content", "teacher"};
    public static final String[] relKeyPagingFields = new String[]{"relkey", "index", "size"};
    public static final String[] relKeyPagingListFields = new String[]{"relkey", "index", "size"};
    public static final String[] relKeyKeyPairFields = new String[]{"relkey", "key"};
    /**
     * commentFields and relKeyTypeFields spell relKey with a capital K, so it is not the same name
     * as the relkey used in most other lists.
     */
    public static final String[] commentFields = new String[]{"relKey", "key", "commList", "commCon"};
    public static final String[] relKeyTypeFields = new String[]{"relKey", "type"};
    /**
     * This paging list uses pageIndex and pageSize instead of index and size, so it cannot stand
     * in for the other paging arrays.
     */
    public static final String[] flowPagingFields = new String[]{"model", "relkey", "flow", "pageIndex", "pageSize", "type"};
    public static final String[] modelFlowKeyFields = new String[]{"model", "relkey", "flow", "key"};
    public static final String[] modelKeyOnlyFields = new String[]{"model", "relkey", "key"};
    public static final String[] modelRelKeyDataFields = new String[]{"model", "relkey", "key", "data", "rec"};
    /**
     * This list holds the same four names, in the same order, as modelFlowKeyFields.
     */
    public static final String[] flowKeyFields = new String[]{"model", "relkey", "flow", "key"};
    public static final String[] relKeyFlagFields = new String[]{"relkey", "flag"};
    public static final String[] enterpriseOnlyFields = new String[]{"enterprise"};
    public static final String[] modelRelKeyPagingFields = new String[]{"model", "relkey", "index", "size"};
    public static final String[] modelTypeContentFields = new String[]{"model", "relkey", "key", "type", "content"};
    public static final String[] modelContentFields = new String[]{"model", "relkey", "content"};
    /**
     * These are the same five names as modelRelKeyBufferFields; likewise, modelTypeContentFields
     * matches modelRelKeyContentFields.
     */
    public static final String[] modelBufferFields = new String[]{"model", "relkey", "key", "type", "buffer"};
    /**
     * The model, relkey, key list also appears as modelRelKeyKeyFields, modelKeyOnlyFields and
     * modelKeyRelKeyFields.
     */
    public static final String[] modelKeyFields = new String[]{"model", "relkey", "key"};
    public static final String[] relKeyKeyPagingFields = new String[]{"relkey", "key", "index", "size"};
    public static final String[] keyBufferFields = new String[]{"key", "buffer"};
    /**
     * The filter names grade, version, term and subject come before the paging pair;
     * relKeyGradeFields repeats them after relkey.
     */
    public static final String[] gradeVersionFields = new String[]{"grade", "version", "term", "subject", "index", "size"};
    public static final String[] relKeyIdFields = new String[]{"relkey"};
    public static final String[] relKeyGradeFields = new String[]{"relkey", "grade", "version", "term", "subject", "index", "size"};
    public static final String[] keywordFields = new String[]{"keyword"};
    public static final String[] relKeyKeywordFields = new String[]{"relkey", "keyword"};
    public static final String[] keywordPagingFields = new String[]{"keyword", "index", "size"};
    public static final String[] stuKeyFields = new String[]{"stukey"};
    /**
     * At fourteen names this is the longest list; it mixes capitalised Question-prefixed names
     * with enterpriseKey, TeaOrStu and a trailing lower-case buffer.
     */
    public static final String[] questionFields = new String[]{"QuestionStuKey", "QuestionStuName", "QuestionTitle", "QuestionContent", "QuestionTag", "enterpriseKey", "TeaOrStu", "QuestionVersion", "QuestionGrade", "QuestionSubject", "QuestionZ", "QuestionJ", "QuestionT", "buffer"};
    public static final String[] questionPagingFields = new String[]{"questionkey", "index", "size"};
    public static final String[] versionEditionFields = new String[]{"version", "edition"};
    public static final String[] relKeyPagingIndexFields = new String[]{"relkey", "index", "size"};
    public static final String[] typeFields = new String[]{"type"};
    /**
     * enterprisekey is lower case here, in tmKeyTypeFields and in the enterpriseKey lists above,
     * but questionFields and enterpriseUserIdFields use enterpriseKey.
     */
    public static final String[] codeAllFields = new String[]{"enterprisekey", "codeAllid", "km", "num"};
    public static final String[] tmKeyTypeFields = new String[]{"enterprisekey", "type", "tmkey"};
    public static final String[] relKeyTypePagingFields = new String[]{"relkey", "type", "index", "size"};
    public static final String[] relKeyTmKeyFields = new String[]{"relkey", "tmkey"};
    public static final String[] answerFields = new String[]{"relkey", "istrue", "answer", "tmkey", "Alltmkey"};
    public static final String[] modelRelKeyFields = new String[]{"model", "relkey"};
    /**
     * start and end appear here and in queryFields, while modelRelKeyEndFields carries end alone
     * after key.
     */
    public static final String[] modelRelKeyCompanyFields = new String[]{"model", "relkey", "start", "end", "company", "memo"};
    public static final String[] modelRelKeyEndFields = new String[]{"model", "relkey", "key", "end"};
    public static final String[] relKeyPagingIndexListFields = new String[]{"relkey", "index", "size"};
    /**
     * videoFields and videoOnlyFields are identical single-name lists.
     */
    public static final String[] videoFields = new String[]{"video"};
    public static final String[] videoOnlyFields = new String[]{"video"};
    public static final String[] relKeyVideoContentFields = new String[]{"relkey", "video", "content"};
    public static final String[] relKeyBareFields = new String[]{"relkey"};
    public static final String[] relKeyPagingTypeFields = new String[]{"relkey", "index", "size", "type"};
    /**
     * This list adds where after the paging pair, just as relKeyPagingTypeFields adds type.
     */
    public static final String[] relKeyPagingWhereFields = new String[]{"relkey", "index", "size", "where"};
    public static final String[] relKeyPlainFields = new String[]{"relkey"};
    public static final String[] relKeyNoneFields = new String[]{"relkey"};
    public static final String[] relKeyVideoFields = new String[]{"relkey", "video"};
    public static final String[] favKeyFields = new String[]{"favkey"};
    public static final String[] enterpriseKeyOnlyFields = new String[]{"enterprisekey"};
    /**
     * This matches modelRelKeyPagingFields with date appended at the end.
     */
    private static final String[] dateFields = new String[]{"model", "relkey", "index", "size", "date"};
    public static final String[] userIdFields = new String[]{"userid"};
    public static final String[] relKeyOrgPagingFields = new String[]{"relkey", "org", "index", "size"};
    public static final String[] modelRelKeyOrgContentFields = new String[]{"model", "relkey", "org", "content"};
    public static final String[] modelRelKeyBufferFields = new String[]{"model", "relkey", "key", "type", "buffer"};
    public static final String[] modelRelKeyContentFields = new String[]{"model", "relkey", "key", "type", "content"};
    public static final String[] relKeyNoteFields = new String[]{"relkey"};
    /**
     * In this list, in typeRelKeyFields and in queryFields, type comes before relkey, the reverse
     * of the relkey-first order used elsewhere.
     */
    public static final String[] typeRelKeyParasFields = new String[]{"type", "relkey", "paras"};
    /**
     * Of its nine names, the paging pair comes last, after org, start, end, requestType and user.
     */
    public static final String[] queryFields = new String[]{"type", "relkey", "org", "start", "end", "requestType", "user", "index", "size"};
    public static final String[] typeRelKeyFields = new String[]{"type", "relkey", "key"};
    private static final String[] keyOnlyFields = new String[]{"key"};
    /**
     * This list differs from relKeyTypeTitleFields only in starting with key instead of relkey.
     */
    private static final String[] keyTypeTitleFields = new String[]{"key", "type", "title", "content", "user", "devices"};
    private static final String[] keyDeviceFields = new String[]{"key", "device"};
    private static final String[] relKeyTypeTitleFields = new String[]{"relkey", "type", "title", "content", "user", "devices"};
    private static final String[] relKeyPagingPrivateFields = new String[]{"relkey", "index", "size"};
    public static final String[] relKeyBaseFields = new String[]{"relkey"};
    private static final String[] idFields = new String[]{"id"};
    public static final String[] cardFields = new String[]{"card"};
    public static final String[] otherCardFields = new String[]{"other", "card"};
    /**
     * Its nine names are relkey, then the sender and the receiver each as a key and a name, then
     * type, message, pic and length.
     */
    public static final String[] messageFields = new String[]{"relkey", "fromUserKey", "fromUserName", "toUserKey", "toUserName", "type", "message", "pic", "length"};
    public static final String[] relKeyTypeKeyFields = new String[]{"relkey", "type", "key"};
    public static final String[] relKeyPageFields = new String[]{"relkey", "index", "size"};
    public static final String[] relKeyTokenFields = new String[]{"relkey"};
    /**
     * relKeyKeyNameFields is this same list with key inserted after relkey.
     */
    public static final String[] relKeyNameFields = new String[]{"relkey", "name", "nick", "telephone"};
    public static final String[] relKeyKeyNameFields = new String[]{"relkey", "key", "name", "nick", "telephone"};
    public static final String[] relKeyKeyFields = new String[]{"relkey", "key"};
    /**
     * userKey is camel-cased here and in userKeyOnlyFields, bankCardFields and userKeyBareFields,
     * while userKeyFields, userKeyTypeIdFields and userKeyOnlyListFields use userkey.
     */
    public static final String[] identityFields = new String[]{"userKey", "name", "id", "face", "back", "live"};
    public static final String[] userKeyOnlyFields = new String[]{"userKey"};
    public static final String[] bankCardFields = new String[]{"userKey", "bank", "card", "telephone", "face"};
    public static final String[] cardKeyFields = new String[]{"cardKey"};
    public static final String[] userKeyBareFields = new String[]{"userKey"};
    public static final String[] relKeyPageFields22 = new String[]{"relkey", "index", "size"};
    private static final String[] modelKeyRelKeyFields = new String[]{"model", "relkey", "key"};
    /**
     * enterpriseIdNameFields is this same pair preceded by enterprise.
     */
    public static final String[] idNameFields = new String[]{"id", "name"};
    public static final String[] enterpriseIdNameFields = new String[]{"enterprise", "id", "name"};
    public static final String[] userKeyTypeIdFields = new String[]{"userkey", "type", "id"};
    public static final String[] userKeyOnlyListFields = new String[]{"userkey"};
    private static final String[] enterpriseSingleFields = new String[]{"enterprise"};
    public static final String[] enterpriseUserIdFields = new String[]{"enterpriseKey", "userid"};
    public static final String[] relKeyFuncFields = new String[]{"relkey", "func"};
    public static final String[] relKeyYearFields = new String[]{"relkey", "year"};
    public static final String[] relKeyBareFields2 = new String[]{"relkey"};
    public static final String[] relKeyOnlyTokenFields = new String[]{"relkey"};
    public static final String[] relKeyNameFields2 = new String[]{"relkey", "name"};
    public static final String[] relKeyBareFields3 = new String[]{"relkey"};
    private static final String[] relKeyPageSizeFields = new String[]{"relkey", "index", "size"};
    private static final String[] relKeyKeyPrivateFields = new String[]{"relkey", "key"};
    /**
     * This is the shared page length; NoticeRequests.pageSize takes its value, so changing 8 here
     * changes the notice page size too.
     */
    public static final int defaultPageSize = 8;

    /**
     * The constructor is private so that no second instance can exist beside INSTANCE.
     */
    private NetworkParams() {
    }

    /**
     * The notice requests are built once, when this class is first initialised, and every caller
     * then gets the same objects.
     */
    public static final class NoticeRequests {
        public static final NoticeRequests INSTANCE = new NoticeRequests();
        /**
         * The list and detail requests both name HyxNotice and differ in the second argument, 0 or
         * 1, and in their fields: the list takes relkey, type, index and size, and the detail
         * takes relkey and key.
         */
        public static final PackRequest hyxNoticeListRequest = PackRequest.Companion.withAction("HyxNotice", 0, "relkey", "type", "index", "size");
        public static final PackRequest hyxNoticeDetailRequest = PackRequest.Companion.withAction("HyxNotice", 1, "relkey", "key");
        /**
         * This request is built with of rather than withAction, then PUT(), over the same relkey
         * and key names as the detail request.
         */
        public static final PackRequest hyxNoticeSubmitRequest = PackRequest.Companion.of("HyxNotice", "relkey", "key").PUT();
        public static final int pageSize = defaultPageSize;

        private NoticeRequests() {
        }
    }
}
