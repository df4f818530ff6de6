/*
 * Declares a singleton catalogue of server endpoints, each property pairing a relative .ashx path
 * with the ordered parameter names it takes, wrapped in an ApiRequestForOutdated. Apart from
 * GetCodeData, every property uses a Kotlin lazy delegate, so its request object is built on first
 * read and the same instance is returned on later reads; GetCodeData instead builds a fresh object
 * on each read. Some entries pass useOutsideParameters = false explicitly, while the rest leave it
 * to whatever default the constructor declares. No property reads another, so they can be accessed
 * in any order.
 */
package com.lorrovex.hyxs.api

/**
 * 过期的Api地址；最优原则：不用
 */
object ApiServiceAddressForOutdated {
    //region 新建部分

    /** 新的登录（包括登录成功，账号被禁用和密码错误） */
    val NewLogin: ApiRequestForOutdated by lazy {
        // Built once, on the first read of NewLogin. The lazy delegate's default synchronized mode
        // means two threads reading it at the same moment still share one instance. The flag is
        // passed explicitly here, whereas entries such as AddUserLoginLog omit it and take the
        // constructor's default.
        ApiRequestForOutdated(
            url = "NewLogin.ashx",
            params = arrayOf("pno", "pass", "regid", "EquipMentNo", "IsEncrypt"),
            useOutsideParameters = false
        )
    }


    /** 添加用户登录日志 */
    val AddUserLoginLog: ApiRequestForOutdated by lazy {
        // Leaves useOutsideParameters out, so the constructor default applies. Mixed-case names
        // such as RegID are kept exactly as written, and nothing here folds case: NewLogin's regid
        // and this RegID are different strings.
        ApiRequestForOutdated(
            url = "AddUserLoginLog.ashx",
            params = arrayOf("pno", "Imei", "RegID", "EquipName", "AppType", "AppVersion")
        )
    }

    /** 修改环信密码 */
    val ModifyHxPass: ApiRequestForOutdated by lazy {
        // Passes the explicit false flag, as do the other entries that carry a password name:
        // NewLogin, BindUser, NewRegist, NewModifyPass and ModifyPass. Each of these also ends its
        // list with IsEncrypt.
        ApiRequestForOutdated(
            url = "ModifyHxPass.ashx",
            params = arrayOf("pno", "OldPass", "CPass", "ReCPass", "IsEncrypt"),
            useOutsideParameters = false
        )
    }

    /** 得到企业的联系人Bycard */
    val GetEnpContactOrgByself: ApiRequestForOutdated by lazy {
        // Spells the card field cardno in lowercase. QueryTuitionContent later uses cardNo and
        // GetMyTuitionOrder uses classCard, so each endpoint's own spelling has to be kept when
        // entries are copied.
        ApiRequestForOutdated(
            url = "GetEnpContactOrgByself.ashx",
            params = arrayOf("pno", "cardno")
        )
    }


    /** 得到企业的联系人 */
    val GetOrgUser: ApiRequestForOutdated by lazy {
        // Uses the pno-then-relkey pair that many entries in this object share. Other entries,
        // such as GetScore, reverse it, so a new entry copied from one of them must take its order
        // from the endpoint itself, not from its neighbours.
        ApiRequestForOutdated(
            url = "GetOrgUser.ashx",
            params = arrayOf("pno", "relkey")
        )
    }


    /** 推送修改 */
    val NewModifyGeTui: ApiRequestForOutdated by lazy {
        // Identifies the account by UserNo after obj instead of by pno. This is one of several
        // entries keyed by UserNo rather than pno.
        ApiRequestForOutdated(
            url = "NewModifyGeTui.ashx",
            params = arrayOf("obj", "UserNo")
        )
    }

    /** 企业信息 */
    val EnterpriseInfo: ApiRequestForOutdated by lazy {
        // arrayOf("") yields a one-element array holding an empty name, not an empty array, so
        // code that iterates params or reads its size sees one entry. The flag is set to false
        // here.
        ApiRequestForOutdated(
            url = "EnterpriseInfo.ashx",
            params = arrayOf(""),
            useOutsideParameters = false
        )
    }

    /** 行政职能 */
    val GetOfficeFunction: ApiRequestForOutdated by lazy {
        // Same pno and relkey list as GetOrgUser above. Only the path differs, and each property
        // still gets its own lazy instance.
        ApiRequestForOutdated(
            url = "GetOfficeFunction.ashx",
            params = arrayOf("pno", "relkey")
        )
    }


    /** 领导风采 */
    val GetWFFL: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetWFFL.ashx",
            params = arrayOf("pno", "relkey")
        )
    }


    /** 获取位置信息 */
    val GetWZinformaation: ApiRequestForOutdated by lazy {
        // Whatever changes is copied verbatim into url, the path string. Renaming the Kotlin
        // property changes only how callers refer to it, while editing the literal changes the
        // value handed to the constructor.
        ApiRequestForOutdated(
            url = "GetWZinformaation.ashx",
            params = arrayOf("pno", "relkey")
        )
    }


    /** 企业通知 */
    val GetDataByKey: ApiRequestForOutdated by lazy {
        // Puts field between pno and relkey. GetDataByKeyB below takes the same three names in the
        // same order, so a change to one list usually has to be mirrored in the other.
        ApiRequestForOutdated(
            url = "GetDataByKey.ashx",
            params = arrayOf("pno", "field", "relkey")
        )
    }


    /** 家校通校车信息接收详情 */
    val GetReciveNotice: ApiRequestForOutdated by lazy {
        // Takes the same pno and relkey pair as the surrounding entries, with no paging names.
        ApiRequestForOutdated(
            url = "GetReciveNotice.ashx",
            params = arrayOf("pno", "relkey")
        )
    }

    /** 学校通知 */
    val GetDataByKeyB: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetDataByKeyB.ashx",
            params = arrayOf("pno", "field", "relkey")
        )
    }

    /** 学生考勤 */
    val GetStudentAttendanceByKey: ApiRequestForOutdated by lazy {
        // Leads with relkeys, in the plural, rather than pno. That breaks the pno-first layout
        // used by most neighbours, and attendances comes last.
        ApiRequestForOutdated(
            url = "GetStudentAttendanceByKey.ashx",
            params = arrayOf("relkeys", "pno", "attendances")
        )
    }

    /** 得到知蚁分类 */
    val GetCategoryEnp: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetCategoryEnp.ashx",
            params = arrayOf("pno")
        )
    }


    /** 得到企业的学院 */
    val GetEnpOrg: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetEnpOrg.ashx",
            params = arrayOf("pno", "relkey")
        )
    }


    /** 得到企业的子组织 */
    val GetChildOrg: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetChildOrg.ashx",
            params = arrayOf("pno", "relkey")
        )
    }

    //endregion

    //region login.APIs 登录相关

    /** 新版获得绑定数据接口 */
    val NewGetBindData: ApiRequestForOutdated by lazy {
        // Identifies the caller by idcard, Imei and Utype, with no pno. Like the login and
        // password entries, it passes the flag as false.
        ApiRequestForOutdated(
            url = "NewGetBindData.ashx",
            params = arrayOf("idcard", "Imei", "Utype"),
            useOutsideParameters = false
        )
    }


    /** 绑定接口 */
    val BindUser: ApiRequestForOutdated by lazy {
        // Carries both G_pno and pno as separate names, followed by the same pass and IsEncrypt
        // pattern as NewLogin. Utype is spelled as in NewGetBindData above.
        ApiRequestForOutdated(
            url = "BindUser.ashx",
            params = arrayOf("G_pno", "pno", "pass", "idcard", "Utype", "IsEncrypt"),
            useOutsideParameters = false
        )
    }


    /** 获取安全问题类型 */
    val GetPwdAnswerType: ApiRequestForOutdated by lazy {
        // Like EnterpriseInfo, this lists a single empty name. Unlike EnterpriseInfo, it leaves
        // useOutsideParameters to the default, so the two are not interchangeable templates.
        ApiRequestForOutdated(
            url = "GetPwdAnswerType.ashx",
            params = arrayOf("")
        )
    }

    /** 新注册 */
    val NewRegist: ApiRequestForOutdated by lazy {
        // The longest list in this object, with fifteen names in fixed order from pno to
        // IsEncrypt. RegId here, RegID in AddUserLoginLog and regid in NewLogin are three distinct
        // strings.
        ApiRequestForOutdated(
            url = "NewRegist.ashx",
            params = arrayOf("pno", "pass",
                "Nick", "TypeId", "TypeName", "ProblemId", "Answer", "Age", "Address",
                "Imei", "RegId", "Role", "Sex", "EquipName", "IsEncrypt"
            ),
            useOutsideParameters = false
        )
    }

    /** 修改昵称 */
    val ModifyNick: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "ModifyNick.ashx",
            params = arrayOf("pno", "nie_nick")
        )
    }


    /** 得到用户安全问题回答 */
    val GetUserAnswer: ApiRequestForOutdated by lazy {
        // Keys the lookup by UserNo alone, with no pno. It passes nothing explicit for the flag.
        ApiRequestForOutdated(
            url = "GetUserAnswer.ashx",
            params = arrayOf("UserNo")
        )
    }


    /** 添加安全问题回答 */
    val AddPwdAnswer: ApiRequestForOutdated by lazy {
        // Reuses TypeId, TypeName, ProblemId and Answer with NewRegist's exact spelling, but
        // identifies the account by UserNo instead of pno.
        ApiRequestForOutdated(
            url = "AddPwdAnswer.ashx",
            params = arrayOf("UserNo", "TypeId", "TypeName", "ProblemId", "Answer")
        )
    }


    /** 新修改密码 */
    val NewModifyPass: ApiRequestForOutdated by lazy {
        // This entry and ModifyPass below carry identical six-name arrays and the same false flag,
        // and differ only in path. A change meant for both must be made in both places.
        ApiRequestForOutdated(
            url = "NewModifyPass.ashx",
            params = arrayOf("pno", "pass", "cpass", "rcpass", "Imei", "IsEncrypt"),
            useOutsideParameters = false
        )
    }

    /** 修改密码 */
    val ModifyPass: ApiRequestForOutdated by lazy {
        // A separate lazy instance from NewModifyPass even though its contents match apart from
        // the path, so the two properties never return the same object.
        ApiRequestForOutdated(
            url = "ModifyPass.ashx",
            params = arrayOf("pno", "pass", "cpass", "rcpass", "Imei", "IsEncrypt"),
            useOutsideParameters = false
        )
    }

    //endregion

    //region 文件操作

    /** 上传文件时使用  */
    val UploadFile: ApiRequestForOutdated by lazy {
        // UploadFriendPage later uses a lowercase type, places it before UserNo and adds Nick, so
        // the two lists cannot stand in for each other.
        ApiRequestForOutdated(
            url = "UplodFile.ashx",
            params = arrayOf("ReferenceId", "UserNo", "Type")
        )
    }

    //endregion

    //region 其他

    /** 禁用关联关系 */
    val DisRelation: ApiRequestForOutdated by lazy {
        // Spells RelKey with capital R and K, unlike the lowercase relkey used by most entries.
        // The literal is kept as written.
        ApiRequestForOutdated(
            url = "DisRelation.ashx",
            params = arrayOf("RelKey")
        )
    }
    //endregion

    //region 成绩考试相关

    /** 新版学生考试 */
    val GetExamination: ApiRequestForOutdated by lazy {
        // Takes relkey alone, with no account name. GetScore and GetStudentClassRank below put
        // relkey first and pno second.
        ApiRequestForOutdated(
            url = "GetExamination.ashx",
            params = arrayOf("relkey")
        )
    }

    /** 获得成绩列表 */
    val GetScore: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetScore.ashx",
            params = arrayOf("relkey", "pno")
        )
    }

    /** 获得班级排名 */
    val GetStudentClassRank: ApiRequestForOutdated by lazy {
        // Extends GetScore's relkey and pno pair with categoryId and then scoreId, in that order.
        ApiRequestForOutdated(
            url = "GetStudentClassRank.ashx",
            params = arrayOf("relkey", "pno", "categoryId", "scoreId")
        )
    }
    //endregion

    //region 老版回访反馈

    /** 获取回访反馈 */
    val GetFaceBackToFamily: ApiRequestForOutdated by lazy {
        // Places page and pagesize between categoryId and relkey, while GetFaceBackReply below
        // puts them after relkey and pno. Paging names sit in different positions from endpoint to
        // endpoint.
        ApiRequestForOutdated(
            url = "GetFaceBackToFamily.ashx",
            params = arrayOf("pno", "categoryId", "page", "pagesize", "relkey")
        )
    }

    /** 添加回访反馈回复 */
    val AddFaceBackReply: ApiRequestForOutdated by lazy {
        // This entry and AddFaceBack below take the same four names in the same order. Only the
        // path tells them apart.
        ApiRequestForOutdated(
            url = "AddFaceBackReply.ashx",
            params = arrayOf("pno", "relkey", "categoryId", "Content")
        )
    }

    /** 获取老师的回访反馈回复 */
    val GetFaceBackReply: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetFaceBackReply.ashx",
            params = arrayOf("relkey", "pno", "page", "pagesize")
        )
    }


    /** 获取老师的回访反馈 */
    val GetFaceBackTeacher: ApiRequestForOutdated by lazy {
        // Same names as GetFaceBackReply above, but with pno before relkey rather than after.
        ApiRequestForOutdated(
            url = "GetFaceBackTeacher.ashx",
            params = arrayOf("pno", "relkey", "page", "pagesize")
        )
    }

    /** 添加回访反馈内容 */
    val AddFaceBack: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "AddFaceBack.ashx",
            params = arrayOf("pno", "relkey", "categoryId", "Content")
        )
    }

    /** 获得老师风采 */
    val GetTeaFencai: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetTeaFencai.ashx",
            params = arrayOf("pno", "relkey")
        )
    }


    /** 获取完整课程表的分类 */
    val GetCompleteCourseToFamiliy: ApiRequestForOutdated by lazy {
        // This entry and GetCompleteCourseComment below share an identical five-name list, with
        // categoryId after the paging pair.
        ApiRequestForOutdated(
            url = "GetCompleteCourseToFamiliy.ashx",
            params = arrayOf("pno", "relkey", "page", "pagesize", "categoryId")
        )
    }

    /** 获取完整课程表的评论和最新除分类0以外 */
    val GetCompleteCourseComment: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetCompleteCourseComment.ashx",
            params = arrayOf("pno", "relkey", "page", "pagesize", "categoryId")
        )
    }

    /** 添加完整课程表评论 */
    val AddCompleteCourseComment: ApiRequestForOutdated by lazy {
        // Identifies the author by UNo, a spelling no other entry in this object uses, with
        // CompleteCourseId first.
        ApiRequestForOutdated(
            url = "AddCompleteCourseComment.ashx",
            params = arrayOf("CompleteCourseId", "UNo", "Content")
        )
    }


    /** 获取提交申请表流程分类 */
    val GetFlow: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetFlow.ashx",
            params = arrayOf("pno", "relkey")
        )
    }

    /** 获取本人审批列表 */
    val GetMyRequest: ApiRequestForOutdated by lazy {
        // Takes type where GetMyRequestByKey below takes relkey, and the two lists also differ in
        // order.
        ApiRequestForOutdated(
            url = "GetMyRequest.ashx",
            params = arrayOf("pno", "type")
        )
    }


    /** 获取本人审批列表 */
    val GetMyRequestByKey: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetMyRequestByKey.ashx",
            params = arrayOf("relkey", "pno")
        )
    }


    /** 获取提交申请表流程字段 */
    val GetFlowFields: ApiRequestForOutdated by lazy {
        // Same pno and relkey pair as GetFlow. The two fetch different data from the same key
        // names.
        ApiRequestForOutdated(
            url = "GetFlowFields.ashx",
            params = arrayOf("pno", "relkey")
        )
    }


    /** 添加申请 */
    val AddRequest: ApiRequestForOutdated by lazy {
        // Uses flowId and a capitalised Content. SubmitRequest below uses requestId, state and a
        // lowercase content, so no list is shared between the two.
        ApiRequestForOutdated(
            url = "AddRequest.ashx",
            params = arrayOf("pno", "flowId", "Content")
        )
    }

    /** 提交申请表 */
    val SubmitRequest: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "SubmitRequest.ashx",
            params = arrayOf("relkey", "state", "requestId", "content")
        )
    }

    /** 每次访问都新建请求 */
    val GetCodeData: ApiRequestForOutdated
        get() = ApiRequestForOutdated(
            url = "GetCodeData.ashx",
            params = arrayOf("relkey", "flag")
        )

    /** 得到企业的描述 */
    val GetEnterpriseDesc: ApiRequestForOutdated by lazy {
        // Goes back to the lazy pattern after GetCodeData above, whose getter builds a new object
        // on every read. Repeated reads here return the same instance.
        ApiRequestForOutdated(
            url = "GetEnterpriseDesc.ashx",
            params = arrayOf("pno")
        )
    }
    //endregion

    //region 知蚁动态相关

    /** 获取动态 */
    val GetDynamic: ApiRequestForOutdated by lazy {
        // Uses capitalised Page and PageSize, unlike the lowercase page and pagesize in the
        // feedback entries, followed by EnpId and IsEnp.
        ApiRequestForOutdated(
            url = "GetDynamic.ashx",
            params = arrayOf("pno", "Page", "PageSize", "EnpId", "IsEnp")
        )
    }

    /** 添加动态评论 */
    val AddDynamicComment: ApiRequestForOutdated by lazy {
        // DynamicId, UserNo, ToUserNo and Content is the same list, in the same order, that
        // AddClassDynamicComment uses later.
        ApiRequestForOutdated(
            url = "AddDynamicComment.ashx",
            params = arrayOf("DynamicId", "UserNo", "ToUserNo", "Content")
        )
    }

    /** 添加动态 */
    val AddDynamic: ApiRequestForOutdated by lazy {
        // Spells RelKey with capitals, matching DisRelation rather than the lowercase form.
        ApiRequestForOutdated(
            url = "AddDynamic.ashx",
            params = arrayOf("pno", "Content", "RelKey")
        )
    }

    /** 添加动态关联资源 */
    val AddDynamicSource: ApiRequestForOutdated by lazy {
        // AddClassDynamicSource later adds a third name, SourceType, to this same DynamicId and
        // SourceNo pair.
        ApiRequestForOutdated(
            url = "AddDynamicSource.ashx",
            params = arrayOf("DynamicId", "SourceNo")
        )
    }

    /** 删除动态 */
    val RemoveDynamic: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "RemoveDynamic.ashx",
            params = arrayOf("pno", "dynamicId")
        )
    }
    //endregion

    //region 讨论区

    /** 得到当前动态 */
    val GetDynamicByKey: ApiRequestForOutdated by lazy {
        // Puts relkey before pno, the reverse of the many pno-first entries.
        ApiRequestForOutdated(
            url = "GetDynamicByKey.ashx",
            params = arrayOf("relkey", "pno")
        )
    }

    /** 上传讨论区 */
    val UploadFriendPage: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "UplodFriendPage.ashx",
            params = arrayOf("ReferenceId", "type", "UserNo", "Nick")
        )
    }
    //endregion

    //region 微课视频

    val NewGetVideoIndex: ApiRequestForOutdated by lazy {
        // Lists pagesize before page, the reverse of the page-then-pagesize order used by the
        // feedback and course entries.
        ApiRequestForOutdated(
            url = "NewGetVideoIndex.ashx",
            params = arrayOf("pno", "pagesize", "page")
        )
    }

    /**
     * Adds relkey after the paging pair. NewGetEnpVideoIndex below takes the identical four-name
     * list.
     */
    val GetVideo: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetVideo.ashx",
            params = arrayOf("pno", "pagesize", "page", "relkey")
        )
    }

    val NewGetEnpVideoIndex: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "NewGetEnpVideoIndex.ashx",
            params = arrayOf("pno", "pagesize", "page", "relkey")
        )
    }

    /**
     * Inserts categoryId between the paging pair and relkey.
     */
    val GetEnpVideo: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetEnpVideo.ashx",
            params = arrayOf("pno", "pagesize", "page", "categoryId", "relkey")
        )
    }

    val GetVideoByKeyword: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetVideoByKeyword.ashx",
            params = arrayOf("pno", "pagesize", "page", "keywords")
        )
    }

    /**
     * Differs from GetVideoByKeyword above only by relkey, which sits between page and keywords.
     */
    val GetEnpVideoByKeyword: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetEnpVideoByKeyword.ashx",
            params = arrayOf("pno", "pagesize", "page", "relkey", "keywords")
        )
    }
    //endregion

    //region 在线问答

    /** 得到我的提问 */
    val GetPutQuestion: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetPutQuestion.ashx",
            params = arrayOf("pno")
        )
    }

    /** 获取问答内容 */
    val GetPutQuesyionByKey: ApiRequestForOutdated by lazy {
        // QuesId is spelled with capital Q and I, and GetPutAnswer below repeats that exact
        // spelling as its last name.
        ApiRequestForOutdated(
            url = "GetPutQuesyionByKey.ashx",
            params = arrayOf("pno", "QuesId")
        )
    }

    /** 获取所有年级班级科目 */
    val GetVerandKMAndcalss: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetVerandKMAndcalss.ashx",
            params = arrayOf("pno")
        )
    }

    /** 添加提问 */
    val AddPutQuestion: ApiRequestForOutdated by lazy {
        // Nine names in fixed order, from pno through quescontent. fenleiid and quescontent are
        // kept lowercase, exactly as written.
        ApiRequestForOutdated(
            url = "AddPutQuestion.ashx",
            params = arrayOf("pno", "fenleiid", "title", "type", "grade", "sclass", "subject", "tag", "quescontent")
        )
    }

    /** 获得回答答案 */
    val GetPutAnswer: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetPutAnswer.ashx",
            params = arrayOf("pno", "type", "QuesId")
        )
    }
    //endregion

    //region 金牌韵译

    /** 获取手机版本信息 */
    val GetMobileVersion: ApiRequestForOutdated by lazy {
        // Takes no account name at all, only Platform and Version.
        ApiRequestForOutdated(
            url = "GetMobileVersion.ashx",
            params = arrayOf("Platform", "Version")
        )
    }

    /** 高级韵译的视频浏览和下载次数信息 */
    val GetOtherVoiceInfo: ApiRequestForOutdated by lazy {
        // Puts paging first, as pageIndex and pageSize in camel case, with pno last.
        ApiRequestForOutdated(
            url = "GetOtherVoiceInfo.ashx",
            params = arrayOf("pageIndex", "pageSize", "pno")
        )
    }
    //endregion

    //region 在线测验

    /** 通过班级和知蚁得到问题 */
    val GetClassORkm: ApiRequestForOutdated by lazy {
        // Two keys, classkey and krelkey, and no account name.
        ApiRequestForOutdated(
            url = "GetClassORkm.ashx",
            params = arrayOf("classkey", "krelkey")
        )
    }


    /** 在线测试问题 */
    val GetQuesion: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetQuesion.ashx",
            params = arrayOf("ckqx")
        )
    }


    /** 在线测验分数 */
    val AddConutQuesion: ApiRequestForOutdated by lazy {
        // Takes relkey, formkey and score in that order, again with no account name.
        ApiRequestForOutdated(
            url = "AddConutQuesion.ashx",
            params = arrayOf("relkey", "formkey", "score")
        )
    }
    //endregion

    //region 课后作业

    val GetExercise: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetExercise.ashx",
            params = arrayOf("pno", "isblag", "relkey")
        )
    }

    /**
     * The only entry whose single name is key.
     */
    val GetTMBYkey: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetTMBYkey.ashx",
            params = arrayOf("key")
        )
    }

    /**
     * The five names run from pno through grade. cuoNum and achievement are kept in the casing
     * shown.
     */
    val UpdateExercise: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "UpdateExercise.ashx",
            params = arrayOf("pno", "exerciseid", "cuoNum", "achievement", "grade")
        )
    }

    /** 学生整理作业记录 */
    val GetStudentWorkHistory: ApiRequestForOutdated by lazy {
        // PageIndex and PageSize in Pascal case follow pno and relkey.
        ApiRequestForOutdated(
            url = "GetStudentWorkHistory.ashx",
            params = arrayOf("pno", "relkey", "PageIndex", "PageSize")
        )
    }


    /** 记录开始做作业 */
    val AddWorkHistory: ApiRequestForOutdated by lazy {
        // Takes WkiD, while UpdateWorkHistoryEnd below takes wkiids. The two spellings are
        // separate strings.
        ApiRequestForOutdated(
            url = "AddWorkHistory.ashx",
            params = arrayOf("pno", "relkey", "WkiD")
        )
    }

    /** 记录结束作业 */
    val UpdateWorkHistoryEnd: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "UpdateWorkHistoryEnd.ashx",
            params = arrayOf("relkey", "wkiids")
        )
    }

    //endregion

    //region 精彩活动

    val GetOtherVideoInfo: ApiRequestForOutdated by lazy {
        // Spells Pno with a capital P, as do GetOtherVideoHot, AddSuport, ResetHx and
        // GetDataByIdName. String literals are not case-folded here.
        ApiRequestForOutdated(
            url = "GetOtherVideoInfo.ashx",
            params = arrayOf("relkey", "Pno")
        )
    }

    /**
     * Keys the video by rkey rather than relkey, with LogType alongside it.
     */
    val UpdateOtherVideoCount: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "UpdateOtherVideoCount.ashx",
            params = arrayOf("rkey", "LogType")
        )
    }

    /**
     * Ends with ttype after the PageIndex and PageSize pair. JugeWxBind and JugePayUrl later use
     * the same ttype spelling.
     */
    val GetOtherVideoComment: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetOtherVideoComment.ashx",
            params = arrayOf("relkey", "PageIndex", "PageSize", "ttype")
        )
    }

    /**
     * Six names in fixed order, with Type capitalised, unlike the lowercase type in
     * UploadFriendPage.
     */
    val AddOtherVideoComment: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "AddOtherVideoComment.ashx",
            params = arrayOf("ReferenceId", "ToReferenceId", "UserNo", "Nick", "Content", "Type")
        )
    }

    val GetOtherVideoCategory: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetOtherVideoCategory.ashx",
            params = arrayOf("pno")
        )
    }

    val GetOtherVideoInfoByCategory: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetOtherVideoInfoByCategory.ashx",
            params = arrayOf("classkey", "pno")
        )
    }

    val GetOtherVideoInfoByQuery: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetOtherVideoInfoByQuery.ashx",
            params = arrayOf("query", "pno")
        )
    }

    val GetOtherVideoHot: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetOtherVideoHot.ashx",
            params = arrayOf("Pno")
        )
    }

    val GetOtherVideoFavorite: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetOtherVideoFavorite.ashx",
            params = arrayOf("pno", "PageIndex", "PageSize")
        )
    }

    /**
     * This entry and RemoveOtherVideoFavorite below take the same pno and rkey pair, each in its
     * own lazy instance.
     */
    val SetOtherVideoFavorite: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "SetOtherVideoFavorite.ashx",
            params = arrayOf("pno", "rkey")
        )
    }

    val RemoveOtherVideoFavorite: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "RemoveOtherVideoFavorite.ashx",
            params = arrayOf("pno", "rkey")
        )
    }

    val Investigation: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "Investigation.ashx",
            params = arrayOf("relkey")
        )
    }

    /**
     * Takes only relkey, like Investigation above.
     */
    val GetReciveNoticeToFamlily: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetReciveNoticeToFamlily.ashx",
            params = arrayOf("relkey")
        )
    }

    /**
     * Uses maxId instead of a page and page-size pair, as do several later list entries such as
     * GetClassInfo, GetPhoneNoticeToApp and GetAppContacts.
     */
    val GetHXGroup: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetHXGroup.ashx",
            params = arrayOf("pno", "maxId")
        )
    }

    /**
     * classCompany and relKey, with a capital K, follow maxId. AddClassDynamic below reuses both
     * names with the same casing.
     */
    val GetClassInfo: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetClassInfo.ashx",
            params = arrayOf("pno", "maxId", "classCompany", "relKey")
        )
    }

    val AddClassDynamic: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "AddClassDynamic.ashx",
            params = arrayOf("pno", "classCompany", "relKey", "Content")
        )
    }

    val AddClassDynamicSource: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "AddClassDynamicSource.ashx",
            params = arrayOf("DynamicId", "SourceNo", "SourceType")
        )
    }

    val AddClassDynamicComment: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "AddClassDynamicComment.ashx",
            params = arrayOf("DynamicId", "UserNo", "ToUserNo", "Content")
        )
    }

    /**
     * Spells Relkey with only the R capitalised, a fourth casing alongside relkey, relKey and
     * RelKey.
     */
    val GetStudentByRelkey: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetStudentByRelkey.ashx",
            params = arrayOf("Relkey", "maxId")
        )
    }

    /**
     * Mixes rkey, introduce, a capital-P Pno, engine and ruserno. Each is passed exactly as
     * written.
     */
    val AddSuport: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "AddSuport.ashx",
            params = arrayOf("rkey", "introduce", "Pno", "engine", "ruserno")
        )
    }

    val GetSupports: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetSupports.ashx",
            params = arrayOf("pno", "keyword")
        )
    }

    /**
     * Puts rkey before pno, while GetSupports above uses pno with keyword.
     */
    val GetSupportsByKey: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetSupportsByKey.ashx",
            params = arrayOf("rkey", "pno")
        )
    }

    //endregion

    //region 高效通知

    val GetPhoneNoticeDevList: ApiRequestForOutdated by lazy {
        // Uses f_typekey, which AddPhoneNotice below also takes as its last name.
        ApiRequestForOutdated(
            url = "GetPhoneNoticeDevList.ashx",
            params = arrayOf("pno", "f_typekey")
        )
    }

    /**
     * Takes pno, rkey and mobile. EditTelephone later takes only pno and rkey, so the two edit
     * entries differ.
     */
    val EditPhoneNotice: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "EditPhoneNotice.ashx",
            params = arrayOf("pno", "rkey", "mobile")
        )
    }

    /**
     * Takes m_key alone, while RemoveTelephone later pairs the same m_key with pno.
     */
    val RemovePhoneNotice: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "RemovePhoneNotice.ashx",
            params = arrayOf("m_key")
        )
    }

    val AddPhoneNotice: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "AddPhoneNotice.ashx",
            params = arrayOf("pno", "nickname", "mobile", "f_typekey")
        )
    }

    val GetPhoneNoticeToApp: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetPhoneNoticeToApp.ashx",
            params = arrayOf("pno", "maxId")
        )
    }
    //endregion

    //region 通讯录

    val GetAppContacts: ApiRequestForOutdated by lazy {
        // Same pno and maxId list as GetPhoneNoticeToApp above, differing only in path.
        ApiRequestForOutdated(
            url = "GetAppContacts.ashx",
            params = arrayOf("pno", "maxId")
        )
    }

    /**
     * Puts id before pno.
     */
    val GetContactsById: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetContactsById.ashx",
            params = arrayOf("id", "pno")
        )
    }

    //endregion

    //region 自助柜

    val GetLeaveMessageGroup: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetLeaveMessageGroup.ashx",
            params = arrayOf("pno", "prefix")
        )
    }

    /**
     * Puts paging before pno, with PageSize ahead of PageIndex. GetPrintLinkCopyInfo below
     * reverses both choices, using pno, then PageIndex, then PageSize.
     */
    val GetLeaveMessageByCard: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetLeaveMessageByCard.ashx",
            params = arrayOf("PageSize", "PageIndex", "pno")
        )
    }

    val AddAppLeaveMessage: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "AddAppLeaveMessage.ashx",
            params = arrayOf("pno", "maxId", "contents")
        )
    }

    val GetPrintLinkCopyInfo: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetPrintLinkCopyInfo.ashx",
            params = arrayOf("pno", "PageIndex", "PageSize")
        )
    }

    /** 消费明细 */
    val GetUserConsumeDetail: ApiRequestForOutdated by lazy {
        // Identifies the account by UserId rather than pno or UserNo, followed by PageIndex and
        // PageSize.
        ApiRequestForOutdated(
            url = "GetUserConsumeDetail.ashx",
            params = arrayOf("UserId", "PageIndex", "PageSize")
        )
    }

    //endregion

    //region 绑定银行卡

    val GetTelephone: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetTelephone.ashx",
            params = arrayOf("pno")
        )
    }

    val AddTelephone: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "AddTelephone.ashx",
            params = arrayOf("pno", "mobile")
        )
    }

    /**
     * Takes rkey without a mobile name, unlike EditPhoneNotice.
     */
    val EditTelephone: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "EditTelephone.ashx",
            params = arrayOf("pno", "rkey")
        )
    }

    val RemoveTelephone: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "RemoveTelephone.ashx",
            params = arrayOf("pno", "m_key")
        )
    }

    /**
     * idNo and fullName come before pno.
     */
    val RealAuthentication: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "RealAuthentication.ashx",
            params = arrayOf("idNo", "fullName", "pno")
        )
    }

    val IsRealAuthentication: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "IsRealAuthentication.ashx",
            params = arrayOf("pno")
        )
    }

    /**
     * Five names in fixed order, from pno through ehpayMerName.
     */
    val BindBankCard: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "BindBankCard.ashx",
            params = arrayOf("pno", "accNo", "accName", "phone", "ehpayMerName")
        )
    }

    /**
     * Callers refer to this entry as UnBindCard, while the path literal is the one shown, so a
     * search for the path text will not find it under its property name.
     */
    val UnBindCard: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "UnBindBankCard.ashx",
            params = arrayOf("pno", "bkid")
        )
    }

    val GetBindCard: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetBindCard.ashx",
            params = arrayOf("pno")
        )
    }

    //endregion

    //region 其他

    val GetRemoteChargeOrder: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetRemoteChargeOrder.ashx",
            params = arrayOf("pno")
        )
    }

    /** 公告详情 */
    val GetNoticeByKey: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetNoticeByKey.ashx",
            params = arrayOf("rkey", "pno")
        )
    }

    /** 重设环信 */
    val ResetHx: ApiRequestForOutdated by lazy {
        // This entry and GetDataByIdName below take identical id and Pno lists.
        ApiRequestForOutdated(
            url = "ResetHx.ashx",
            params = arrayOf("id", "Pno")
        )
    }

    val GetDataByIdName: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetDataByIdName.ashx",
            params = arrayOf("id", "Pno")
        )
    }

    /** 修改电话号码 */
    val UpdateHandSet: ApiRequestForOutdated by lazy {
        // Uses RegID with the same casing as AddUserLoginLog, followed by hid.
        ApiRequestForOutdated(
            url = "UpdateHandSet.ashx",
            params = arrayOf("pno", "RegID", "hid")
        )
    }

    /** 判断微信是否绑定 */
    val JugeWxBind: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "JugeWxBind.ashx",
            params = arrayOf("pno", "relkey", "ttype")
        )
    }

    /** 判断支付的URL */
    val JugePayUrl: ApiRequestForOutdated by lazy {
        // Shares relkey and ttype with JugeWxBind above, adds typestr, and has no pno.
        ApiRequestForOutdated(
            url = "JugePayUrl.ashx",
            params = arrayOf("relkey", "ttype", "typestr")
        )
    }

    /** 根据用户账号得到用户头像和昵称 */
    val GetUserImageAndNick: ApiRequestForOutdated by lazy {
        // Names the looked-up account u_pno, which is separate from the pno used elsewhere.
        ApiRequestForOutdated(
            url = "GetUserImageAndNick.ashx",
            params = arrayOf("u_pno")
        )
    }

    /** 得到支付的方式  10为支付宝     20为微信 */
    val GetPayWay: ApiRequestForOutdated by lazy {
        // Takes only EnpId, spelled as in GetDynamic.
        ApiRequestForOutdated(
            url = "GetPayWay.ashx",
            params = arrayOf("EnpId")
        )
    }

    //endregion

    //region 成绩相关

    /** 获取成绩报告 */
    val GetStudentReport: ApiRequestForOutdated by lazy {
        // GetScore takes the same relkey and pno names, but this entry passes the false flag, so
        // the two differ in more than the path.
        ApiRequestForOutdated(
            url = "GetStudentReport.ashx",
            params = arrayOf("relkey", "pno"),
            useOutsideParameters = false
        )
    }

    //endregion

    //region 缴费相关

    /** 获取缴费内容 */
    val QueryTuitionContent: ApiRequestForOutdated by lazy {
        // Spells the card field cardNo, with a capital N, and passes the false flag.
        ApiRequestForOutdated(
            url = "QueryTuitionContent.ashx",
            params = arrayOf("cardNo", "pno"),
            useOutsideParameters = false
        )
    }

    /**
     * Like QueryTuitionContent, it sets the flag explicitly to false. Its only name is classCard.
     */
    val GetMyTuitionOrder: ApiRequestForOutdated by lazy {
        ApiRequestForOutdated(
            url = "GetMyTuitionOrder.ashx",
            params = arrayOf("classCard"),
            useOutsideParameters = false)
    }

    //endregion

    //region 课程表

    /** 获取课程表首页 */
    val GetCourseTableIndex: ApiRequestForOutdated by lazy {
        // Pairs pno and relkey, with no paging, and leaves the flag to the default.
        ApiRequestForOutdated(
            url = "GetCourseTableIndex.ashx",
            params = arrayOf("pno", "relkey"))
    }
    //endregion

    //region 课程表

    /** 获取课程表第二页 */
    val GetCourseTable: ApiRequestForOutdated by lazy {
        // Puts time first, ahead of relkey and pno.
        ApiRequestForOutdated(
            url = "GetCourseTable.ashx",
            params = arrayOf("time", "relkey", "pno"))
    }
    //endregion

    //region 直播相关

    /** 获取直播列表 */
    val GetLiveList: ApiRequestForOutdated by lazy {
        // Combines relKey, with a capital K, with maxId and liveDate, and passes false.
        // GetLiveByKey below shares pno and relKey as its first two names.
        ApiRequestForOutdated(
            url = "GetLiveList.ashx",
            params = arrayOf("pno", "relKey", "maxId", "liveDate"),
            useOutsideParameters = false
        )
    }

    /** 获取直播详情 */
    val GetLiveByKey: ApiRequestForOutdated by lazy {
        // Adds reserId and reserRecordId after pno and relKey, and also passes false. Its lazy
        // instance is independent of GetLiveList's.
        ApiRequestForOutdated(
            url = "GetLiveByKey.ashx",
            params = arrayOf("pno", "relKey", "reserId", "reserRecordId"),
            useOutsideParameters = false
        )
    }
    //endregion
}
