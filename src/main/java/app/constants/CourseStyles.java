package app.constants;

import com.lorrovex.hyxs.databean.CoursesBean;

/**
 * <p>
 * 科目相关资源
 */
public final class CourseStyles {
    private CourseStyles() {
    }
    
    /**
     * INSTANCE is created before the course constants, so the constructor must not read them,
     * because they would still be null.
     */
    public final static CourseStyles INSTANCE = new CourseStyles();

    /**
     * 语文
     */
    public final static CoursesBean COURSE_CHINESE = new CoursesBean(Subjects.SUBJECT_CHINESE, 2131624164, 2131035057);
    /**
     * 数学
     */
    public final static CoursesBean COURSE_MATH = new CoursesBean(Subjects.SUBJECT_MATH, 2131624161, 2131035054);

    /**
     * 英语
     */
    public final static CoursesBean COURSE_ENGLISH = new CoursesBean(Subjects.SUBJECT_ENGLISH, 2131624163, 2131035056);

    /**
     * 历史
     */
    public final static CoursesBean COURSE_HISTORY = new CoursesBean(Subjects.SUBJECT_HISTORY, 2131624159, 2131035052);

    /**
     * 地理
     */
    public final static CoursesBean COURSE_GEOGRAPHY = new CoursesBean(Subjects.SUBJECT_GEOGRAPHY, 2131624157, 2131035050);

    /**
     * 生物
     */
    public final static CoursesBean COURSE_BIOLOGY = new CoursesBean(Subjects.SUBJECT_BIOLOGY, 2131624160, 2131035053);

    /**
     * 政治
     */
    public final static CoursesBean COURSE_POLITICS = new CoursesBean(Subjects.SUBJECT_POLITICS, 2131624165, 2131035058);

    /**
     * 物理
     */
    public final static CoursesBean COURSE_PHYSICS = new CoursesBean(Subjects.SUBJECT_PHYSICS, 2131624162, 2131035055);

    /**
     * 化学
     */
    public final static CoursesBean COURSE_CHEMISTRY = new CoursesBean(Subjects.SUBJECT_CHEMISTRY, 2131624158, 2131035051);

    /**
     * 默认
     */
    public final static CoursesBean COURSE_DEFAULT = new CoursesBean(Subjects.SUBJECT_DEFAULT, 2131624156, 2131034161);

    /**
     * Static fields are initialized in text order, so this array must stay below the constants it
     * lists or it would hold nulls. It lists nine courses in the same order as Subjects.SUBJECTS
     * and leaves out COURSE_DEFAULT.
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
