/*
 * Data-binding adapters let layout XML set visibility, backgrounds, tints, text styling, Glide
 * images, ShadowLayout shadows and CardView elevation. Each adapter runs when its bound attribute
 * changes, writes straight to the view and keeps no state of its own.
 */
package com.lorrovex.hyxs.ext

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.lorrovex.hyxs.helper.GlideHelper
import com.lihang.ShadowLayout

@BindingAdapter("visibility")
fun View.setVisibility(show: Boolean?) {
    // Null and false both map to GONE, so an unbound value hides the view.
    visibility = if (show == true) View.VISIBLE else View.GONE
}

@BindingAdapter("invisible")
fun View.setInvisible(invisible: Boolean?) {
    // Null or false keeps the view VISIBLE; only true hides it, and INVISIBLE keeps its layout
    // space.
    visibility = if (invisible == true) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("backgroundId")
fun View.setBackground(@DrawableRes id: Int) {
    setBackgroundResource(id)
}

@SuppressLint("CheckResult")
@BindingAdapter(value = ["imgUrl", "imgRound", "imgCircle", "imgError"], requireAll = false)
fun ImageView.loadImage(
    url: Any?,
    round: Boolean? = false,
    circle: Boolean? = null,
    @DrawableRes error: Int? = null
) {
    // A null url makes no Glide call at all.
    if (url == null) return
    // Round wins over circle when both are set; for example, round=true with circle=true loads
    // ROUNDED.
    val type = when {
        round == true -> GlideHelper.LoadType.ROUNDED
        circle == true -> GlideHelper.LoadType.CIRCLE
        else -> GlideHelper.LoadType.NORMAL
    }
    // A missing error drawable is passed to GlideHelper as 0.
    GlideHelper.loadPicture(url, this, type, error ?: 0)
}

@BindingAdapter("tint")
fun ImageView.setTint(@ColorInt color: Int) {
    setColorFilter(color)
}

@BindingAdapter("tintColorId")
fun ImageView.setTintColorId(@ColorRes id: Int) {
    setColorFilter(ContextCompat.getColor(context, id))
}

@BindingAdapter("textColorId")
fun TextView.setTextColorId(@ColorRes id: Int) {
    setTextColor(ContextCompat.getColor(context, id))
}

@BindingAdapter("textStyle")
fun TextView.setTextStyle(style: Int) {
    typeface = Typeface.defaultFromStyle(style)
}

@BindingAdapter("shadowLimitX")
fun ShadowLayout.shadowLimitX(limit: Int) {
    // Only limits above 0.dpInt show the shadow; both branches still apply the limit.
    if (limit > 0.dpInt) {
        setShadowHidden(false)
        setShadowLimit(limit)
    } else {
        setShadowHidden(true)
        setShadowLimit(limit)
    }
}

@BindingAdapter("configCardElevation")
fun CardView.configCardElevation(limit: Int) {
    if (limit > 0.dpInt) {
        // Elevation is half the bound limit and the maximum is the full limit; for example, 8
        // gives 4f and 8f.
        setCardElevation(limit / 2f)
        maxCardElevation = limit.toFloat()
    } else {
        setCardElevation(0f)
        maxCardElevation = 0f
    }
}
