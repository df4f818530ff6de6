/*
 * Shows a list of image URLs as rounded pictures and opens an image viewer when one is tapped. The
 * adapter registers itself as its own child-click listener, with the image view as the clickable
 * child.
 */
package com.lorrovex.hyxs.ui.university.adapter

import android.app.Activity
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.ImageCameraHelper

class UniversityIntroductionImageAdapter(val activity: Activity, inData: MutableList<String>): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_university_introduction_image), OnItemChildClickListener {

    init {
        // setNewInstance makes the passed list the adapter's data. The click listener is set
        // first, then the image view id is registered as clickable.
        setNewInstance(inData)
        setOnItemChildClickListener(this)
        addChildClickViewIds(R.id.ivImage)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        GlideHelper.loadPicture(pic = item, imageView = holder.getView(R.id.ivImage), type = GlideHelper.LoadType.ROUNDED)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The whole data list goes to the viewer, starting at the tapped position. The activity is
        // passed as a LifecycleOwner when it is one, and as null otherwise.
        ImageCameraHelper.showImage(activity as? androidx.lifecycle.LifecycleOwner, data, position)
    }
}
