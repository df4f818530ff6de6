/*
 * Shows the registration entry screen as a two-column grid whose first tile is a fixed local entry
 * for new students, followed by entries fetched from the server. initView fills the grid and
 * installs its adapter. initData then appends the server entries to that adapter and switches
 * between the loading, content and error views. Tapping a tile opens either a local activity or,
 * for a server entry with a valid address, a web page.
 */
package com.lorrovex.hyxs.ui.studentregister

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.RegexUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scopeNetLife
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.api.ApiCoreRequest
import com.lorrovex.hyxs.api.ApiRequest
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.DataList
import com.lorrovex.hyxs.api.ApiServiceAddress
import com.lorrovex.hyxs.api.writeJsonBody
import com.lorrovex.hyxs.databean.IRegEntrance
import com.lorrovex.hyxs.databean.RegEntrance
import com.lorrovex.hyxs.databean.RegEntranceLocal
import com.lorrovex.hyxs.ui.activity.common.WebNoCheckStudentActivity
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.databinding.ActivityStudentRegisterEntranceBinding

class StudentRegisterEntrance : BaseBindActivity<ActivityStudentRegisterEntranceBinding>() {
    private val entranceList = ArrayList<IRegEntrance>()

    override fun createBinding(): ActivityStudentRegisterEntranceBinding = ActivityStudentRegisterEntranceBinding.inflate(layoutInflater)

    override fun isLoginRequired(): Boolean = false

    override fun initData() {
        super.initData()
        showLoading()
        scopeNetLife {
            val request = ApiServiceAddress.Form.GET_REG_ENTRANCE
            // Defined once so that both branches send the same request as the JSON body.
            val block: BodyRequest.(ApiRequest) -> Unit = { writeJsonBody(it) }
            // Core requests are sent to the core API host, others use the function as the full path
            val response = if (request is ApiCoreRequest) {
                Post<ApiResponse<DataList<RegEntrance>>>("https://core.example/api/" + request.function) {
                    block(request)
                }
            } else {
                Post<ApiResponse<DataList<RegEntrance>>>(request.function) {
                    block(request)
                }
            }.await()
            // A code of 0 counts as success. A failed code or an empty list adds nothing, so the
            // grid keeps only the local tile and no error view appears.
            if (response.code == 0 && response.data.list.isNotEmpty()) {
                val rvMain: RecyclerView = binding.rvMain
                // Appends after the local tile, so two remote entries give three tiles. This
                // relies on the adapter that initView installs with setup.
                rvMain.addModels(response.data.list)
            }
        }.finally { e ->
            if (e != null) {
                showErrorView { initData() }
            } else {
                showContentView()
            }
        }
    }

    override fun initView() {
        setTitle("报名入口")
        entranceList.add(
            RegEntranceLocal(
                "新生报名",
                "小学、初中新生报名，请点击此入口",
                R.mipmap.icon_reg_entrance_new_student,
                StudentRegisterAreaActivity::class.java
            )
        )
        val rvMain: RecyclerView = binding.rvMain
        rvMain.grid(2).setup {
            addType<IRegEntrance>(R.layout.item_reg_entrance)
            onClick(R.id.shadowLayout) {
                // Both kinds of entry share one item layout, so the action depends on the model's
                // concrete class.
                when (val entrance = getModel<IRegEntrance>()) {
                    is RegEntranceLocal<*> -> openActivity(entrance.target)
                    is RegEntrance -> {
                        // A blank address is rejected before the URL check. Failing either check
                        // shows a not-configured toast instead of opening a page.
                        if (entrance.url.isNotBlank() && RegexUtils.isURL(entrance.url)) {
                            WebNoCheckStudentActivity.start(this@StudentRegisterEntrance, entrance.title, entrance.url)
                        } else {
                            showToast("暂未配置报名数据")
                        }
                    }
                }
            }
        }.models = entranceList
    }
}
