/*
 * Shows a grid of emoticon images in a RecyclerView and reports taps to an optional listener.
 * Callers append entries with addItems, which redraws the whole grid. Each row looks up a mipmap
 * resource by the entry's image name and binds it to one ImageView, and its click handler reads
 * the entry at the position captured at bind time.
 */
package com.lorrovex.hyxs.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorrovex.hyxs.R

class ImageGridAdapter(private val context: Context) : RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder>() {

    /**
     * Backing list; it only grows, through addItems.
     */
    private val items = mutableListOf<BaseEmoticon.BaseEmoticonData>()
    private var listener: OnImageClickListener? = null

    interface OnImageClickListener {
        fun onSelect(code: String, text: String)
    }

    fun addItems(newItems: List<BaseEmoticon.BaseEmoticonData>) {
        items += newItems
        notifyDataSetChanged()
    }

    fun setListener(listener: OnImageClickListener?) {
        this.listener = listener
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_expression_chat_input_grid_item, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        setImageResource(holder, position)
        holder.imageView.setOnClickListener { handleItemClick(position) }
    }

    override fun getItemCount(): Int = items.size

    private fun setImageResource(holder: ImageViewHolder, position: Int) {
        // Resolves the drawable id from the entry's image name through ChatInputViewUtils.
        val resId = ChatInputViewUtils.getMipmapResId(context, items[position].image)
        holder.imageView.setImageResource(resId)
    }

    private fun handleItemClick(position: Int) {
        // Nothing happens when no listener has been set.
        listener?.onSelect(items[position].text, items[position].image)
    }
}
