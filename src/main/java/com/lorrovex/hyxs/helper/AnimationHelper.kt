/*
 * Builds ObjectAnimator instances for a view's alpha, height or width, and converts between dp and
 * pixels using the system display density. The size animators take dp endpoints and convert them
 * with dpToPx. They then animate an int property on a wrapper from
 * ObjectAnimHelper.ViewSizeFactory instead of on the view itself. Callers must start the returned
 * animator themselves.
 */
package com.lorrovex.hyxs.helper

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View

object AnimationHelper {
    /**
     * 获取一个透明度改变的动画
     *
     * @param view 要执行属性动画的view
     * @param duration 属性动画的执行时间
     * @param values 要操作的属性值
     *
     * @return 执行透明度改变的动画
     */
    @JvmStatic
    fun createAlphaAnimator(view: View?, duration: Int, vararg values: Float): ObjectAnimator {
        // With one value, ObjectAnimator treats it as the end and reads the start from the
        // target's current alpha; two or more values become keyframes spread over the duration.
        val animator = ObjectAnimator.ofFloat(view, "alpha", *values)
        animator.duration = duration.toLong()
        return animator
    }

    /**
     * 获取一个高度改变的动画
     *
     * @param v 要执行属性动画的view
     * @param duration 属性动画的执行时间
     * @param startValue 起始高度（dp）
     * @param endValue 结束高度（dp）
     *
     * @return 执行高度改变的动画
     */
    @JvmStatic
    fun createHeightAnimator(v: View, duration: Int, startValue: Int, endValue: Int): ObjectAnimator {
        // ObjectAnimator looks up a setter for the property name by reflection on this wrapper, so
        // "height" must match a setter that the wrapper exposes.
        val wrapper = ObjectAnimHelper.ViewSizeFactory.builder(v)
        val v1 = dpToPx(startValue.toFloat())
        val v2 = dpToPx(endValue.toFloat())
        val values = intArrayOf(v1, v2)
        val animator = ObjectAnimator.ofInt(wrapper, "height", *values)
        animator.duration = duration.toLong()
        return animator
    }

    /**
     * 获取一个宽度改变的动画
     *
     * @param v 要执行属性动画的view
     * @param duration 属性动画的执行时间
     * @param startValue 起始宽度（dp）
     * @param endValue 结束宽度（dp）
     *
     * @return 执行宽度改变的动画
     */
    @JvmStatic
    fun createWidthAnimator(v: View, duration: Int, startValue: Int, endValue: Int): ObjectAnimator {
        val wrapper = ObjectAnimHelper.ViewSizeFactory.builder(v)
        val v1 = dpToPx(startValue.toFloat())
        val v2 = dpToPx(endValue.toFloat())
        val values = intArrayOf(v1, v2)
        val animator = ObjectAnimator.ofInt(wrapper, "width", *values)
        animator.duration = duration.toLong()
        return animator
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28. The density comes from Resources.getSystem(), not from an activity's
     * configuration.
     */
    fun dpToPx(dp: Float): Int {
        val metrics: DisplayMetrics = Resources.getSystem().getDisplayMetrics()
        return (dp * metrics.density + 0.5f).toInt()
    }

    fun pxToDp(px: Float): Int {
        val metrics: DisplayMetrics = Resources.getSystem().getDisplayMetrics()
        return (px / metrics.density + 0.5f).toInt()
    }

    /**
     * 属性动画常用操作类，用于动画执行过程中，view大小改变的情况
     *
     *
     * 构造函数私有化，通过 wrap 方法进行实例化
     */
    private class ViewWrapper private constructor(private val view: View) {
        companion object {
            fun wrap(view: View): ViewWrapper {
                return ViewWrapper(view)
            }
        }
    }
}
