/*
 * Holds a fixed list of twelve school grades, each a GradeBean of a Chinese label and a six-digit
 * string code, and hands it out through the INSTANCE singleton.
 */
package app.constants;

import kotlin.collections.CollectionsKt;

import com.lorrovex.hyxs.databean.GradeBean;

import java.util.List;

public final class GradeCache {
    private GradeCache() {
    }
    
    /**
     * getGrades is an instance method, so callers go through INSTANCE; the grade fields themselves
     * are private.
     */
    public final static GradeCache INSTANCE = new GradeCache();

    /**
     * 小学
     */
    /**
     * 一年级
     */
    private final static GradeBean GRADE_1 = new GradeBean("一年级", "001001");
    /**
     * 二年级
     */
    private final static GradeBean GRADE_2 = new GradeBean("二年级", "001002");
    /**
     * 三年级
     */
    private final static GradeBean GRADE_3 = new GradeBean("三年级", "001003");
    /**
     * 四年级
     */
    private final static GradeBean GRADE_4 = new GradeBean("四年级", "001004");
    /**
     * 五年级
     */
    private final static GradeBean GRADE_5 = new GradeBean("五年级", "001005");
    /**
     * 六年级
     */
    private final static GradeBean GRADE_6 = new GradeBean("六年级", "001006");

    /**
     * 初中
     */
    /**
     * 一年级
     */
    private final static GradeBean GRADE_7 = new GradeBean("七年级", "002001");
    /**
     * 二年级
     */
    private final static GradeBean GRADE_8 = new GradeBean("八年级", "002002");
    /**
     * 三年级
     */
    private final static GradeBean GRADE_9 = new GradeBean("九年级", "002003");

    /**
     * 高中
     */
    /**
     * 一年级
     */
    private final static GradeBean SENIOR_1 = new GradeBean("高一", "003001");
    /**
     * 二年级
     */
    private final static GradeBean SENIOR_2 = new GradeBean("高二", "003002");
    /**
     * 三年级
     */
    private final static GradeBean SENIOR_3 = new GradeBean("高三", "003003");

    /**
     * Order runs grade 1 to 6, then 7 to 9, then senior 1 to 3; within each group the last three
     * code digits count up from 001, and the first three step from 001 to 002 to 003 between
     * groups.
     */
    private final static List<GradeBean> GRADES = CollectionsKt.listOf(
            //小学
            GRADE_1,
            GRADE_2,
            GRADE_3,
            GRADE_4,
            GRADE_5,
            GRADE_6,
            //初中
            GRADE_7,
            GRADE_8,
            GRADE_9,
            //高中
            SENIOR_1,
            SENIOR_2,
            SENIOR_3
    );

    /**
     * Each call returns the same list object, built once when the class loads.
     */
    public List<GradeBean> getGrades() {
        return GRADES;
    }
}
