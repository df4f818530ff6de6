/*
 * Lists class teachers passed in through start. shouldInit reads the title and the parcelled list
 * from the intent and refuses to initialise when either is missing. initData then hands the list
 * to ClassTeacherAdapter, and initView sets the title and attaches the list. Pull to refresh
 * reloads nothing and only ends the refresh animation.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.RefreshListBinding

import com.lorrovex.hyxs.databean.ClassTeacher
import com.lorrovex.hyxs.ui.adapter.ClassTeacherAdapter
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout

@StabilityInferred(parameters = 0)
class ClassInformationPersonActivity : BaseBindActivity<RefreshListBinding>() {
    private lateinit var pTitle: String
    private lateinit var pData: MutableList<ClassTeacher>
    private val personAdapter = ClassTeacherAdapter()

    override fun createViewBinding() = RefreshListBinding.inflate(layoutInflater)

    /**
     * The lateinit fields are assigned only on the true path. initData and initView read them, so
     * they would throw if they ran after a false result.
     */
    override fun shouldInit(): Boolean {
        val extraTitle = intent?.getStringExtra("title_flag")
        val extraData = intent?.getParcelableArrayListExtra<ClassTeacher>("data_flag")
        return if (extraTitle == null || extraData == null) {
            false
        }
        else {
            pTitle = extraTitle
            pData = extraData.toMutableList()
            super.shouldInit()
        }
    }

    override fun initData() {
        // Copies the list into a new MutableList<Any> for the adapter, leaving pData itself
        // untouched.
        personAdapter.setNewInstance(pData.toMutableList<Any>())
    }

    override fun initView() {
        title = pTitle
        viewBinding.list.apply {
            layoutManager = LinearLayoutManager(this@ClassInformationPersonActivity)
            adapter = personAdapter
        }
        enableRefreshLayout()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        finishRefreshLayout()
    }

    companion object {
        fun start(activity: Activity, title: String, data: List<ClassTeacher>) {
            val intent = Intent(activity, ClassInformationPersonActivity::class.java)
            intent.putExtra("title_flag", title)
            // The intent extra needs an ArrayList, so any List is copied into one.
            intent.putParcelableArrayListExtra("data_flag", ArrayList(data))
            activity.startActivity(intent)
        }
    }
}
