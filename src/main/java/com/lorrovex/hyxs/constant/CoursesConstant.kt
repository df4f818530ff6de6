/*
 * Pairs each school subject with its course icon and colour. findCoursesBean looks one up by the
 * subject's flag and falls back to a neutral default.
 */
package com.lorrovex.hyxs.constant

import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CoursesBean

/**
 * 课程约束变量
 */
object CoursesConstant {

    @JvmField val YUWEN = CoursesBean(SubjectConstant.YUWEN,    R.mipmap.icon_course_yuwen,    R.color.subject_yuwen)
    @JvmField val SHUXUE = CoursesBean(SubjectConstant.SHUXUE,   R.mipmap.icon_course_shuexue,   R.color.subject_shuxue)
    @JvmField val YINGYU = CoursesBean(SubjectConstant.YINGYU,   R.mipmap.icon_course_yingyu,    R.color.subject_yingyu)
    @JvmField val LISHI = CoursesBean(SubjectConstant.LISHI,     R.mipmap.icon_course_lishi,     R.color.subject_lishi)
    @JvmField val DILI = CoursesBean(SubjectConstant.DILI,      R.mipmap.icon_course_dili,      R.color.subject_dili)
    @JvmField val SHENGWU = CoursesBean(SubjectConstant.SHENGWU,  R.mipmap.icon_course_shengwu,   R.color.subject_shengwu)
    @JvmField val ZHENGZHI = CoursesBean(SubjectConstant.ZHENGZHI, R.mipmap.icon_course_zhengzhi,  R.color.subject_zhengzhi)
    @JvmField val WULI = CoursesBean(SubjectConstant.WULI,      R.mipmap.icon_course_wuli,      R.color.subject_wuli)
    @JvmField val HUAXUE = CoursesBean(SubjectConstant.HUAXUE,   R.mipmap.icon_course_huaxue,    R.color.subject_huaxue)

    /**
     * DEFAULT is not in COURSES_BEANS, so a lookup can only return it through the fallback and
     * never through a flag match.
     */
    @JvmField val DEFAULT = CoursesBean(SubjectConstant.DEFAULT,   R.mipmap.icon_course_default,    R.color.blackff)

    /**
     * Holds the order findCoursesBean searches in. A subject added above must also be listed here,
     * or it will never be found.
     */
    private val COURSES_BEANS = arrayOf(
            YUWEN,
            SHUXUE,
            YINGYU,
            LISHI,
            DILI,
            SHENGWU,
            ZHENGZHI,
            WULI,
            HUAXUE,
    )

    /**
     * Scans in array order and returns the first bean whose subjectBean.flag equals the flag. An
     * unknown flag or an empty string returns DEFAULT, never null.
     */
    fun findCoursesBean(flag: String): CoursesBean {
        COURSES_BEANS.forEach {
            if (it.subjectBean.flag == flag) return it
        }
        return DEFAULT
    }

}
