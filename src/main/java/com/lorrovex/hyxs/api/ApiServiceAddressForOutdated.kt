package com.lorrovex.hyxs.api

/**
 * Every endpoint here is a lazily built ApiRequestForOutdated that pairs a handler file name with
 * its parameter names. Kotlin's default lazy is synchronized, so each request object is created
 * once, on first access, and then shared by every caller.
 */
object ApiServiceAddressForOutdated {

    /**
     * relkey:班级或个人主键
    fromUserKey:发送者主键
    fromUserName:发送者名称
    toUserKey:接收者主键
    toUserName:接收者名称
    type:1：文字 2：语音 3：附件
    message:内容
    pic:图片解码
    length:语音长度
     */
    val AddAppLeaveMessage by lazy {
        // The nine names are declared in this order. Keep the spelling and case exactly as listed
        // (fromUserKey, toUserName) when adding or reordering entries.
        return@lazy  ApiRequestForOutdated("AddAppLeaveMessage.ashx", arrayOf(
                "relkey",
                "fromUserKey",
                "fromUserName",
                "toUserKey",
                "toUserName",
                "type",
                "message",
                "pic",
                "length"
        ))
    }

    /**
     * model：主体 2 代表个人 3代表机构  4代表课程
    relkey：主体主键
    org：发送主键
    content:内容
     */
    val AddClassDynamic by lazy {
        // model takes 2, 3 or 4 as the comment above says, and it is sent alongside relkey for
        // that subject.
        return@lazy ApiRequestForOutdated("AddClassDynamic.ashx", arrayOf(
                "model",
                "relkey",
                "org",
                "content"
        ))
    }

    /**
     * model：主体 2 代表个人 3代表机构  4代表课程
    relkey：主体主键
    key：动态主键
    type：1动态评论  2 评论回复  3 评论删除
    content:内容
     */
    val AddClassDynamicComment by lazy {
        // type picks the action: 1 comments on a post, 2 replies, and 3 deletes. The same five
        // names serve all three actions.
        return@lazy ApiRequestForOutdated("AddClassDynamicComment.ashx", arrayOf(
                "model",
                "relkey",
                "key",
                "type",
                "content"
        ))
    }

    /**
     * model：主体 2 代表个人 3代表机构  4代表课程
    relkey：主体主键
    key：信息主键
    type：1 回复  2 删除
    buffer:类型为1时评论 2评论主键
     */
    val AddClassDynamicSource by lazy {
        // buffer changes meaning with type, holding comment text for type 1 and a comment key for
        // type 2.
        return@lazy ApiRequestForOutdated("AddClassDynamicSource.ashx", arrayOf(
                "model",
                "relkey",
                "key",
                "type",
                "buffer"
        ))
    }

    /**
     * relKey：主体主键，课程、录播课、直播课主键
    key：目标主键
    commList：评论列表    如果值为空代表添加,否则为删除
    commCon:添加评论内容
     */
    val AddCompleteCourseComment by lazy {
        // This is relKey with a capital K, unlike the lowercase relkey used by most endpoints
        // here. Per the comment above, an empty commList means add and a non-empty one means
        // delete.
        return@lazy ApiRequestForOutdated("AddCompleteCourseComment.ashx", arrayOf(
                "relKey",
                "key",
                "commList",
                "commCon"
        ))
    }

    /**
     * enterprisekey：企业
    类型：type（3:机构，1：收藏题目，2：收藏试卷）
     */
    val AddConutQuesion by lazy {
        // The array holds three names, but the comment above describes only enterpriseKey and
        // type.
        return@lazy ApiRequestForOutdated("AddConutQuesion.ashx", arrayOf(
                "enterprisekey",
                "type",
                "tmkey"
        ))
    }

    /**
     * model：主体 2 代表个人 3代表机构  4代表课程
    relkey：主体主键
    content：内容
     */
    val AddDynamic by lazy {
        // model here has the same 2/3/4 meaning as in AddClassDynamic.
        return@lazy  ApiRequestForOutdated("AddDynamic.ashx", arrayOf(
                "model",
                "relkey",
                "content"
        ))
    }

    /**
     * model：主体 2 代表个人 3代表机构  4代表课程
    relkey：主体主键
    key：动态主键
    type：1动态评论  2 评论回复  3 评论删除
    content:内容
     */
    val AddDynamicComment by lazy {
        // This mirrors AddClassDynamicComment name for name, with only the handler file differing.
        return@lazy  ApiRequestForOutdated("AddDynamicComment.ashx", arrayOf(
                "model",
                "relkey",
                "key",
                "type",
                "content"
        ))
    }

    /**
     * model：主体 2 代表个人 3代表机构  4代表课程
    relkey：主体主键
    key：信息主键
    type：1 回复  2 删除
    buffer:类型为1时评论 2评论主键
     */
    val AddDynamicSource by lazy {
        // This mirrors AddClassDynamicSource, and buffer depends on type in the same way.
        return@lazy  ApiRequestForOutdated("AddDynamicSource.ashx", arrayOf(
                "model",
                "relkey",
                "key",
                "type",
                "buffer"
        ))
    }

    /**
     * relkey：主体
    title：标题
    content：内容
    teacher：老师
     */
    val AddFaceBack by lazy {
        return@lazy ApiRequestForOutdated("AddFaceBack.ashx", arrayOf(
                "relkey",
                "title",
                "content",
                "teacher"
        ))
    }

    /**
     * relkey：主体
    key：反馈主键
    content：内容
    type：操作类型（0，答复，1，删除）
     */
    val AddFaceBackReply by lazy {
        // In this endpoint type 0 means reply and 1 means delete, unlike the 1/2 coding used by
        // the dynamic endpoints.
        return@lazy ApiRequestForOutdated("AddFaceBackReply.ashx", arrayOf(
                "relkey",
                "key",
                "content",
                "type"
        ))
    }

    /**
     * relkey：目录主键
    video： 视频主键
    content： 内容
     */
    val AddOtherVideoComment by lazy {
        return@lazy ApiRequestForOutdated("AddOtherVideoComment.ashx", arrayOf(
                "relkey",
                "video",
                "content"
        ))
    }

    /**
     * relkey：主体：父主键
    type：通知类型；键
    title：标题
    content：描述
    user：通知对象
    devices：接收设备
     */
    val AddPhoneNotice by lazy {
        // This takes relkey as the parent key. EditPhoneNotice takes key instead and otherwise has
        // the same names.
        return@lazy ApiRequestForOutdated("AddPhoneNotice.ashx", arrayOf(
                "relkey",
                "type",
                "title",
                "content",
                "user",
                "devices"
        ))
    }

    /**
     * QuestionStuKey：学生主键
    QuestionStuName:提问学生姓名
    QuestionTitle:问题标题
    QuestionContent:问题内容
    QuestionTag:标签
    enterpriseKey:隶属主键
    TeaOrStu:方式（1：学生，2：老师）
    QuestionVersion:版本
    QuestionGrade:角色
    QuestionSubject:学科
    QuestionZ:省
    QuestionJ:市
    QuestionT:区
    buffer:图片流
     */
    val AddPutQuestion by lazy {
        // These fourteen names mix capitalised Question* keys with enterpriseKey and buffer. Keep
        // each spelling as it stands.
        return@lazy ApiRequestForOutdated("AddPutQuestion.ashx", arrayOf(
                "QuestionStuKey",
                "QuestionStuName",
                "QuestionTitle",
                "QuestionContent",
                "QuestionTag",
                "enterpriseKey",
                "TeaOrStu",
                "QuestionVersion",
                "QuestionGrade",
                "QuestionSubject",
                "QuestionZ",
                "QuestionJ",
                "QuestionT",
                "buffer"

        ))
    }

    /**
     * userkey：要修改的密码用户主键
    answertype：密码问题：第一问题0，第二问题1，第三问题3
    answer：答案
     */
    val AddPwdAnswer by lazy {
        // Per the comment above, answertype takes 0, 1 and 3 for the first, second and third
        // questions, not 0, 1 and 2.
        return@lazy ApiRequestForOutdated("AddPwdAnswer.ashx", arrayOf(
                "userkey",
                "answertype",
                "answer"
        ))
    }

    /**
     * model：主体 2 代表个人 3代表机构 4代表课程
    relkey：主体主键
    key：动态主键
    data：数据 请求主键
    rec:接收主键
     */
    val AddRequest by lazy {
        return@lazy  ApiRequestForOutdated("AddRequest.ashx", arrayOf(
                "model",
                "relkey",
                "key",
                "data",
                "rec"
        ))
    }

    /**
     * type:类型，点赞说说，0，说说，1评论
    relkey:目标主键
    paras:带参信息
     */
    val AddSuport by lazy {
        // type 0 targets a post and 1 a comment, and relkey is the key of that target.
        return@lazy  ApiRequestForOutdated("AddSuport.ashx", arrayOf(
                "type",
                "relkey",
                "paras"
        ))
    }

    /**
     * relkey：主体
    name：姓名
    nick：职务
    telephone：固话
     */
    val AddTelephone by lazy {
        return@lazy  ApiRequestForOutdated("AddTelephone.ashx", arrayOf(
                "relkey",
                "name",
                "nick",
                "telephone"
        ))
    }

    /**
     * userKey:用户
    logIp:登录IP
    logMobile：手机IMEI
    logMobileMAC：手机MAC
    getuiId：个推ID
     */
    val AddUserLoginLog by lazy {
        // This one uses userKey in camel case, while BindUser uses userkey.
        return@lazy  ApiRequestForOutdated("AddUserLoginLog.ashx", arrayOf(
                "userKey",
                "logIp",
                "logMobile",
                "logMobileMAC",
                "getuiId"
        ))
    }

    /*
    model：主体 2：个人，3：机构
    relkey：主体主键
    start：开始时间
    end：结束时间
    company：公司
    memo：描述
     */
    val AddWorkHistory by lazy {
        // This block is a plain comment, not KDoc, so documentation tools will not pick up these
        // field notes.
        return@lazy ApiRequestForOutdated("AddWorkHistory.ashx", arrayOf(
                "model","relkey","start","end","company","memo"
        ))
    }

    /**
     * There is no field comment here. The names are taken as listed.
     */
    val BindBankCard by lazy {
        return@lazy ApiRequestForOutdated("BindBankCard.ashx", arrayOf(
                "userKey",
                "bank",
                "card",
                "telephone",
                "face"
        ))
    }

    /**
     * userkey:用户
    enterprise:企业
    org:隶属机构:校区
    student:隶属学生
    type:类型（0：学生1：老师）
    status:身份（0：学生1：老师）
     */
    val BindUser by lazy {
        // type and status are both described as 0 for student and 1 for teacher.
        return@lazy  ApiRequestForOutdated("BindUser.ashx", arrayOf(
                "userkey",
                "enterprise",
                "org",
                "student",
                "type",
                "status"
        ))
    }

    /**
     * relkey：绑定主键
     */
    val DisRelation by lazy {
        return@lazy ApiRequestForOutdated("DisRelation.ashx", arrayOf(
                "relkey"
        ))
    }

    /**
     * key：主键
    type：通知类型；键
    title：标题
    content：描述
    user：通知对象
    devices：接收设备
     */
    val EditPhoneNotice by lazy {
        return@lazy ApiRequestForOutdated("EditPhoneNotice.ashx", arrayOf(
                "key",
                "type",
                "title",
                "content",
                "user",
                "devices"
        ))
    }

    /**
     * relkey：主体
    key：主键
    name：姓名
    nick：职务
    telephone：固话
     */
    val EditTelephone by lazy {
        // This is the same as AddTelephone with key added to pick the entry to edit.
        return@lazy  ApiRequestForOutdated("EditTelephone.ashx", arrayOf(
                "relkey",
                "key",
                "name",
                "nick",
                "telephone"
        ))
    }

    /**
     *机构主键：relkey
     */
    val EnterpriseInfo by lazy {
        return@lazy  ApiRequestForOutdated("EnterpriseInfo.ashx", arrayOf(
                "relkey"
        ))
    }

    /**
     * relkey：主体
     */
    val GetAppContacts by lazy {
        return@lazy ApiRequestForOutdated("GetAppContacts.ashx", arrayOf(
                "relkey"
        ))
    }

    /**
     * This is the read counterpart to BindBankCard and takes only userKey.
     */
    val GetBindCard by lazy {
        return@lazy ApiRequestForOutdated("GetBindCard.ashx", arrayOf(
                "userKey"
        ))
    }

    /*
    category 3:课程，8:好友
     */
    val GetCategoryEnp by lazy {
        // category takes 3 for courses or 8 for friends, and it is the only parameter.
        return@lazy ApiRequestForOutdated("GetCategoryEnp.ashx", arrayOf("category"))
    }

    /**
     *企业：enterprise
    机构主键：orgid
     */
    val GetChildOrg by lazy {
        // enterprise and orgid are sent together to look up child organisations.
        return@lazy ApiRequestForOutdated("GetChildOrg.ashx", arrayOf(
                "enterprise",
                "orgid"
        ))
    }
}
