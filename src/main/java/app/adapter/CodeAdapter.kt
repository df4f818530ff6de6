/*
 * Renders each CodeBS in the list_item layout, showing only its codeAllName in the ti_item text
 * view.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.CodeBS

class CodeAdapter : BaseQuickAdapter<CodeBS, BaseViewHolder>(R.layout.list_item) {

    override fun convert(holder: BaseViewHolder, item: CodeBS) {
        holder.setText(R.id.ti_item, item.codeAllName)

    }
}
