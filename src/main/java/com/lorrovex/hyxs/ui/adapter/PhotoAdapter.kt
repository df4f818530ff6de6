/*
 * Shows each photo string as a rounded image with a custom placeholder and acts as its own item
 * click listener. Tapping a photo passes the whole photo list and the tapped position to
 * ImageCameraHelper.showImage for the given activity.
 */
package com.lorrovex.hyxs.ui.adapter

import android.view.View
import com.lorrovex.hyxs.helper.ImageCameraHelper
import android.widget.ImageView
import androidx.activity.ComponentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper

class PhotoAdapter(private val activity: ComponentActivity) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_photo), OnItemClickListener {

    /**
     * Registering here means clicks are handled without the caller setting a listener.
     */
    init {
        setOnItemClickListener(this)
    }

    protected fun bindPhoto(holder: BaseViewHolder, item: String) {
        GlideHelper.loader.loadWithCustomPlaceholder(item,
            holder.getView<View>(R.id.iv_photo) as ImageView,
            GlideHelper.TransformType.ROUNDED)

    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        bindPhoto(holder, item as String)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ImageCameraHelper.showImage(this.activity, data as List<String>, position)
    }
}
