/*
 * setFiles clears the column and adds one text row per URL, in list order; each row shows the part
 * after the last slash and passes its full URL to onClick.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A column of file links, one per URL, showing the file name; tapping one hands its URL on.
 */
class FileGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setFiles(urls: List<String>, onClick: (String) -> Unit) {
        removeAllViews()
        val padding = (12 * resources.displayMetrics.density).toInt()
        for (url in urls) {
            addView(TextView(context).apply {
                // A URL with no slash is shown whole, and one ending in a slash shows an empty
                // name.
                text = url.substringAfterLast('/')
                setTextColor(Color.parseColor("#449AFD"))
                setPadding(padding, padding / 2, padding, padding / 2)
                setOnClickListener { onClick(url) }
            })
        }
    }
}
