/*
 * RecyclerView adapter that shows ChatAction entries, each inflated from item_chat_action as an
 * image and a name. The caller assigns data and onChatInputListener, and a tap on an entry passes
 * its actionType and position to that listener.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorrovex.hyxs.R

internal class ChatActionAdapter(private val context: Context) :
    RecyclerView.Adapter<ChatActionAdapter.ChatInputViewHolder>() {

    //数据
    var data: List<ChatAction> = arrayListOf()

    //输入框监听事件
    var onChatInputListener: BaseChatInputView.OnActionListener? = null

    inner class ChatInputViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * With the !! a layout that lacks one of these ids fails in onCreateViewHolder rather than
         * later, at bind or click time.
         */
        val vAction = itemView.findViewById<LinearLayout>(R.id.vAction)!!
        val ivActionImage = itemView.findViewById<ImageView>(R.id.ivActionImage)!!
        val tvActionName = itemView.findViewById<TextView>(R.id.tvActionName)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatInputViewHolder {
        return ChatInputViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_chat_action,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The click lambda keeps the position from this bind and reads data[position] again at click
     * time.
     */
    override fun onBindViewHolder(holder: ChatInputViewHolder, position: Int) {
        holder.ivActionImage.setImageResource(data[position].actionImage)
        holder.tvActionName.text = data[position].actionName
        holder.vAction.setOnClickListener {
            onChatInputListener?.onActionClick(data[position].actionType, position)
        }
    }
}
