/*
 * One media item parsed by Gson, with its Parcelable code generated by Parcelize, that also serves
 * as an ImageGridView.GridItem.
 */
package com.lorrovex.hyxs.databean

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorrovex.hyxs.widget.recycler.ImageGridView
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DynamicSource(
    @SerializedName("key")
    val key: String,
    @SerializedName("SLUrl")
    val sLUrl: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String
) : Parcelable , ImageGridView.GridItem{

    /**
     * Both the thumbnail and the full image come from url, sLUrl is not used, and the item is
     * never reported as gone.
     */
    override fun getThumbnailImage(): String = url
    override fun getImage(): String = url
    override fun getItemIsGone(): Boolean = false
}
