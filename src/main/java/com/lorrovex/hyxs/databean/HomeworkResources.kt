/*
 * Holds one Gson-parsed media resource for the image grid; image and thumbnail both use url.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorrovex.hyxs.widget.recycler.ImageGridView.GridItem

@Keep
data class HomeworkResources(
    @SerializedName("cover")
    val cover: String,
    @SerializedName("length")
    val length: String,
    @SerializedName("url")
    val url: String
) : GridItem {
    override fun getImage(): String = url
    /**
     * A blank url, such as "" or spaces only, hides the grid item.
     */
    override fun getItemIsGone(): Boolean = url.isBlank()
    override fun getThumbnailImage(): String = url
}
