/*
 * RecyclerView adapter that shows emoticon entries as images and reports taps. setDataNotify fills
 * data. Each entry's image string goes through ChatInputViewUtils.getMipmapResId to get the
 * drawable to show, and a tap sends that entry's text and image to onSelectEmoticonListener.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lorrovex.hyxs.R

internal class ChatEmoticonAdapter(private val context: Context) :
    RecyclerView.Adapter<ChatEmoticonAdapter.ChatEmoticonViewHolder>() {

    //数据
    var data: MutableList<BaseEmoticon.BaseEmoticonData> = arrayListOf()
    /**
     * Adds to the current list instead of replacing it, so passing the same list twice shows each
     * entry twice; the whole list is then redrawn.
     */
    fun <T : BaseEmoticon.BaseEmoticonData> setDataNotify(d: List<T>) {
        data.addAll(d)
        notifyDataSetChanged()
    }

    //表情选择监听事件
    var onSelectEmoticonListener: OnSelectEmoticonListener? = null

    inner class ChatEmoticonViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivItemEmoticon = itemView.findViewById<ImageView>(R.id.ivItemEmoticon)!!
    }

    /**
     * Receives a text and image pair with the same shape as the parameters of
     * BaseEmoticon.getEmoticonByString.
     */
    interface OnSelectEmoticonListener {
        fun onSelectEmoticon(text: String, image: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatEmoticonViewHolder {
        return ChatEmoticonViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_chat_emoticon, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * If the listener is null, taps are ignored; otherwise text and image are read from data at
     * click time, using the position from this bind.
     */
    override fun onBindViewHolder(holder: ChatEmoticonViewHolder, position: Int) {
        holder.ivItemEmoticon.setImageResource(
            ChatInputViewUtils.getMipmapResId(context, data[position].image)
        )
        holder.ivItemEmoticon.setOnClickListener {
            onSelectEmoticonListener?.onSelectEmoticon(
                data[position].text, data[position].image
            )
        }
    }
}
