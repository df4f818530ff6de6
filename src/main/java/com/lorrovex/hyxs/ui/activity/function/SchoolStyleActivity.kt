/*
 * Loads one record keyed by the current user's teaEnterpriseKey and shows it as a swiping image
 * banner and four text fields. initData shows a loading state and starts the request on
 * lifecycleScope. configureRequest wires three callbacks that decide what the screen shows next:
 * applyEnterInfo fills the banner and text views, and the other two switch to an empty view or an
 * error view. initView sets up how the banner renders the list that applyEnterInfo later supplies.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.network.request.apiRequest
import kotlinx.coroutines.launch
import com.lorrovex.hyxs.api.ApiRequestCatalog
import com.lorrovex.hyxs.api.ApiServices
import com.lorrovex.hyxs.api.RequestCallbacks
import com.lorrovex.hyxs.databean.EnterInfoBean
import com.lorrovex.hyxs.databean.XueXiaoFengMao
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.transformers.Transformer
import app.binding.ActivitySchoolStyleBinding

class SchoolStyleActivity : BaseBindActivity<ActivitySchoolStyleBinding>() {

    override fun createViewBinding(): ActivitySchoolStyleBinding = ActivitySchoolStyleBinding.inflate(layoutInflater)

    override fun initData() {
        showLoadingView()
        lifecycleScope.launch {
            // The key is the only element of the argument array, and getUserInfo() is read again
            // on every call, including retries from the error view.
            apiRequest<XueXiaoFengMao>({ configureRequest(this) },
                ApiRequestCatalog.getEnterpriseDescRequest(), arrayOf<Any>(getUserInfo().teaEnterpriseKey), ApiServices.restfulService)
        }
    }

    override fun initView() {
        setTitle("学校风貌")
        viewBinding.banner.setPageTransformer(Transformer.Accordion)
        viewBinding.banner.loadImage { banner, model, view, position -> loadBannerImage(banner, model, view, position) }
    }

    private fun configureRequest(callbacks: RequestCallbacks<XueXiaoFengMao>) {
        callbacks.onParams = { applyEnterInfo(it) }
        callbacks.onSuccess = { message, data -> showErrorAndDismiss(message, data) }
        callbacks.onError = { code, msg -> handleRequestFailure(code, msg) }
    }

    private fun applyEnterInfo(it: XueXiaoFengMao) {
        hideStateViews()
        val banner = viewBinding.banner
        // Blank image fields are skipped, so the banner gets zero to five pages in A to E order;
        // for example, if only A and C are set, there are two pages.
        val entities = arrayListOf<EnterInfoBean.BannerBean>()
        if (it.getimageA().isNotBlank()) entities.add(EnterInfoBean.BannerBean(it.getimageA()))
        if (it.getimageB().isNotBlank()) entities.add(EnterInfoBean.BannerBean(it.getimageB()))
        if (it.getimageC().isNotBlank()) entities.add(EnterInfoBean.BannerBean(it.getimageC()))
        if (it.getimageD().isNotBlank()) entities.add(EnterInfoBean.BannerBean(it.getimageD()))
        if (it.getimageE().isNotBlank()) entities.add(EnterInfoBean.BannerBean(it.getimageE()))
        banner.setBannerData(entities)
        viewBinding.titleView.setText(it.getname())
        viewBinding.descriptionView.setText(it.getmotto())
        viewBinding.dateView.setText(it.getinfo())
        viewBinding.countView.setText(it.getaddress())
    }

    /**
     * This only shows the message as a toast and switches to the empty view.
     */
    private fun showErrorAndDismiss(message: String, data: String) {
        showInfoToast(message)
        showEmptyView()
    }

    private fun handleRequestFailure(code: Int, msg: String) {
        showErrorWithCode(code, msg)
        // The retry action reruns initData, which shows the loading view again and repeats the
        // whole request.
        showErrorView { initData() }
    }

    private fun loadBannerImage(banner: XBanner, model: Any?, view: View, position: Int) {
        // Only BannerBean models are loaded; any other model leaves the page view untouched, and
        // the cast requires every page view to be an ImageView.
        if (model is EnterInfoBean.BannerBean) {
            GlideHelper.loadImage(model.url, view as ImageView, GlideHelper.ImageType.NORMAL, -1)
        }
    }
}
