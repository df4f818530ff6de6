/*
 * Builds unstarted ObjectAnimator instances for common View properties, each with a duration in
 * milliseconds, for the caller to start or combine. Float properties such as rotation, scale,
 * translation and alpha are animated on the view directly through the named property. Width and
 * height go through a ViewSizeFactory wrapper that writes layout params, and their dp endpoints
 * are converted to pixels first. dp2px and px2dp convert using the system display density,
 * rounding to the nearest whole number.
 */
package com.lorrovex.hyxs.helper

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View

object ObjectAnimHelper {

    @JvmStatic
    fun createRotation(v: View?, repeatCount: Int, duration: Int, vararg values: Float): ObjectAnimator {
        // repeatCount is passed straight to the animator, so ObjectAnimator.INFINITE keeps it
        // spinning until cancelled. The values are rotation keyframes in degrees.
        return ObjectAnimator.ofFloat(v, "rotation", *values).apply {
            this.repeatCount = repeatCount
            this.duration = duration.toLong()
        }
    }

    @JvmStatic
    fun createWidth(v: View, duration: Int, startWidth: Int, endWidth: Int): ObjectAnimator {
        // Start and end widths are given in dp and converted to pixels here, so a 100 dp width on
        // a density-2.0 screen animates to 200 px. Each call wraps the view in a new
        // ViewSizeFactory.
        return ObjectAnimator.ofInt(
                ViewSizeFactory.builder(v),
                "width", dp2px(startWidth.toFloat()), dp2px(endWidth.toFloat())
        ).apply {
            this.duration = duration.toLong()
        }
    }

    @JvmStatic
    fun createHeight(v: View, duration: Int, startHeight: Int, endHeight: Int): ObjectAnimator {
        // Heights are in dp and converted to pixels, as in createWidth.
        return ObjectAnimator.ofInt(
                ViewSizeFactory.builder(v),
                "height", dp2px(startHeight.toFloat()), dp2px(endHeight.toFloat())
        ).apply {
            this.duration = duration.toLong()
        }
    }


    @JvmStatic
    fun createScaleX(v: View?, duration: Int, vararg values: Float): ObjectAnimator {
        // The values are scale factors, where 1f is the view's original size.
        return ObjectAnimator.ofFloat(v, "scaleX", *values).apply {
            this.duration = duration.toLong()
        }
    }

    @JvmStatic
    fun createScaleY(v: View?, duration: Int, vararg values: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(v, "scaleY", *values).apply {
            this.duration = duration.toLong()
        }
    }

    @JvmStatic
    fun createTranslationX(v: View?, duration: Int, vararg values: Float): ObjectAnimator {
        // Translation values are pixel offsets from the view's laid-out position and are not
        // converted from dp.
        return ObjectAnimator.ofFloat(v, "translationX", *values).apply {
            this.duration = duration.toLong()
        }
    }

    @JvmStatic
    fun createTranslationY(v: View?, duration: Int, vararg values: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(v, "translationY", *values).apply {
            this.duration = duration.toLong()
        }
    }

    @JvmStatic
    fun createAlpha(v: View?, duration: Int, vararg values: Float): ObjectAnimator {
        // Alpha values run from 0f, fully transparent, to 1f, fully opaque.
        return ObjectAnimator.ofFloat(v, "alpha", *values).apply {
            this.duration = duration.toLong()
        }
    }

    fun dp2px(dpValue: Float): Int {
        // Resources.getSystem() gives device-wide display metrics rather than the app's own
        // resource configuration.
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5f before truncation rounds to the nearest integer: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun px2dp(pxValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // This is the inverse of dp2px: 100 px at density 3.0 gives 33.33 + 0.5, which becomes 33.
        return (pxValue / scale + 0.5f).toInt()
    }

    @Deprecated("只是为了记录，所以做了过时处理")
    fun createAnimatorSet(v: View?, set: AnimatorSet?) {
    }

    // Animation target for the "width"/"height" properties; ObjectAnimator calls the setters reflectively
    class ViewSizeFactory private constructor(private val view: View) {

        fun setWidth(width: Int) {
            // The view must already have layoutParams, or this throws. requestLayout is needed
            // because changing the params alone does not trigger a new measure pass.
            view.layoutParams.width = width
            view.requestLayout()
        }

        fun setHeight(height: Int) {
            view.layoutParams.height = height
            view.requestLayout()
        }

        companion object {
            fun builder(v: View): ViewSizeFactory {
                return ViewSizeFactory(v)
            }
        }
    }
}
