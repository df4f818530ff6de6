/*
 * Measures the offsets that RecyclerViewDivider gives to three laid-out rows, each 10px tall, in a
 * 300x300 list.
 */
package com.lorrovex.hyxs.widget.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecyclerViewDividerTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun offsetsOf(manager: RecyclerView.LayoutManager, divider: RecyclerView.ItemDecoration): List<Rect> {
        val list = RecyclerView(context).apply {
            layoutManager = manager
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(context).apply { minimumHeight = 10 }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = 3
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 300)
        // Offsets are read only for the child views that were laid out, each with a fresh
        // RecyclerView.State.
        return (0 until list.childCount).map { i -> Rect().also { divider.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) } }
    }

    @Test
    fun listsSkipTheHeaderRowsAndGridsGetBothGaps() {
        val list = offsetsOf(LinearLayoutManager(context), RecyclerViewDivider.create().size(2).offset(1).build())
        // offset(1) leaves the first row without a gap, and each later row gets a bottom gap equal
        // to size(2).
        assertEquals(listOf(Rect(), Rect(0, 0, 0, 2), Rect(0, 0, 0, 2)), list)

        val grid = offsetsOf(GridLayoutManager(context, 3), RecyclerViewDivider.builder().horizontalSpace(4).verticalSpace(6).build())
        // With three columns, all three cells share one row, and each gets a right gap of 4 and a
        // bottom gap of 6.
        assertEquals(List(3) { Rect(0, 0, 4, 6) }, grid)
    }
}
