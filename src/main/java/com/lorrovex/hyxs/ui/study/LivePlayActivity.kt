/*
 * Plays a live stream passed in through the intent and shows its host details. shouldInit reads
 * the "ec_data" extra, stops unless it has a title and key, and reports state 1 to the server.
 * initData then requests the play info. The first entry fills the header once and either starts
 * the player or shows the refresh text. A request error or the player's completion callback shows
 * a retry layout, and clicking it repeats the request. onDestroy reports state 2, and pause and
 * resume follow the activity lifecycle.
 */
package com.lorrovex.hyxs.ui.study

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.lorrovex.hyxs.api.ApiResponse
import com.lorrovex.hyxs.api.LiveApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.LiveListData
import com.lorrovex.hyxs.databean.LivePlayBean
import com.lorrovex.hyxs.helper.GlideHelper
import com.lorrovex.hyxs.helper.toDisplayDateTime
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.LivePlayerBinding
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class LivePlayActivity: BaseBindActivity<LivePlayerBinding>() {

    private lateinit var liveParam: LiveListData.LivesBean
    /**
     * Set by the first bindLiveInfo call, so retries that fetch the info again do not rewrite the
     * header views.
     */
    private var infoLoaded = false

    override fun createViewBinding(): LivePlayerBinding {
        return LivePlayerBinding.inflate(layoutInflater)
    }

    /**
     * Returns false when the extra is missing or its title or key is blank. liveParam is assigned
     * before the field check, so onDestroy can still report state 2 for an extra with blank
     * fields.
     */
    override fun shouldInit(): Boolean {
        val liveParam = intent.getParcelableExtra<LiveListData.LivesBean>("ec_data")
        if(liveParam!=null){
            this.liveParam = liveParam
            if(!liveParam.liveTitle.isNullOrBlank() && !liveParam.liveKey.isNullOrBlank()){
                // Reports entry before the base class setup runs.
                reportLiveState(1)
                return super.shouldInit()
            }
            showErrorToast("获取直播信息异常")
        }
        return false
    }

    override fun initData() {
        requestLivePlay()
    }

    override fun initView() {
        //设置标题
        title = liveParam.liveTitle
        //设置大小
        viewBinding.player.layoutParams = (viewBinding.player.layoutParams as LinearLayout.LayoutParams).apply {
            // The player height is 35% of the screen height; for example, 2000 gives 700.
            height = (ScreenUtils.getScreenHeight() * 0.35f).toInt()
        }
        //关闭监听
        viewBinding.player.setVideoCallBack(object : GSYSampleCallBack(){
            override fun onAutoComplete(url: String, vararg objects: Any?) {
                showInfoToast("直播已断开")
                //显示重试
                showRetryView()
            }
        })
        //重试监听
        viewBinding.player.setRefreshOnClickListener { this.onRetryClick(it) }
    }

    override fun onBackPressed() {
        // When exitFullscreen returns true, the back press ends there and the activity stays open.
        if(viewBinding.player.exitFullscreen())return
        super.onBackPressed()
    }

    override fun onDestroy() {
        // liveParam stays uninitialized when the extra was missing, and reading it then would
        // throw.
        if(::liveParam.isInitialized) reportLiveState(2)
        super.onDestroy()
        viewBinding.player.releaseCache()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.player.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.player.resumePlay()
    }

    private fun reportLiveState(state: Int){
        val request = LiveApi.getLiveUserState()
        // Sends the teacher key, teacher name, live key and state: 1 on entry, 2 on destroy. The
        // result is not used.
        lifecycleScope.apiRequest<String>(request, student.teaKey, student.teaName, liveParam.liveKey, state){
            //忽略此接口异常
        }
    }

    @Synchronized
    private fun bindLiveInfo(bean: LivePlayBean){
        if(infoLoaded){
            return
        }else{
            infoLoaded = true
        }
        title = bean.liveTitle
        viewBinding.countText.text = bean.liveTitle
        viewBinding.timeText.text = bean.liveUserName
        viewBinding.nameText.text = "直播时间：${bean.liveStart.toDisplayDateTime()} - ${bean.liveEnd.toDisplayDateTime()}"
        GlideHelper.loadAvatar(bean.liveUserImage, viewBinding.cover, false, GlideHelper.TransformType.CIRCLE, 0)
    }

    private fun onRetryClick(v: View){
        //重试获取
        viewBinding.player.setLoading(true)
        viewBinding.player.setRefreshTextVisible(false)
        viewBinding.player.setRefreshLayoutVisible(false)
        requestLivePlay()
    }

    private fun requestLivePlay(){
        //显示加载
        viewBinding.player.setLoading(true)
        viewBinding.player.setThumbVisible(true)
        //获取数据
        val request = LiveApi.getLiveKeyRequest()
        lifecycleScope.apiRequest<ApiResponse<MutableList<LivePlayBean>>>(request, student.enterpriseNO, liveParam.liveKey) {
            onParams = {
                if(it.data.isEmpty()){
                    // This goes through onSuccess into onError with code 1. An empty list
                    // therefore also hides the thumb, shows the retry view and shows the error, on
                    // top of the info toast.
                    onSuccess?.invoke("数据异常","")
                    viewBinding.player.setThumbVisible(false)
                    showInfoToast("未获取到直播数据")
                }else{
                    val bean = it.data[0]
                    bindLiveInfo(bean)
                    // The player starts only when the stream is marked as playing. Otherwise the
                    // refresh text is shown and nothing plays.
                    if (bean.isLivePlayState) {
                        viewBinding.player.startPlay(bean.liveTitle, bean.livePlay)
                    }else{
                        viewBinding.player.setThumbVisible(false)
                        viewBinding.player.setRefreshTextVisible(true)
                    }
                }
            }
            // Any success message is routed into onError with code 1, so it ends in the retry
            // view.
            onSuccess = { msg, _ ->
                onError?.invoke(1, msg)
            }
            onError = { code, msg ->
                //关闭预览
                try{
                    viewBinding.player.setThumbVisible(false)
                }catch (e: Exception){}
                showRetryView()
                showErrorWithCode(code, msg)
            }
        }
    }

    /**
     * Loading stays on while the refresh layout is visible.
     */
    private fun showRetryView() {
        viewBinding.player.setLoading(true)
        viewBinding.player.setRefreshLayoutVisible(true)
    }

    companion object{
    }

}
