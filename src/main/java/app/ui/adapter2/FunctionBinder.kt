package app.ui.adapter2

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.helper.GlideHelper

class FunctionBinder : QuickItemBinder<Function>() {


    fun bindFunction(holder: BaseViewHolder, data: Function) {
        holder.setText(ViewIds.tv_module_title, data.moduleTitle)

        // The icon is either a resource id or a string loaded through Glide. Any other result,
        // including null, leaves the view's current image untouched.
        when (val icon = FunctionHelper.getModuleIconRes(data)) {
            is Int -> holder.setImageResource(ViewIds.iv_module_icon, icon)
            is String -> GlideHelper.loadWithType(icon, holder.getView(ViewIds.iv_module_icon))
        }
    }

    fun onFunctionClick(holder: BaseViewHolder, view: View, data: Function, position: Int) {
        FunctionHelper.openFunction(context, data)
    }

    override fun convert(holder: BaseViewHolder, data: Function) {
        bindFunction(holder, data)
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: Function, position: Int) {
        onFunctionClick(holder, view, data, position)
    }

    override fun getLayoutId(): Int = LayoutIds.layout_function_item

    class FunctionBinderHolder : DiffUtil.ItemCallback<Function>() {
        /**
         * Functions are matched by moduleKey alone.
         */
        override fun areItemsTheSame(
            oldItem: Function,
            newItem: Function
        ): Boolean = oldItem.moduleKey == newItem.moduleKey

        override fun areContentsTheSame(
            oldItem: Function,
            newItem: Function
        ): Boolean = oldItem.moduleKey == newItem.moduleKey
    }
}
