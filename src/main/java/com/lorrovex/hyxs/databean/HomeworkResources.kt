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
    /**
     * Both full image and thumbnail use url; cover is not shown here.
     */
    override val image: String
        get() = url
    /**
     * A blank url hides the grid cell, so entries without media are skipped.
     */
    override val itemIsGone: Boolean
        get() = url.isBlank()
    override val thumbnailImage: String
        get() = url
}
