/*
 * Shows one notice passed in through the "ec_data" intent extra, and lets the user sign it.
 * shouldInit stores the extra in noticesBean, and every later method reads it. initData then
 * requests the notice detail and shows either the stored signature or the sign button. If the
 * notice has a URL it is loaded in an AgentWeb view; otherwise its text and images are shown. A
 * successful signature updates the bean and sets an OK result for the caller.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import app.binding.RecordDetailBinding
import app.callback.ImageClickListener
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.api.HyxNoticeApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.NoticeData
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.PictureSelectorHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.popup.SignaturePopup2
import com.lorrovex.hyxs.widget.recycler.ImageGridView
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebViewClient
import java.text.SimpleDateFormat

class NoticeDetailsActivity : BaseBindActivity<RecordDetailBinding>() {

    /**
     * Assigned only in shouldInit, so it must run before initView and initData read it.
     */
    private lateinit var noticesBean: NoticeData.NoticesBean
    /**
     * Created only in initWebView, so it stays null for notices without a URL, and the ?. calls in
     * the key and lifecycle methods then do nothing.
     */
    private var agentWeb: AgentWeb? = null
    override fun createViewBinding() = RecordDetailBinding.inflate(layoutInflater)


    /**
     * A missing extra shows an error toast and returns false without asking the base class;
     * otherwise the base result decides.
     */
    override fun shouldInit(): Boolean {
        // 获取数据
        intent.getParcelableExtra<NoticeData.NoticesBean>("ec_data")?.let {
            noticesBean = it
        } ?: run {
            showErrorToast("获取数据异常")
            return false
        }
        return super.shouldInit()
    }

    override fun initData() {
        // 请求公告详情
        requestNoticeApi()
        // 展示签名
        showSignature()
        // 判断是否存在公告地址
        if (StringUtils.isEmpty(noticesBean.url)){
            // 展示公告详情内容
            showNoticeContent()
        }else{
            // 加载webView
            initWebView()
        }
    }

    override fun initView() {
        setTitle(noticesBean.title)
        viewBinding.scoreText.setOnClickListener {
            val signer = SignaturePopup2(activity)
            val request = HyxNoticeApi.getNoticeSubmit()
            request.isAssemblyParameters = false
            // The student's relKey and the notice key are passed as request values; the lambda
            // receives the signature string produced by the popup.
            signer.configure(request, arrayOf(student.relKey, noticesBean.key)) { signature: String ->
                val now = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))!!
                showSignImage(signature,now)
                // The bean is updated in memory, and the result reuses the "ec_data" key for the
                // signature string, with "ec_key" holding the notice key so the caller can match
                // it.
                noticesBean.signInfo = signature
                noticesBean.signTime = now
                val intent = Intent()
                intent.putExtra("ec_data", signature)
                intent.putExtra("ec_key", noticesBean.key)
                setResult(Activity.RESULT_OK,intent)
            }
        }
    }

    /**
     * 初始化WebView
     */
    private fun initWebView(){
        // The loading view stays until onPageFinished hides the state views.
        showLoadingView()
        viewBinding.leftPanel.visibility = View.VISIBLE
        agentWeb = AgentWeb.with(activity)
            .setAgentWebParent(viewBinding.leftPanel,LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .closeIndicator()
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .setWebViewClient(object : WebViewClient(){
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    hideStateViews()
                }

            }).createAgentWeb().ready().go(noticesBean.url)

        // JavaScript is enabled on the WebView that AgentWeb created.
        agentWeb!!.webCreator.webView.settings.javaScriptEnabled = true
    }

    /**
     * 展示签名图片
     */
    private fun showSignature(){
        // An empty signInfo means the notice is unsigned, so only the sign button is shown;
        // otherwise the stored image and time are displayed.
        if (StringUtils.isEmpty(noticesBean.signInfo)){
            viewBinding.scoreText.visibility = View.VISIBLE
        }else{
            val signInfo: String = noticesBean.signInfo
            val signTime: String = noticesBean.signTime
            showSignImage(signInfo, signTime)
        }
    }

    /**
     * 展示公告详情内容（无公告地址时）
     */
    private fun showNoticeContent(){
        // remarkText shows the title, rankText shows time and name joined by one space, for
        // example "T N", and timeText shows the body.
        viewBinding.rightPanel.visibility = View.VISIBLE
        viewBinding.remarkText.text = noticesBean.title
        viewBinding.rankText.text = noticesBean.time.plus(" ".plus(noticesBean.name))
        viewBinding.timeText.text = noticesBean.content
        viewBinding.imageGrid.apply {
            // Four columns; a tap previews the image list from index i, and a long press does
            // nothing.
            spanCount = 4
            setData(noticesBean.noticeImages)
            setOnImageItemClickListener(object :
                ImageClickListener<NoticeData.NoticesBean.NoticeImagesBean> {
                override fun onImageClick(
                    bean: NoticeData.NoticesBean.NoticeImagesBean,
                    i: Int,
                    data: MutableList<NoticeData.NoticesBean.NoticeImagesBean>,
                    strData: MutableList<String>
                ) {
                    PictureSelectorHelper.previewFiles(activity, strData, i)
                }

                override fun onImageLongClick(
                    bean: NoticeData.NoticesBean.NoticeImagesBean,
                    i: Int,
                    data: MutableList<NoticeData.NoticesBean.NoticeImagesBean>,
                    strData: MutableList<String>
                ) {
                }
            })
        }
    }


    /**
     * Hides the sign button and shows the footer, so a signed notice offers no second signing from
     * this screen.
     */
    private fun showSignImage(url: String, time: String){
        viewBinding.footer.visibility = View.VISIBLE
        viewBinding.scoreText.visibility = View.GONE
        GlideHelper.loadWithCustomPlaceholder(url, viewBinding.imageView, GlideHelper.TransformType.FIT_CENTER)
        viewBinding.nameText.text = "签名时间：${time}"
    }

    private fun requestNoticeApi(){
        // The detail request sends the student relKey, the module key and the notice key.
        lifecycleScope.apiRequest<String>(HyxNoticeApi.getNoticeDetail(), student.relKey, function.moduleKey, noticesBean.key) {
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // AgentWeb gets the key event first; the activity handles it only when AgentWeb does not
        // consume it.
        return if (agentWeb?.handleKeyEvent(keyCode,event) == true) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // The web view is paused before the activity, and onResume resumes it before the activity
        // as well.
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }
}
