/*
 * Supplies a BaseStyle for placeholder views built mostly from white or transparent colors. Mask,
 * loading and overlay drawables each get a new solid ColorDrawable from the app's white color
 * resource. The three tints share one opaque white ColorStateList built without resources. The
 * error drawable loads from a resource without using the passed Context.
 */
package app.ui.placeholder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.blankj.utilcode.util.ResourceUtils
import com.lorrovex.hyxs.R

import style.BaseStyle

/**
 * Style with white surfaces, a transparent background and a white tint.
 */
class PlaceholderStyle : BaseStyle() {

    private fun createColorDrawable(context: Context): Drawable {
        return ColorDrawable(ContextCompat.getColor(context, R.color.color_white))
    }

private fun createWhiteColorStateList(): ColorStateList {
        return ColorStateList.valueOf(ColorUtils.setAlphaComponent(0xFFFFFF, 0xFF))
    }

    override fun backgroundDrawable(context: Context?): Drawable {
        // Fully transparent white
        return ColorDrawable(ColorUtils.setAlphaComponent(0xFFFFFF, 0x00))
    }

    override fun primaryTint(context: Context?): ColorStateList {
        return createWhiteColorStateList()
    }

    override fun maskDrawable(context: Context?): Drawable {
        // The !! throws NullPointerException on a null context; loadingDrawable and
        // overlayDrawable keep the same precondition.
        return createColorDrawable(context!!)
    }

    override fun loadingDrawable(context: Context?): Drawable {
        return createColorDrawable(context!!)
    }

    override fun loadingBackgroundColor(context: Context?): Int {
        // Color int 0 is fully transparent black, so no loading background color shows.
        return 0
    }

    override fun errorDrawable(context: Context?): Drawable {
        return ResourceUtils.getDrawable(R.drawable.uikit_loading_err)
    }

    override fun secondaryTint(context: Context?): ColorStateList {
        return createWhiteColorStateList()
    }

    override fun overlayDrawable(context: Context?): Drawable {
        return createColorDrawable(context!!)
    }

    override fun textColor(context: Context?): ColorStateList {
        return createWhiteColorStateList()
    }
}
