/*
 * Binds entries of a punishment execution record: the time, the memo and a five-column grid of
 * images. Tapping an image opens a full-screen preview of the whole set, and the activity passed
 * in is used only to launch that preview. Only the first real data row gets a visible spacer above
 * its content.
 */
package com.lorrovex.hyxs.ui.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.updateLayoutParams
import app.callback.ImageClickListener
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentPunishmentExecute
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.widget.recycler.ImageGridView

class PunishmentExecuteAdapter(private val activity: ComponentActivity) : BaseQuickAdapter<StudentPunishmentExecute, BaseViewHolder>(R.layout.parent_student_punishment_execute_item) {

    /**
     * 28dp is converted to pixels once, when the adapter is built.
     */
    private val firstItemHeight = ConvertUtils.dp2px(28f)

    protected fun bindPunishment(holder: BaseViewHolder, item: StudentPunishmentExecute) {

        //第一个实际数据项高度 28 其它都是 0
        holder.getView<TextView>(R.id.textView).updateLayoutParams<LinearLayout.LayoutParams> {
            // Subtracting headerLayoutCount gives the index within data, so header rows don't
            // count. With one header, bindingAdapterPosition 1 gets the spacer height and every
            // other row gets 0.
            height = if (holder.bindingAdapterPosition - headerLayoutCount == 0) firstItemHeight else 0
        }

        holder.setText(R.id.textView_time, item.time).setText(R.id.textView_memo, item.memo)

        holder.getView<ImageGridView>(R.id.recycler_view).run {
            spanCount = 5
            setGlideLoadType(GlideHelper.TransformType.ROUNDED)
            setStringData(item.images)
            setOnImageItemClickListener(object : ImageClickListener<ImageGridView.ImageGridItem> {
                override fun onImageClick(item: ImageGridView.ImageGridItem, position: Int, data: List<ImageGridView.ImageGridItem>, strData: List<String>) {
                    // The preview opens at the tapped image's index, with strData as the full list
                    // to page through.
                    PictureSelectorHelper.previewImages(activity, strData, position)
                }

                override fun onImageLongClick(item: ImageGridView.ImageGridItem, position: Int, data: List<ImageGridView.ImageGridItem>, strData: List<String>) {
                }
            })
        }

    }

    override fun convert(holder: BaseViewHolder, item: StudentPunishmentExecute) {
        bindPunishment(holder, item)
    }
}
