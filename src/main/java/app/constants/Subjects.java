/*
 * Defines one SubjectBean per school subject, each a Chinese name with a two-digit string code,
 * plus a default entry, all as static constants reached directly or through INSTANCE.
 */
package app.constants;

import com.lorrovex.hyxs.databean.SubjectBean;

/**
 * <p>
 * 科目相关资源
 */
public final class Subjects {
    /**
     * Private, so INSTANCE is the only instance that exists.
     */
    private Subjects() {
    }

    /**
     * CourseStyles reads these fields while it initialises, so they are set before any course
     * entry is built.
     */
    public final static Subjects INSTANCE = new Subjects();

    /**
     * 语文
     */
    public final static SubjectBean SUBJECT_CHINESE = new SubjectBean("语文", "01");
    /**
     * 数学
     */
    public final static SubjectBean SUBJECT_MATH = new SubjectBean("数学", "02");

    /**
     * 英语
     */
    public final static SubjectBean SUBJECT_ENGLISH = new SubjectBean("英语", "03");

    /**
     * 历史
     */
    public final static SubjectBean SUBJECT_HISTORY = new SubjectBean("历史", "04");

    /**
     * 地理
     */
    public final static SubjectBean SUBJECT_GEOGRAPHY = new SubjectBean("地理", "05");

    /**
     * 生物
     */
    public final static SubjectBean SUBJECT_BIOLOGY = new SubjectBean("生物", "06");

    /**
     * 政治
     */
    public final static SubjectBean SUBJECT_POLITICS = new SubjectBean("政治", "07");

    /**
     * 物理
     */
    public final static SubjectBean SUBJECT_PHYSICS = new SubjectBean("物理", "08");

    /**
     * 化学
     */
    public final static SubjectBean SUBJECT_CHEMISTRY = new SubjectBean("化学", "09");

    /**
     * 默认
     */
    public final static SubjectBean SUBJECT_DEFAULT = new SubjectBean("默认", "");

    /**
     * Lists the nine subjects with codes 01 to 09 in ascending order; SUBJECT_DEFAULT is excluded.
     */
    private final static SubjectBean[] SUBJECTS = {
            SUBJECT_CHINESE,
            SUBJECT_MATH,
            SUBJECT_ENGLISH,
            SUBJECT_HISTORY,
            SUBJECT_GEOGRAPHY,
            SUBJECT_BIOLOGY,
            SUBJECT_POLITICS,
            SUBJECT_PHYSICS,
            SUBJECT_CHEMISTRY
    };
}
