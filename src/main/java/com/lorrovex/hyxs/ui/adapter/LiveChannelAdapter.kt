/*
 * Lists live channels by name and rounded image, and opens LiveListActivity for the channel the
 * user taps. The adapter registers itself as its own click listener in init, so no outside wiring
 * is needed.
 */
package com.lorrovex.hyxs.ui.adapter

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.LiveChannel
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.study.LiveListActivity

class LiveChannelAdapter : BaseQuickAdapter<LiveChannel.ChannelsBean, BaseViewHolder>(R.layout.student_live_channel_item), OnItemClickListener {

    init {
        this.setOnItemClickListener(this)
    }

    protected fun bindChannel(holder: BaseViewHolder, item: LiveChannel.ChannelsBean) {
        holder.setText(R.id.textView_channel_name, item.name)
        GlideHelper.loader.loadImageWithOptions(item.image, holder.getView(R.id.imageView_image),
            GlideHelper.TransformType.ROUNDED)
    }

    override fun convert(holder: BaseViewHolder, item: LiveChannel.ChannelsBean) {
        bindChannel(holder, item)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter passed in is this one, whose items are ChannelsBean, so the cast matches its
        // data.
        val item = adapter.data[position] as LiveChannel.ChannelsBean
        val intent = Intent(context, LiveListActivity::class.java)
        // The whole channel object is passed under the "ec_data" key, so the receiving activity
        // must read it with that same key.
        intent.putExtra("ec_data", item)
        context.startActivity(intent)
    }
}
