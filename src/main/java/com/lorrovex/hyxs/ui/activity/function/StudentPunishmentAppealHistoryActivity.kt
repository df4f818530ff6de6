/*
 * Shows a list of punishment appeals passed in through the launching intent, and opens the details
 * screen for a tapped entry. createIntent stores the list as a typed array under "extra_data".
 * shouldInit reads it back into data, and initData loads a copy of it into the adapter.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.databean.StudentPunishmentAppeal
import com.lorrovex.hyxs.ui.adapter.StudentPunishmentAppealAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.RefreshListBinding
import java.util.Arrays

class StudentPunishmentAppealHistoryActivity
    : BaseBindActivity<RefreshListBinding>(), OnItemClickListener{
    private lateinit var data:List<StudentPunishmentAppeal> //数据源
    // Lazy so initView and initData share one adapter instance.
    private val adapterLazy = lazy { StudentPunishmentAppealAdapter(this) } //适配器

    override fun createViewBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun shouldInit(): Boolean {
        // The extra comes back as a Parcelable array. The copy below retypes it, and it throws
        // ArrayStoreException if any element is not a StudentPunishmentAppeal.
        val data = intent?.getParcelableArrayExtra("extra_data")
        return if (null != data){
            this.data = Arrays.copyOf(data, data.size, Array<StudentPunishmentAppeal>::class.java).toList()
            super.shouldInit()
        } else{
            // With no extra, init stops here after a toast, and data stays unassigned.
            showErrorToast("数据异常")
            false
        }
    }

    // Reads the lateinit data, which only shouldInit assigns.
    override fun initData() {
        getAdapter().setNewInstance(data.toMutableList())
    }

    override fun initView() {
        setTitle("申诉历史")

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = getAdapter()
        // The empty layout shows when the passed list has zero items.
        getAdapter().setEmptyView(R.layout.app_layout_data_empty)
        getAdapter().setOnItemClickListener(this)
    }

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's own copy of the list, and only the item's key goes to
        // the details screen.
        val item = getAdapter().data[position] as StudentPunishmentAppeal
        startActivity(StudentPunishmentAppealHistoryDetailsActivity.newIntent(this, item.key))
    }

    private fun getAdapter():StudentPunishmentAppealAdapter{
        return adapterLazy.value
    }

    companion object{
        fun createIntent(context: Context, data:List<StudentPunishmentAppeal>) = Intent(context, StudentPunishmentAppealHistoryActivity::class.java)
            .putExtra("extra_data", data.toTypedArray())
    }
}
