/*
 * Provides small view helpers that take nullable flags and resource IDs, and sends image loading
 * to GlideHelper with a transform chosen from the flags.
 */
package app.view.ext

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.lorrovex.hyxs.helper.GlideHelper

/** visible/gone */
fun View.setVisible(b: Boolean?) {
    // Null counts as false, so the view is removed from layout.
    visibility = if (b == true) View.VISIBLE else View.GONE
}

/** visible/invisible */
fun View.setInvisible(b: Boolean?) {
    // True hides the view but keeps its layout space; false or null shows it.
    visibility = if (b == true) View.INVISIBLE else View.VISIBLE
}

fun View.setBackgroundRes(@DrawableRes res: Int) {
    setBackgroundResource(res)
}

fun TextView.setTextColorRes(@ColorRes res: Int) {
    setTextColor(ContextCompat.getColor(context, res))
}

fun TextView.setTextStyle(style: Int) {
    typeface = Typeface.defaultFromStyle(style)
}

fun ImageView.setTintColorRes(@ColorRes res: Int) {
    setColorFilter(ContextCompat.getColor(context, res))
}

fun ImageView.loadImage(
    source: Any?,
    isRoundedCorner: Boolean?,
    isCircle: Boolean?,
    @DrawableRes fallbackImage: Int?
) {
    // A null source returns early, leaving whatever image the view already shows.
    if (source == null) return
    GlideHelper.loadImage(
        source,
        this,
        when {
            // Rounded takes precedence, so passing both flags as true gives rounded corners and
            // not a circle.
            isRoundedCorner == true -> GlideHelper.TransformType.ROUNDED
            isCircle == true -> GlideHelper.TransformType.CIRCLE
            else -> GlideHelper.TransformType.NORMAL
        },
        fallbackImage?:0
    )
}

fun CardView.setCardElevationDp(dp: Int) {
    if (dp > 0) {
        // The value is used without density scaling: 8 gives elevation 4f and maximum 8f, and 0 or
        // a negative value clears both.
        cardElevation = dp / 2f
        maxCardElevation = dp.toFloat()
    } else {
        cardElevation = 0f
        maxCardElevation = 0f
    }
}
