/*
 * Shows a list of image strings as rounded thumbnails. A tap on an item's content view opens a
 * preview of the whole list at the tapped position.
 */
package app.ui.adapter

import android.view.View
import androidx.activity.ComponentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper

class ImageListAdapter(
    private val activity: ComponentActivity,
    inData: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image), OnItemChildClickListener {
    init {
        // 设置数据
        setNewInstance(inData)
        // The adapter is its own child-click listener, and only clicks on the R.id.content view
        // reach onItemChildClick.
        setOnItemChildClickListener(this)
        addChildClickViewIds(R.id.content)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        GlideHelper.loader.loadImage(item, holder.getView(R.id.content), GlideHelper.TransformType.ROUNDED)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        PictureSelectorHelper.previewImages(activity, data,position)
    }
}
