/*
 * Binds Function items into module tiles for a multi-type adapter. convert sets the title and icon
 * through bindFunction, and onClick passes the item to FunctionHelper.openFunction. The nested
 * ItemCallback matches items by moduleKey alone.
 */
package app.ui.adapter2

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.R

class FunctionBinder : QuickItemBinder<Function>() {


    fun bindFunction(holder: BaseViewHolder, data: Function) {
        holder.setText(R.id.tv_module_title, data.moduleTitle)

        // The icon lookup returns either a drawable resource id or a string that Glide loads. Any
        // other result leaves the icon view as it was.
        when (val icon = FunctionHelper.getModuleIconRes(data)) {
            is Int -> holder.setImageResource(R.id.iv_module_icon, icon)
            is String -> GlideHelper.loadWithType(icon, holder.getView(R.id.iv_module_icon))
        }
    }

    fun onFunctionClick(holder: BaseViewHolder, view: View, data: Function, position: Int) {
        // Uses the binder's context, so the item is opened from whatever context the adapter
        // supplies.
        FunctionHelper.openFunction(context, data)
    }

    override fun convert(holder: BaseViewHolder, data: Function) {
        bindFunction(holder, data)
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: Function, position: Int) {
        onFunctionClick(holder, view, data, position)
    }

    override fun getLayoutId(): Int = R.layout.layout_function_item

    class FunctionBinderHolder : DiffUtil.ItemCallback<Function>() {
        override fun areItemsTheSame(
            oldItem: Function,
            newItem: Function
        ): Boolean = oldItem.moduleKey == newItem.moduleKey

        /**
         * Contents count as equal whenever the keys match, so a tile whose key is unchanged is not
         * redrawn by DiffUtil.
         */
        override fun areContentsTheSame(
            oldItem: Function,
            newItem: Function
        ): Boolean = oldItem.moduleKey == newItem.moduleKey
    }
}
