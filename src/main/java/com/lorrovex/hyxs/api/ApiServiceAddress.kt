/*
 * Catalogues the backend endpoints as ApiRequest values, grouped into nested objects by the path
 * string that a group shares. Every entry combines its object's private PATH, an integer index
 * (Notice.PUT_SIGNATURE alone passes null), an array of parameter names and, for some entries,
 * RequestMethod.PUT; entries without a method leave it to ApiRequest. Inside a group the index is
 * not unique: several pairs share one and are told apart only by the method, so the two must be
 * read together. Entries declared with a plain val are built once, when their object is first
 * accessed, and then shared; entries declared with get() build a new instance on every read. Aside
 * from the fixed PAY_URL string, nothing here holds state or makes a call.
 */
package com.lorrovex.hyxs.api

/**
 * A namespace with no instance state, so entries are reached by qualified names such as
 * ApiServiceAddress.Course.GET_COMMENT. Same-named members in different groups (GET_NEWS,
 * PUT_COMMENT, SEND_MESSAGE, SIGN_USER_AGREEMENT) therefore never clash.
 */
object ApiServiceAddress {

    //复选框点赞 留言等相关接口
    object Course {
        /**
         * Each group declares its own private PATH, so this constant is visible only inside Course
         * and is inlined into all eight entries below; changing it moves every Course entry at
         * once. GET_SUBJECT is a getter, so it is rebuilt on each read. GET_SUBJECT_LIST passes an
         * empty name array, so it lists no parameters.
         */
        private const val PATH = "Course"

        /**
         * Index = 1
         * 公开课 添加留言 点赞等内容
         */
        val ADD_COMMENT_OR_GOOD = ApiRequest(PATH, 1, arrayOf("user", "name", "image", "question", "test", "type", "content"))

        /**
         * Index = 5
         * 公开课 播放记录
         */
        val ADD_PLAY_HISTORY = ApiRequest(PATH, 5, arrayOf("user", "question", "test", "type"))

        /**
         * Index = 10
         * 获取 小学 四个 公开课 标签 信息
         */
        val GET_SUBJECT get() = ApiRequest(PATH, 10, arrayOf("user", "grade", "subject", "type", "index", "size"))

        /**
         * Index = 11
         * 公开课获取老师信息
         */
        val GET_QUESTION = ApiRequest(PATH, 11, arrayOf("user", "key", "type"))

        /**
         * Index = 12
         * 公开课 查看留言信息
         */
        val GET_COMMENT = ApiRequest(PATH, 12, arrayOf("key", "index", "size"))

        /**
         * Index = 13
         * 获取课程基本信息
         */
        val GET_SUBJECT_LIST = ApiRequest(PATH, 13, arrayOf())
        /**
         * Index = 14
         * 在线课程订单
         */
        val ORDER_COURSE = ApiRequest(PATH, 14, arrayOf("user", "video", "product", "subjects", "number"))

        /**
         * Index = 15
         * 在线课程内容鉴权
         */
        val AUTH_PLAY = ApiRequest(PATH, 15, arrayOf("user", "video", "type"))
    }

    //通知
    object Notice {
        /**
         * The path string here is HyxNotice, not the object's name. The read entry and the
         * mark-as-read entry both begin with relkey and model.
         */
        private const val PATH = "HyxNotice"

        /**
         * Index = 0
         * 获取通知信息
         */
        val GET_NOTICE = ApiRequest(PATH, 0, arrayOf("relkey", "model", "type", "index", "size"))

        /**
         * Index = 1
         * 查看通知信息后修改信息已读状态
         */
        val UPDATE_READ_NOTICE = ApiRequest(PATH, 1, arrayOf("relkey", "model", "key"))

        /**
         * This is the only entry built with a null index, so its path and PUT method are the only
         * values that place it. It takes just relkey and key.
         */
        val PUT_SIGNATURE = ApiRequest(PATH, null, arrayOf("relkey", "key"), RequestMethod.PUT)
    }


    //新闻相关接口
    object Article {
        /**
         * Article holds two plain-val entries, at index 0 and index 3.
         */
        private const val PATH = "Article"


        /**
         * A paged query at index 0 that ends with the index/size pair used by most list entries in
         * this catalogue. University has its own GET_NEWS at index 6, so refer to this one as
         * Article.GET_NEWS.
         */
        val GET_NEWS = ApiRequest(PATH, 0, arrayOf("relkey", "type", "index", "size"))

        /**
         * 教师新闻阅读量增加
         */
        val UPDATE_READ_COUNT = ApiRequest(PATH, 3, arrayOf("relkey", "enterprise", "key"))
    }

    //K12直播
    object Live {
        /**
         * Every Live entry is a plain val, and none of them passes PUT.
         */
        private const val PATH = "Live"

        /**
         * Creating a live session passes no RequestMethod, so its method is whatever ApiRequest
         * uses by default. Its nine names include a start/end pair and the public, auto, channel
         * and orgs settings.
         */
        val ADD_LIVE = ApiRequest(PATH, 0, arrayOf("relkey", "title", "user", "start", "end", "public", "auto", "channel", "orgs"))

        /**
         * Looks up one entry by enterprise and key, with no relkey.
         */
        val GET_LIVE_BY_KEY = ApiRequest(PATH, 3, arrayOf("enterprise", "key"))

        /**
         * This entry takes exactly the same five names as GET_MY_LIVE; index 7 versus index 8 is
         * the only difference between the two.
         */
        val GET_MY_PARTICIPATE_LIVE = ApiRequest(PATH, 7, arrayOf("enterprise", "key", "channel", "index", "size"))

        val GET_MY_LIVE = ApiRequest(PATH, 8, arrayOf("enterprise", "key", "channel", "index", "size"))

        /**
         * Index = 9
         * 获取频道数据
         */
        val GET_LIVE_CHANNEL = ApiRequest(PATH, 9, arrayOf("relkey"))

        /**
         * Index = 10
         * 查询直播列表
         */
        val GET_LIVE_LIST = ApiRequest(PATH, 10, arrayOf("relkey", "index", "size"))

        /**
         * Keyed by user, name and live rather than relkey, and carries the new state.
         */
        val UPDATE_PLAY_STATE = ApiRequest(PATH, 11, arrayOf("user", "name", "live", "state"))

    }


    //体温相关接口
    object Temperature {
        /**
         * Index 1 is used twice: once as the plain GET_TEMPERATURE query and once as the PUT
         * ADD_TEMPERATURE_CURRENT. Indexes 0 and 3 are both PUT submissions.
         */
        private const val PATH = "Temperature"

        /**
         * Index = 0
         * 记录上报体温
         */
        val ADD_TEMPERATURE = ApiRequest(PATH, 0, arrayOf("relkey", "user", "temp", "check", "type", "health", "touch", "memo", "orgId", "orgName", "date", "thermometer", "members"), RequestMethod.PUT)


        /**
         * Index = 1
         * 获取体温补录列表
         */
        val GET_TEMPERATURE = ApiRequest(PATH, 1, arrayOf("relkey", "type", "key", "org", "state", "date", "check", "index", "size"))

        /**
         * Shares path and index 1 with GET_TEMPERATURE. The PUT method and the name list are all
         * that set it apart, so dropping the method would leave it pointing at the same place as
         * that query.
         */
        val ADD_TEMPERATURE_CURRENT = ApiRequest(PATH, 1, arrayOf("relkey", "table", "healthName", "type", "data", "dataName", "fields"), RequestMethod.PUT)

        /**
         * Takes the same thirteen names as ADD_TEMPERATURE, except that vaccines replaces
         * thermometer, and it uses index 3 instead of 0.
         */
        val ADD_TEMPERATURE_NEW = ApiRequest(PATH, 3, arrayOf("relkey", "user", "temp", "check", "type", "health", "touch", "memo", "orgId", "orgName", "date", "vaccines", "members"), RequestMethod.PUT)

        /**
         * Index = 7
         * 按表获取体温数据
         */
        val GET_TEMPERATURE_BY_TABLE = ApiRequest(PATH, 7, arrayOf("relkey", "type", "org", "date", "data", "table", "index", "size"))
    }

    /**
     * The path string is WorkOrder, with a capital O, while the object is named Workorder. Indexes
     * 0 and 1 each serve one plain entry and one PUT entry.
     */
    object Workorder {
        private const val PATH = "WorkOrder"

        /**
         * A paged list filtered by type and state. It shares index 0 with ADD_WORK_ORDER, which
         * differs by PUT.
         */
        val GET_WORK_ORDER = ApiRequest(PATH, 0, arrayOf("relkey", "type", "state", "index", "size"))
        /**
         * The PUT create entry at index 0. It names reciver, content, key and category alongside
         * relkey and type, so keep the spelling exactly as written.
         */
        val ADD_WORK_ORDER = ApiRequest(PATH, 0, arrayOf("relkey", "type", "reciver", "content", "key", "category"), RequestMethod.PUT)

        val GET_WORK_ORDER_DETAILS = ApiRequest(PATH, 1, arrayOf("relkey", "key"))
        /**
         * The PUT twin of GET_WORK_ORDER_DETAILS at index 1. It keeps relkey and key and adds
         * content.
         */
        val REPLAY_WORK_ORDER_DETAILS = ApiRequest(PATH, 1, arrayOf("relkey", "key", "content"), RequestMethod.PUT)

        /**
         * The state change at index 3 passes no method and is keyed by key.
         */
        val CHANGE_WORK_ORDER_STATE = ApiRequest(PATH, 3, arrayOf("relkey", "key", "state"))

        /**
         * Index 4 carries star, content and solve for one work order key.
         */
        val EVALUATION_WORK_ORDER_DETAILS = ApiRequest(PATH, 4, arrayOf("relkey", "key", "star", "content", "solve"))
    }

    /**
     * Data reuses each of the indexes 0 to 3 for two entries, one PUT and one plain. For example,
     * index 2 is GET_FAMILY_MEMBER as a query and SET_DATA as a PUT, so an entry is picked by both
     * its index and its method.
     */
    object Data {
        private const val PATH = "Data"

        /**
         * Add and edit both use PUT. Edit, at index 1, adds key to select the member; add has no
         * key.
         */
        val ADD_FAMILY_MEMBER = ApiRequest(PATH, 0, arrayOf("relkey", "name", "relation", "telephone"), RequestMethod.PUT)
        val EDIT_FAMILY_MEMBER = ApiRequest(PATH, 1, arrayOf("relkey", "key", "name", "relation", "telephone"), RequestMethod.PUT)
        //    Index = 1
        //   Swagger: 获取入职信息，获取离职信息
        val GET_ARCHIVES_BY_GROUP = ApiRequest(PATH, 1, arrayOf("relkey", "id", "flag", "type"))
        /**
         * A paged family-member query at index 2, narrowed by key.
         */
        val GET_FAMILY_MEMBER = ApiRequest(PATH, 2, arrayOf("relkey", "key", "index", "size"))
        /**
         * Addresses its target with unit, lib and table. This entry names fields in the plural,
         * while PUT_DATA_SIGN names field in the singular, so keep each spelling as written.
         */
        val SET_DATA = ApiRequest(PATH, 2, arrayOf("relkey", "key", "data", "unit", "lib", "table", "fields"), RequestMethod.PUT)
        /**
         * Shares index 3 with PUT_DATA_SIGN and passes no method, so the PUT on that entry is what
         * separates them.
         */
        val REMOVE_FAMILY_MEMBER = ApiRequest(PATH, 3, arrayOf("relkey", "key"))
        val PUT_DATA_SIGN = ApiRequest(PATH, 3, arrayOf("relkey", "key", "unit", "lib", "table", "field"), RequestMethod.PUT)
        val SEARCH_CONTACTS = ApiRequest(PATH, 4, arrayOf("relkey", "name", "org"))
        val GET_USER_PROFILE_BY_T_KEY = ApiRequest(PATH, 5, arrayOf("relkey", "key"))
        val GET_DATA_TABLE = ApiRequest(PATH, 6, arrayOf("relkey", "flag"))
        val GET_TEACHER_STYLE = ApiRequest(PATH, 7, arrayOf("relkey", "model", "index", "size"))
        /**
         * The widest Data query: the unit, lib and table names from SET_DATA, plus org, data, a
         * start/end range and paging.
         */
        val GET_DATA = ApiRequest(PATH, 8, arrayOf("relkey", "unit", "lib", "table", "org", "data", "start", "end", "index", "size"))

        /**
         * Index = 11
         * 获取院校注册信息
         */
        val GET_UNIVERSITY_QUERY get() = ApiRequest(PATH, 11, arrayOf("flag"))

        /**
         * Like GET_UNIVERSITY_QUERY above, this entry takes no relkey; it names only flag and
         * parent.
         */
        val GET_ASSOCIATE_DATA = ApiRequest(PATH, 14, arrayOf("flag", "parent"))

        /**
         * Index = 23
         * 获取请求类型列表
         */
        val GET_REQUEST_TYPE = ApiRequest(PATH, 23, arrayOf("relkey", "model", "flag"))

        /**
         * A getter, so each read yields a new ApiRequest. It has the same names as
         * GET_REQUEST_TYPE but uses index 0, which it shares with ADD_FAMILY_MEMBER; that entry
         * differs by PUT.
         */
        val GET_CODE_0 get() = ApiRequest(PATH, 0, arrayOf("relkey", "model", "flag"))

    }

    /**
     * All three Field entries are plain vals, at indexes 0, 3 and 4.
     */
    object Field {
        private const val PATH = "Field"
        /**
         * Looks up fields by table at index 0. GET_DATA_FIELD_BY_UNIT, at index 3, adds unit to
         * the same relkey and table.
         */
        val GET_DATA_FIELD_BY_TABLE = ApiRequest(PATH, 0, arrayOf("relkey", "table"))

        /**
         * 获取字段信息，人员简介
         */
        val GET_DATA_FIELD_BY_UNIT = ApiRequest(PATH, 3, arrayOf("relkey", "unit", "table"))

        /**
         * Takes only area, the same name that every registration entry in Form starts with.
         */
        val GET_STUDENT_REGISTER_FIELD = ApiRequest(PATH, 4, arrayOf("area"))
    }

    /**
     * Only SEND_MESSAGE passes PUT here; the other six entries are plain queries or actions.
     */
    object Videophone {
        private const val PATH = "Videophone"
        /**
         * The index 0 PUT carries twelve names, from type, device and card through toUserKey,
         * toUserName, message, length, picture, timestamp, groupType and ext.
         */
        val SEND_MESSAGE = ApiRequest(PATH, 0, arrayOf("type", "device", "card", "name", "toUserKey", "toUserName", "message", "length", "picture", "timestamp", "groupType", "ext"), RequestMethod.PUT)
        /**
         * device, card and groupType repeat three of SEND_MESSAGE's names.
         */
        val GET_CHAT_LIST = ApiRequest(PATH, 3, arrayOf("device", "card", "groupType"))
        /**
         * A paged fetch keyed by other and self, not by device or card.
         */
        val RECEIVE_MESSAGE = ApiRequest(PATH, 4, arrayOf("other", "self", "index", "size"))
        /**
         * CALL at index 9 names from and to. ANSWER at index 10 then needs only channel.
         */
        val CALL = ApiRequest(PATH, 9, arrayOf("relkey", "from", "to", "type", "device"))
        val ANSWER = ApiRequest(PATH, 10, arrayOf("channel"))
        val GET_CONTACT_LIST = ApiRequest(PATH, 11, arrayOf("relkey"))
        val GET_LAST_VIDEO_NOTICE = ApiRequest(PATH, 12, arrayOf("id"))
    }

    /**
     * CALL_DEVICE and CALL_USER differ only in their first name, device versus user, and in index
     * 1 versus 2; both go on to name relkey, channel and type.
     */
    object Bridge {
        private const val PATH = "Bridge"
        val CALL_DEVICE = ApiRequest(PATH, 1, arrayOf("device", "relkey", "channel", "type"))
        val CALL_USER = ApiRequest(PATH, 2, arrayOf("user", "relkey", "channel", "type"))
    }

    /**
     * Unlike every other member, this is a complete address held as a compile-time String rather
     * than an ApiRequest, so no group PATH or index applies to it.
     */
    const val PAY_URL = "http://pay.payservice.example/api/WeChat"



    object Enterprise {
        private const val PATH = "Enterprise"
        /**
         * The only Enterprise entry, at index 0, keyed by relkey alone.
         */
        val GET_PAY_TYPE = ApiRequest(PATH, 0, arrayOf("relkey"))
    }

    /**
     * GET_PAY_ORDER, at index 0, pages orders within enterprise, org and a start/end window.
     * GET_USER_ORDER_INFO, at index 2, needs only relkey and type.
     */
    object Order {
        private const val PATH = "Order"
        /**
         * 获取支付订单
         */
        val GET_PAY_ORDER = ApiRequest(PATH, 0, arrayOf("relkey", "enterprise", "key", "org", "data", "start", "end", "index", "size"))

        /**
         * Index = 2
         * 开通订单支付
         */
        val GET_USER_ORDER_INFO = ApiRequest(PATH, 2, arrayOf("relkey", "type"))
    }

    /**
     * Indexes 0 to 12 use lowercase names such as key and province. From 13 onward the names are
     * capitalised, such as RelKey and UserKey, so copying a list between entries must keep its
     * casing. GET_SMART_RECOMMEND_UNIVERSITY, at index 16, is declared last and is the group's
     * only getter.
     */
    object University {
        private const val PATH = "University"
        /**
         * A paged search filtered by province, type, tag and keyword. UNIVERSITY_QUERY, at index
         * 7, takes keyword alone.
         */
        val GET_UNIVERSITY_DATA = ApiRequest(PATH, 0, arrayOf("province", "type", "tag", "keyword", "index", "size"))
        val GET_UNIVERSITY_INTRODUCTION = ApiRequest(PATH, 1, arrayOf("key", "province", "type"))
        val GET_UNIVERSITY_MAJOR = ApiRequest(PATH, 2, arrayOf("key"))
        /**
         * GET_ADMIT_BATCH and GET_PLAN_BATCH take identical name lists; index 3 versus 4 is all
         * that separates them.
         */
        val GET_ADMIT_BATCH = ApiRequest(PATH, 3, arrayOf("key", "batch", "province", "type"))
        val GET_PLAN_BATCH = ApiRequest(PATH, 4, arrayOf("key", "batch", "province", "type"))
        val GET_MAJOR_DATA = ApiRequest(PATH, 5, arrayOf("key"))
        /**
         * Paged news for one key at index 6, distinct from Article.GET_NEWS.
         */
        val GET_NEWS = ApiRequest(PATH, 6, arrayOf("key", "index", "size"))
        val UNIVERSITY_QUERY = ApiRequest(PATH, 7, arrayOf("keyword"))
        /**
         * Takes score, province, type and rank for a user. GET_UNIVERSITY_MATCH, at index 12,
         * names the same four values plus paging, while GET_USER_SETTING, at index 9, needs only
         * user.
         */
        val SET_USER_SETTING = ApiRequest(PATH, 8, arrayOf("user", "score", "province", "type", "rank"))
        val GET_USER_SETTING = ApiRequest(PATH, 9, arrayOf("user"))
        val GET_UNIVERSITY_BY_MAJOR = ApiRequest(PATH, 10, arrayOf("key", "index", "size"))
        val GET_UNIVERSITY_BATCH = ApiRequest(PATH, 11, arrayOf("key", "province", "type"))
        val GET_UNIVERSITY_MATCH = ApiRequest(PATH, 12, arrayOf("province", "type", "score", "rank", "index", "size"))

        /**
         * 高考成绩录入
         */
        val ADD_DAI_RESULTS = ApiRequest(PATH, 13, arrayOf("Id", "RelKey", "Title", "Year", "Province", "Type", "Language", "Mathematics", "English", "Physics", "Chemistry", "Politics", "History", "Geography", "Biology"))

        /**
         * 高考成绩查询
         */
        val GET_DAI_RESULTS = ApiRequest(PATH, 14, arrayOf("RelKey"))

        /**
         * 生成志愿表
         */
        val GET_ASPIRATION_REPORT = ApiRequest(PATH, 17, arrayOf("RelKey", "UserKey", "Type", "AchievementKey"))

        //查询所有套餐
        val GET_ORDER_PACKAGE = ApiRequest(PATH, 18, arrayOf("RelKey", "UserKey"))

        //查询下订单历史记录
        val GET_ORDER_HISTORY = ApiRequest(PATH, 19, arrayOf("RelKey", "UserKey"))

        //删除个人高考成绩
        val DELETE_DAI_RESULTS = ApiRequest(PATH, 20, arrayOf("RelKey", "achievementKey"))

        //查询省份所包含的所有专业名称
        val GET_SOURCE_BY_SCHOOL = ApiRequest(PATH, 21, arrayOf("RelKey"))

        //收集用户非必填偏好数据
        val SETTING_PREFERENCES = ApiRequest(PATH, 23, arrayOf("RelKey", "UserKey", "ProvinceList", "SpecialitiesRelation", "UnSpecialitiesRelation", "UnvCate", "SpeCate"))

        //查询合作信息
        val LOAD_USER_AGREEMENT = ApiRequest(PATH, 24, arrayOf("UserKey"))

        //合作信息，签字
        val SIGN_USER_AGREEMENT = ApiRequest(PATH, 25, arrayOf("UserKey"))


        /**
         * 智能推荐
         */
        val GET_SMART_RECOMMEND_UNIVERSITY get() = ApiRequest(PATH, 16, arrayOf("RelKey", "UserKey", "Type", "AchievementKey", "Index", "Size"))

    }

    /**
     * Index 1 serves GET_FORM_DETAILS as a query and SUBMIT_FORM_DATE as a PUT. GET_RESIDENT_INFO,
     * at index 22, carries a warning-level deprecation pointing to GET_RESIDENT_FIELD at index 24,
     * which adds enterprise. GET_REG_ENTRANCE passes no name array at all.
     */
    object Form {
        private const val PATH = "Form"
        /**
         * Index = 0
         * 表单列表
         */
        val GET_FORM_LIST = ApiRequest(PATH, 0, arrayOf("relkey", "type", "category", "key", "index", "size"))

        /**
         * Index = 1
         */
        val GET_FORM_DETAILS = ApiRequest(PATH, 1, arrayOf("relkey", "key"))
        /**
         * Index = 1
         * 提交表单
         */
        val SUBMIT_FORM_DATE = ApiRequest(PATH, 1, arrayOf("relkey", "key", "forms"), RequestMethod.PUT)

        /**
         * Index = 2
         * 提交学生注册
         */
        val SUBMIT_STUDENT_REGISTER = ApiRequest(PATH, 2, arrayOf("area", "relkey", "key", "forms"), RequestMethod.PUT)
        /**
         * An approval list filtered by a start/end range, state, name, id and telephone, then
         * paged; like the other registration entries here, it leads with area.
         */
        val GET_STUDENT_REGISTER_APPROVAL = ApiRequest(PATH, 3, arrayOf("area", "start", "end", "state", "name", "id", "telephone", "index", "size"))

        /**
         * Indexes 4, 5 and 6 take the same two names, area and key, and differ only by index.
         */
        val GET_STUDENT_REGISTRATION_SUBMITTED_DATA = ApiRequest(PATH, 4, arrayOf("area", "key"))
        val GET_STUDENT_REGISTRATION_OBTAIN_APPROVAL_RECORD = ApiRequest(PATH, 5, arrayOf("area", "key"))
        val GET_STUDENT_REGISTRATION_OBTAIN_DISTRIBUTION_RECORDS = ApiRequest(PATH, 6, arrayOf("area", "key"))

        /**
         * Index 19 takes area alone.
         */
        val GET_WHETHER_TO_ALLOW_SELF_REGISTRATION = ApiRequest(PATH, 19, arrayOf("area"))
        //管理端查询人员身份信息
        @Deprecated("see [Form.GET_RESIDENT_FIELD]")
        val GET_RESIDENT_INFO = ApiRequest(PATH, 22, arrayOf("idCard"))
        //管理端查询人员身份信息
        val GET_RESIDENT_FIELD = ApiRequest(PATH, 24, arrayOf("enterprise", "idCard"))
        /**
         * Index = 23
         * 获取注册入口
         */
        val GET_REG_ENTRANCE = ApiRequest(PATH, 23)
    }

    /**
     * A single paged query at index 0 that combines a start/end window with device, org, keyword
     * and data filters.
     */
    object Attendance {
        private const val PATH = "Attendance"

        /**
         * Index = 0
         * 获取考勤信息
         */
        val GET_ATTENDANCE = ApiRequest(PATH, 0, arrayOf("relkey", "start", "end", "device", "org", "keyword", "data", "index", "size"))
    }

    /**
     * Index 1 repeats index 0's relkey and data, then adds type, category and paging.
     */
    object Growth {
        private const val PATH = "Growth"

        /**
         * Index = 0
         * 获取学生最新成长信息信息
         */
        val GET_GROWTH = ApiRequest(PATH, 0, arrayOf("relkey", "data"))


        /**
         * Index = 1
         * 获取更多学生历史成长信息信息
         */
        val GET_GROWTH_CHILD = ApiRequest(PATH, 1, arrayOf("relkey", "data", "type", "category", "index", "size"))
    }

    /**
     * The path string is HomeWork. Index 1 serves both the plain list query and REP_HOMEWORK as a
     * PUT, and SUBMIT_HOMEWORK at index 0 is the other PUT.
     */
    object Homework {
        private const val PATH = "HomeWork"

        /**
         * Index = 1
         * 作业班级列表
         */
        val GET_HOMEWORK_LIST = ApiRequest(PATH, 1, arrayOf("relkey", "keyword", "type", "index", "size"))

        /**
         * Index = 3
         * 作业详情，作业上报状态
         */
        val GET_HOMEWORK_DETAILS = ApiRequest(PATH, 3, arrayOf("relkey", "key", "student"))

        /**
         * Index = 0
         * 作业上报
         */
        val SUBMIT_HOMEWORK = ApiRequest(PATH, 0, arrayOf("relkey", "key", "student", "text"), RequestMethod.PUT)

        /**
         * Index = 1
         * 作业回复
         */
        val REP_HOMEWORK = ApiRequest(PATH, 1, arrayOf("relkey", "answer", "type", "content", "length", "iscorrect", "level"), RequestMethod.PUT)

        /**
         * Index = 4
         * 查询回复
         */
        val LOAD_HOMEWORK_REP = ApiRequest(PATH, 4, arrayOf("relkey", "answer"))

        /**
         * Index = 5
         * 撤回回复
         */
        val WITHDRAW_HOMEWORK_REP = ApiRequest(PATH, 5, arrayOf("relkey", "key"))
    }


    object User {
        /**
         * The only User entry is at index 14 and is keyed by relkey.
         */
        private const val PATH = "User"

        /**
         * Index = 14
         * 用户获取 首页功能权限
         */
        val GET_FUNCTIONS = ApiRequest(PATH, 14, arrayOf("relkey"))
    }


    /**
     * Indexes 0 and 1 each carry one PUT push and one plain entry. IS_ADMIN, at index 2, is
     * deprecated at ERROR level, so any reference to it fails to compile.
     */
    object Dynamic {
        private const val PATH = "Dynamic"

        /**
         * Both pushes use PUT. PUSH_COVER_IMAGE lists only relkey, and GET_COVER_IMAGE at index 4
         * takes the same single name.
         */
        val PUSH_DYNAMIC = ApiRequest(PATH, 0, arrayOf("relkey", "content"), RequestMethod.PUT)
        val PUSH_COVER_IMAGE = ApiRequest(PATH, 1, arrayOf("relkey"), RequestMethod.PUT)

        /**
         * Index = 0
         * 小程序 获取动态信息
         */
        val GET_DYNAMIC = ApiRequest(PATH, 0, arrayOf("relkey", "key", "index", "size"))

        /**
         * Shares index 1 with PUSH_COVER_IMAGE but passes no method, so the two differ only by
         * method and names.
         */
        val PUT_COMMENT = ApiRequest(PATH, 1, arrayOf("relkey", "key", "type", "content"))

        /**
         * Index = 2
         * 小程序 获取用户身份
         */
        @Deprecated("管理端接口", level = DeprecationLevel.ERROR)
        val IS_ADMIN = ApiRequest(PATH, 2, arrayOf("relkey"))

        /**
         * Deletion at index 3 passes no method and is keyed by key.
         */
        val DELETE_DYNAMIC = ApiRequest(PATH, 3, arrayOf("relkey", "key"))
        val GET_COVER_IMAGE = ApiRequest(PATH, 4, arrayOf("relkey"))


    }


    object Today {
        /**
         * Today has one plain query at index 0, selected by key and day.
         */
        private const val PATH = "Today"

        /**
         * Index = 0
         * 获取当前用户的今日信息
         */
        val GET_DAY_DATA = ApiRequest(PATH, 0, arrayOf("relkey", "key", "day"))
    }


    /**
     * Indexes 22 to 26 are consecutive, and no entry passes a method. GET_RECORDS_CONSUMPTION puts
     * day after its paging names.
     */
    object Consume {
        private const val PATH = "Consume"

        /**
         * Index = 22
         * 用户设置消费限额
         */
        val SET_LIMIT = ApiRequest(PATH, 22, arrayOf("relkey", "type", "value"))

        /**
         * Index = 23
         * 远程限额
         */
        val REMOTE_LIMIT = ApiRequest(PATH, 23, arrayOf("relkey", "key"))

        /**
         * Index = 24
         * 获取限额数据
         */
        val GET_LIMIT = ApiRequest(PATH, 24, arrayOf("relkey"))

        /**
         * Index = 25
         * 查询消费记录
         */
        val GET_ANALYSIS = ApiRequest(PATH, 25, arrayOf("relkey", "start", "end"))

        /**
         * Index = 26
         * 查询消费记录-饼图
         */
        val GET_RECORDS_CONSUMPTION = ApiRequest(PATH, 26, arrayOf("relkey", "index", "size", "day"))
    }


    object Validate {
        /**
         * The single Validate entry, at index 1, takes only relkey.
         */
        private const val PATH = "Validate"

        /**
         * Index = 1
         * 加载小程序主界面列表
         */
        val LOAD_MAIN_MENU_LIMIT = ApiRequest(PATH, 1, arrayOf("relkey"))

    }


    /**
     * PUT_COMMENT and ADD_CLASS_DYNAMIC both use index 10, and only ADD_CLASS_DYNAMIC passes PUT.
     * Class.PUT_COMMENT is separate from Dynamic.PUT_COMMENT, which uses index 1.
     */
    object Class {
        private const val PATH = "Class"

        /**
         * Index = 1
         * 获取班级信息
         */
        val GET_CLASS_INFO = ApiRequest(PATH, 1, arrayOf("relkey", "org"))

        /**
         * Index = 2
         * 获取班级动态
         */
        val GET_CLASS_DYNAMIC = ApiRequest(PATH, 2, arrayOf("relkey", "org", "index", "size"))

        /**
         * Index = 10
         * 班级动态留言
         */
        val PUT_COMMENT = ApiRequest(PATH, 10, arrayOf("relkey", "key", "type", "content"))

        /**
         * Index = 10
         * 添加班级动态
         */
        val ADD_CLASS_DYNAMIC = ApiRequest(PATH, 10, arrayOf("relkey", "org", "content"), RequestMethod.PUT)
    }


    /**
     * Index 4 holds both the paged LOAD_APPEAL and the PUT CALL_OFF_APPEAL. REQUEST_APPEAL and
     * ADD_APPEAL, at indexes 2 and 3, are also PUT, and ADD_APPEAL sends content together with its
     * length.
     */
    object Violate {
        private const val PATH = "Violate"

        /**
         * Index = 1
         * 状态查询
         */
        val LOAD_VIOLATE = ApiRequest(PATH, 1, arrayOf("relkey", "type", "key", "index", "size"))

        /**
         * Index = 2
         * 发起申诉
         */
        val REQUEST_APPEAL = ApiRequest(PATH, 2, arrayOf("relkey", "key", "memo"), RequestMethod.PUT)

        /**
         * Index = 3
         * 上传文件
         */
        val ADD_APPEAL = ApiRequest(PATH, 3, arrayOf("relkey", "key", "type", "content", "length"), RequestMethod.PUT)

        /**
         * Index = 4
         * 申诉信息加载
         */
        val LOAD_APPEAL = ApiRequest(PATH, 4, arrayOf("relkey", "key", "index", "size"))

        /**
         * Index = 4
         * 撤销申诉
         */
        val CALL_OFF_APPEAL = ApiRequest(PATH, 4, arrayOf("relkey", "key"), RequestMethod.PUT)

        /**
         * Index = 5
         * 获取执行消息
         */
        val LOAD_EXECUTION = ApiRequest(PATH, 5, arrayOf("relkey", "key"))

    }


    /**
     * Index 0 serves LOAD_RECORD as a paged query and ADD_REQUEST as a PUT that names flow,
     * flowName and fields. LOAD_ADD_FIELD, at index 1, takes the same flow.
     */
    object OARequest {
        private const val PATH = "OARequest"

        /**
         * Index = 0
         * 获取申请流程
         */
        val LOAD_RECORD = ApiRequest(PATH, 0, arrayOf("relkey", "flow", "type", "index", "size"))

        /**
         * Index = 0
         * 添加用户申请
         */
        val ADD_REQUEST = ApiRequest(PATH, 0, arrayOf("relkey", "flow", "flowName", "fields"), RequestMethod.PUT)

        /**
         * Index = 1
         * 加载申请附加字段
         */
        val LOAD_ADD_FIELD = ApiRequest(PATH, 1, arrayOf("relkey", "flow"))

    }

    //3D外呼接口
    object Visual {
        /**
         * Names here are capitalised, and paging uses PageIndex and PageSize. Only
         * PAY_CALL_DURATION passes PUT; SET_MAX_CALL_DURATION, at index 10, does not.
         */
        private const val PATH = "Visual"

        /**
         * Index = 1
         * 支付外呼时间
         */
        val PAY_CALL_DURATION = ApiRequest(PATH, 1, arrayOf("RelKey", "StudentKey", "Way", "CallFeeConfigKey", "Remark"), RequestMethod.PUT)


        /**
         * Index = 2
         * 获取外呼可拨打次数
         */
        val GTE_CALL_DURATION = ApiRequest(PATH, 2, arrayOf("RelKey", "StudentKey"))


        /**
         * Index = 3
         * 获取用户历史通话
         */
        val LOAD_HISTORY = ApiRequest(PATH, 3, arrayOf("RelKey", "StudentKey", "FacilityKey", "StudentName", "OrderNo", "OtherPhone", "DepartmentID", "BeginTime", "EndTime", "PageIndex", "PageSize"))

        /**
         * Index = 4
         * 外呼支付订单
         */
        val LOAD_CALL_PAY_HISTORY = ApiRequest(PATH, 4, arrayOf("RelKey", "StudentKey", "StudentName", "OrderNo", "PageIndex", "PageSize"))

        /**
         * Index = 8
         * 获取3D外呼时长套餐
         */
        val GET_PAY_PACKAGE = ApiRequest(PATH, 8, arrayOf("RelKey"))

        /**
         * Index = 10
         * 设置3D外呼最大时长
         */
        val SET_MAX_CALL_DURATION = ApiRequest(PATH, 10, arrayOf("RelKey", "StudentKey", "MaxCall", "Charge"))

        /**
         * Index = 11
         * 获取3D外呼最大时长设置信息
         */
        val GET_MAX_CALL_DURATION = ApiRequest(PATH, 11, arrayOf("RelKey"))
    }


    /**
     * The check at index 15 and the PUT sign at index 1 both key on UserKey. University has its
     * own SIGN_USER_AGREEMENT at index 25, under a different path.
     */
    object AccountManager {
        private const val PATH = "AccountManager"
        /**
         * Index = 15
         * 查询是否已经签署用户协议
         */
        val CHECK_SIGN_USER_AGREEMENT = ApiRequest(PATH, 15, arrayOf("UserKey"))

        /**
         * Index = 1
         * 签署用户协议
         */
        val SIGN_USER_AGREEMENT = ApiRequest(PATH, 1, arrayOf("UserKey", "Type"), RequestMethod.PUT)

    }

    /**
     * These entries name StudentKey, except SELECTING_COURSES, which names StudentsKey. TackKey
     * appears in both the selection and the history entries.
     */
    object SchedulingClasses {
        private const val PATH = "SchedulingClasses"
        /**
         * Index = 8
         * 加载选课任务
         */
        val LOAD_SELECTING_COURSES_TASK = ApiRequest(PATH, 8, arrayOf("RelKey", "StudentKey", "Status", "TackName", "BeginTime", "EndTime", "PageIndex", "PageSize"))

        /**
         * Index = 9
         * 申报选课
         */
        val SELECTING_COURSES = ApiRequest(PATH, 9, arrayOf("RelKey", "StudentsKey", "TackKey", "FirstChoice", "SecondChoice"))

        /**
         * Index = 15
         * 获取选课历史数据
         */
        val LOAD_SELECTING_COURSES_HISTORY = ApiRequest(PATH, 15, arrayOf("RelKey", "StudentKey", "TackKey"))

        /**
         * Index = 38
         * 获取课表
         */
        val LOAD_TIMETABLE = ApiRequest(PATH, 38, arrayOf("RelKey", "Type", "ClassId", "StudentKey"))
    }

    /**
     * LOAD_TEACHER_EVA_TEACHER and LOAD_TEACHER_EVA_APPRAISAL both take key and type, and the
     * latter adds teacher and student. SUBMIT_TEACHER_EVA_APPRAISAL names the task as task rather
     * than key and sends questions.
     */
    object Employee {
        private const val PATH = "Employee"

        /**
         * Index = 14
         * 加载教师评价考核任务
         */
        val LOAD_TEACHER_EVA_TASK = ApiRequest(PATH, 14, arrayOf("relkey", "keyword", "type", "index", "size"))


        /**
         * Index = 17
         * 加载教师考核对象
         */
        val LOAD_TEACHER_EVA_TEACHER = ApiRequest(PATH, 17, arrayOf("relkey", "key", "type", "org"))

        /**
         * Index = 18
         * 加载教师考核 题目
         */
        val LOAD_TEACHER_EVA_APPRAISAL = ApiRequest(PATH, 18, arrayOf("relkey", "key", "teacher", "type", "student"))

        /**
         * Index = 19
         * 提交教师考核内容
         */
        val SUBMIT_TEACHER_EVA_APPRAISAL = ApiRequest(PATH, 19, arrayOf("relkey", "task", "teacher", "questions"))
    }


    /**
     * Every entry here is a getter, so each read builds a new ApiRequest and a new name array.
     * None passes PUT, and every entry except GET_ECARD_LIST and UNBIND_ECARD carries imei.
     */
    object ECard {
        private const val PATH = "ECard"



        /**
         * Index = 0
         * 绑定手表设备
         */
        val BIND_ECARD get() = ApiRequest(PATH, 0, arrayOf("relkey", "model", "key", "name", "type", "sim", "imei", "iccard"))

        /**
         * Sends numberList for one imei at index 1. GET_WHITE_LIST, at index 9, takes only relkey
         * and imei.
         */
        val UPDATE_WHITE_LIST get() = ApiRequest(PATH, 1, arrayOf("relkey", "imei", "type", "numberList"))


        /**
         * Sends the family and SOS number lists together at index 2. GET_QUICK_SOS, at index 10,
         * takes only relkey and imei.
         */
        val UPDATE_QUICK_SOS get() = ApiRequest(PATH, 2, arrayOf("relkey", "imei", "familyNumberList", "sosNumberList"))

        /**
         * Index = 3
         * 操作远程唤醒 关机 恢复出厂设置等操作
         */
        val UPDATE_REMIND_OPEN_CLOSE get() = ApiRequest(PATH, 3, arrayOf("relkey", "model", "imei", "name", "value"))

        /**
         * Index = 4
         * 设置地点报平安
         */
        val SET_FENCE get() = ApiRequest(PATH, 4, arrayOf("relkey", "imei", "key", "name", "type", "shape", "radius", "gps", "timeperiod"))

        /**
         * Index = 5
         *删除地点报平安
         */
        val DELETE_FENCE get() = ApiRequest(PATH, 5, arrayOf("relkey", "key", "imei"))


        /**
         * Index = 6
         *下发消息
         */
        val SEND_MESSAGE get() = ApiRequest(PATH, 6, arrayOf("relkey", "model", "imei", "msg"))

        //免打扰 5d+ 设备不用
        val SET_DND get() = ApiRequest(PATH, 8, arrayOf("relkey", "imei", "swit", "data"))


        /**
         * Index = 9
         * 获取白名单
         */
        val GET_WHITE_LIST get() = ApiRequest(PATH, 9, arrayOf("relkey", "imei"))

        /**
         * Index = 10
         * 获取快捷SOS号码
         */
        val GET_QUICK_SOS get() = ApiRequest(PATH, 10, arrayOf("relkey", "imei"))


        /**
         * Index = 11
         * 获取地点报平安
         */
        val GET_FENCE get() = ApiRequest(PATH, 11, arrayOf("relkey", "imei"))

        /**
         * Index = 12
         * 5d+ 不需要接口
         * 获取免打扰信息
         */
        val GET_DND get() = ApiRequest(PATH, 12, arrayOf("relkey", "imei"))


        /**
         * Index = 16
         * 已经绑定的设备列表
         */
        val GET_ECARD_LIST get() = ApiRequest(PATH, 16, arrayOf("relkey", "model"))


        /**
         * Index = 17
         * 获取消息列表
         */
        val GET_ECARD_MESSAGE get() = ApiRequest(PATH, 17, arrayOf("relkey", "model", "imei", "type", "start", "end", "index", "size"))

        /**
         * Index = 19
         *删除手表数据
         */
        val UNBIND_ECARD get() = ApiRequest(PATH, 19, arrayOf("relkey", "key"))
    }


    /**
     * The out and in additions, at indexes 0 and 1, are PUT getters with capitalised names. The in
     * version drops LeaveTime and ToTime and adds Dormitory.
     */
    object LeaveSchool {
        private const val PATH = "LeaveSchool"
        /**
         * Index = 0
         * 添加离校申请
         */
        val ADD_LEAVE_OUT get() = ApiRequest(PATH, 0, arrayOf("RelKey", "Type", "Phone", "ParentPhone", "LeaveTime", "ToTime", "Remark"), RequestMethod.PUT)


        val ADD_LEAVE_IN get() = ApiRequest(PATH, 1, arrayOf("RelKey", "Type", "Phone", "ParentPhone", "Dormitory", "Remark"), RequestMethod.PUT)

        /**
         * Index =4
         * 获取离校申请记录
         */
        val GET_LEAVE_OUT get() = ApiRequest(PATH, 4, arrayOf("RelKey", "StudentKey", "ClassId", "Year", "Weeks", "PageIndex", "PageSize"))

        /**
         * Takes exactly the names of GET_LEAVE_OUT; index 5 versus 4 is the only difference.
         */
        val GET_LEAVE_IN get() = ApiRequest(PATH, 5, arrayOf("RelKey", "StudentKey", "ClassId", "Year", "Weeks", "PageIndex", "PageSize"))

    }


    /**
     * Every entry is a getter. Most PUBLIC_ operations identify an item by Id together with Type,
     * except the listing, which uses ParentId; the folder details, which use DirectoryId; and the
     * search, which uses Title.
     */
    object NetDisk {
        private const val PATH = "NetDisk"

        /**
         * Index = 2
         * 获取网盘信息
         */
        val GET_NET_DISK_INFO get() = ApiRequest(PATH, 2, arrayOf("RelKey"))

        /**
         * Lists the children of ParentId at index 31.
         */
        val PUBLIC_GET_FILES get() = ApiRequest(PATH, 31, arrayOf("RelKey", "ParentId"))


        /**
         * Rename, tag and remark, at indexes 32 to 34, share RelKey, Id and Type, and each adds
         * one value name.
         */
        val PUBLIC_RENAME get() = ApiRequest(PATH, 32, arrayOf("RelKey", "Id", "Title", "Type"))

        /**
         * Index = 33
         * 设置标签
         */
        val PUBLIC_TAG get() = ApiRequest(PATH, 33, arrayOf("RelKey", "Id", "Tag", "Type"))


        /**
         * Index = 34
         * 添加备注
         */
        val PUBLIC_REMARK get() = ApiRequest(PATH, 34, arrayOf("RelKey", "Id", "Remark", "Type"))

        /**
         * Index = 36
         * 复制或剪切文件
         */
        val PUBLIC_COPY_CUT_FILE get() = ApiRequest(PATH, 36, arrayOf("RelKey", "SourceId", "Id", "Type"))

        /**
         * Index = 37
         * 删除
         */
        val PUBLIC_DELETE get() = ApiRequest(PATH, 37, arrayOf("RelKey", "Id", "Type"))

        /**
         * Takes the same names as PUBLIC_COPY_CUT_FILE at index 36; only the index differs.
         */
        val PUBLIC_COPY_CUT_FOLDER get() = ApiRequest(PATH, 38, arrayOf("RelKey", "SourceId", "Id", "Type"))

        val PUBLIC_FOLDER_DETAILS get() = ApiRequest(PATH, 45, arrayOf("RelKey", "DirectoryId"))

        /**
         * Index = 48
         * 文件目录及文件检索
         */
        val PUBLIC_SEARCH get() = ApiRequest(PATH, 48, arrayOf("RelKey", "Title"))
    }


    /**
     * All entries are getters, and Flag leads most name lists. MODIFY_VALUATE and MODIFY_RECORD
     * are the only PUT entries. GET_VALUE_TYPE_STUDENT_LIST lists PageSize before PageIndex.
     */
    object DynamicComprehensive {
        private const val PATH = "DynamicComprehensive"


        /**
         * Index = 0
         * 修改评价
         */
        val MODIFY_VALUATE get() = ApiRequest(PATH, 0, arrayOf("Flag", "RelKey", "StudentKey", "Year", "Term", "InsertStr"), RequestMethod.PUT)

        /**
         * Index =1
         * 修改记录答案
         */
        val MODIFY_RECORD get() = ApiRequest(PATH, 1, arrayOf("Flag", "RelKey", "StudentKey", "InsertStr"), RequestMethod.PUT)

        /**
         * Index = 2
         * 管理端获取评价类型列表
         */
        val GET_TYPE get() = ApiRequest(PATH, 2, arrayOf("RelKey"))

        /**
         * Index =3
         * 管理端获取修改评价数据
         */
        val GET_VALUE_DETAIL_DATA get() = ApiRequest(PATH, 3, arrayOf("Flag", "RelKey", "StudentKey", "Year", "Term"))

        /**
         * Index = 5
         * 管理端获取评价学生列表
         */
        val GET_VALUE_TYPE_STUDENT_LIST get() = ApiRequest(PATH, 5, arrayOf("Flag", "RelKey", "StudentKey", "StudentName", "ClassId", "PageSize", "PageIndex"))


        /**
         * Index = 6
         * 家长端查看评价列表
         */
        val GET_VALUE_TYPE_LIST get() = ApiRequest(PATH, 6, arrayOf("Flag", "RelKey", "StudentKey"))

        /**
         * Index = 7
         * 获取记录类型科目列表
         */
        val GET_RECORD_DIRECTORY get() = ApiRequest(PATH, 7, arrayOf("Flag", "RelKey"))

        /**
         * Index =8
         * 获取记录的详细答案
         */
        val GET_RECORD_DETAIL_DATA get() = ApiRequest(PATH, 8, arrayOf("Flag", "RelKey", "StudentKey", "ParentId"))


        /**
         * Index = 10
         * 获取学生基础信息
         */
        val GET_STUDENT_BASIC_INFO get() = ApiRequest(PATH, 10, arrayOf("RelKey", "StudentKey"))

        /**
         * Index 11 takes a position and an AddTime for a student and passes no method.
         */
        val ADD_STUDENT_POSITION get() = ApiRequest(PATH, 11, arrayOf("RelKey", "StudentKey", "AddTime", "Position"))

        /**
         * Index = 14
         * 删除记录答案
         */
        val DELETE_RECORD_DETAIL_DATA get() = ApiRequest(PATH, 14, arrayOf("Flag", "RelKey", "TableId", "Id"))


    }


    /**
     * CREATE_TUITION_ORDER_DEPRECATED is deprecated at ERROR level, so code that references it
     * will not compile. CREATE_TUITION_ORDER, at index 4, takes the identical ten names with PUT.
     * The remaining entries are keyed by RelKey and StudentKey only.
     */
    object FreeManager {
        private const val PATH = "FreeManager"

        /**
         * Index = 0
         * 创建学费订单 已弃用
         */
        @Deprecated("use [FreeManager.CREATE_TUITION_ORDER]", level = DeprecationLevel.ERROR)
        val CREATE_TUITION_ORDER_DEPRECATED get() = ApiRequest(PATH, 0, arrayOf("RelKey", "StudentKey", "Type", "CardKey", "OrderTotal", "SchemeKey", "PayType", "IsLive", "ReductionKey", "SupplementaryKey"), RequestMethod.PUT)


        /**
         * Index = 4
         * 创建学费订单
         */
        val CREATE_TUITION_ORDER get() = ApiRequest(PATH, 4, arrayOf("RelKey", "StudentKey", "Type", "CardKey", "OrderTotal", "SchemeKey", "PayType", "IsLive", "ReductionKey", "SupplementaryKey"), RequestMethod.PUT)

        /**
         * Index = 8
         * 获取学费缴费方案
         * 根据 学生 查询学生可选的学费方案
         */
        val LOAD_TUITION_PLAN get() = ApiRequest(PATH, 8, arrayOf("RelKey", "StudentKey"))


        /**
         * Index = 16
         * 获取缴费历史记录
         */
        val LOAD_TUITION_HISTORY get() = ApiRequest(PATH, 16, arrayOf("RelKey", "StudentKey"))


        /**
         * Index = 30
         * 加载学生没有缴清的项目
         */
        val LOAD_NO_MIX_PAY get() = ApiRequest(PATH, 30, arrayOf("RelKey", "StudentKey"))

    }
}
