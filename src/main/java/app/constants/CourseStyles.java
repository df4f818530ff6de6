/*
 * Holds one CoursesBean per school subject, pairing the matching Subjects entry with a mipmap icon
 * and a colour resource, plus a default entry built from SUBJECT_DEFAULT.
 */
package app.constants;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.CoursesBean;

/**
 * <p>
 * 科目相关资源
 */
public final class CourseStyles {
    /**
     * Private, so INSTANCE is the only instance; the courses themselves are static fields reached
     * without it.
     */
    private CourseStyles() {
    }
    
    /**
     * Reading any course field first initialises Subjects, since every CoursesBean here takes a
     * Subjects field; Subjects does not refer back to this class, so its fields are already set
     * when the courses are built.
     */
    public final static CourseStyles INSTANCE = new CourseStyles();

    /**
     * 语文
     */
    public final static CoursesBean COURSE_CHINESE = new CoursesBean(Subjects.SUBJECT_CHINESE, R.mipmap.icon_course_yuwen, R.color.subject_yuwen);
    /**
     * 数学
     */
    public final static CoursesBean COURSE_MATH = new CoursesBean(Subjects.SUBJECT_MATH, R.mipmap.icon_course_shuexue, R.color.subject_shuxue);

    /**
     * 英语
     */
    public final static CoursesBean COURSE_ENGLISH = new CoursesBean(Subjects.SUBJECT_ENGLISH, R.mipmap.icon_course_yingyu, R.color.subject_yingyu);

    /**
     * 历史
     */
    public final static CoursesBean COURSE_HISTORY = new CoursesBean(Subjects.SUBJECT_HISTORY, R.mipmap.icon_course_lishi, R.color.subject_lishi);

    /**
     * 地理
     */
    public final static CoursesBean COURSE_GEOGRAPHY = new CoursesBean(Subjects.SUBJECT_GEOGRAPHY, R.mipmap.icon_course_dili, R.color.subject_dili);

    /**
     * 生物
     */
    public final static CoursesBean COURSE_BIOLOGY = new CoursesBean(Subjects.SUBJECT_BIOLOGY, R.mipmap.icon_course_shengwu, R.color.subject_shengwu);

    /**
     * 政治
     */
    public final static CoursesBean COURSE_POLITICS = new CoursesBean(Subjects.SUBJECT_POLITICS, R.mipmap.icon_course_zhengzhi, R.color.subject_zhengzhi);

    /**
     * 物理
     */
    public final static CoursesBean COURSE_PHYSICS = new CoursesBean(Subjects.SUBJECT_PHYSICS, R.mipmap.icon_course_wuli, R.color.subject_wuli);

    /**
     * 化学
     */
    public final static CoursesBean COURSE_CHEMISTRY = new CoursesBean(Subjects.SUBJECT_CHEMISTRY, R.mipmap.icon_course_huaxue, R.color.subject_huaxue);

    /**
     * 默认
     */
    public final static CoursesBean COURSE_DEFAULT = new CoursesBean(Subjects.SUBJECT_DEFAULT, R.mipmap.icon_course_default, R.color.course_default);

    /**
     * Lists the nine subject courses in the same order as the array in Subjects; COURSE_DEFAULT is
     * left out.
     */
    private final static CoursesBean[] COURSES = {
            COURSE_CHINESE,
            COURSE_MATH,
            COURSE_ENGLISH,
            COURSE_HISTORY,
            COURSE_GEOGRAPHY,
            COURSE_BIOLOGY,
            COURSE_POLITICS,
            COURSE_PHYSICS,
            COURSE_CHEMISTRY
    };
}
