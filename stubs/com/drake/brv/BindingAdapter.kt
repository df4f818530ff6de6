// Stand-in for BRV (liangjingkanji:BRV, not served): a RecyclerView adapter that maps model types to layouts and binds each model.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemPosition
import com.drake.brv.utils.BRV

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Layout for each model class, in the order the types were added. */
    val typePool = LinkedHashMap<Class<*>, Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = HashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val checkedPositions = ArrayList<Int>()

    /** Only one model can be checked at a time. */
    var singleMode = false

    var models: List<Any?>? = null
        set(value) {
            field = when (value) {
                null -> null
                is ArrayList -> value
                else -> value.toMutableList()
            }
            checkedPositions.clear()
            notifyDataSetChanged()
        }

    val mutable: MutableList<Any?>
        get() {
            if (models == null) models = ArrayList()
            @Suppress("UNCHECKED_CAST")
            return models as MutableList<Any?>
        }

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onBind(bindCallback: BindingViewHolder.() -> Unit) {
        onBind = bindCallback
    }

    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (each in id) clickListeners[each] = block
    }

    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = block
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPositions.contains(position) == checked) return
        if (checked && singleMode) {
            for (old in ArrayList(checkedPositions)) setChecked(old, false)
        }
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(position, checked, checkedPositions.size == itemCount)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models!![position] as M

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position] ?: throw NoSuchElementException("No model at position $position")
        typePool[model.javaClass]?.let { return it }
        for ((type, layout) in typePool) if (type.isInstance(model)) return layout
        throw NoSuchElementException("No layout was added for ${model.javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BindingViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(models!![position])
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter
        private var model: Any? = null
        private val viewDataBinding: ViewDataBinding? =
            if (BRV.modelId == -1) null else runCatching { DataBindingUtil.bind<ViewDataBinding>(itemView) }.getOrNull()

        /** Position of the model in [models]. */
        val modelPosition: Int
            get() = layoutPosition

        init {
            for ((id, block) in clickListeners) {
                // Every tap runs the block here, while BRV's own onClick drops a tap that comes
                // within its click throttle of the one before.
                itemView.findViewById<View>(id)?.setOnClickListener { block(this, id) }
            }
        }

        internal fun bind(model: Any?) {
            this.model = model
            if (model is ItemPosition) model.itemPosition = modelPosition
            onBind?.invoke(this)
            viewDataBinding?.let {
                it.setVariable(BRV.modelId, model)
                it.executePendingBindings()
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = model as? M

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)
    }
}
