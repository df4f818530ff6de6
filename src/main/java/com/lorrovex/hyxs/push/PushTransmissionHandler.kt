/*
 * Routes pass-through push payloads by action type and can bring the app to the front. handler
 * switches on the action string. One branch parses JSON into ChatPushData and posts its other
 * field as an event. Another sends a tag and shows a toast. A third opens NoticeActivity with a
 * function found by flag. The last reads call fields from a URI query or a JSON object and lets
 * rtcHandler decide whether to start a call. awakenApp starts the launcher only when the top
 * activity is not from this package. The package and activity names are read once, when the object
 * is first used.
 */
package com.lorrovex.hyxs.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.google.gson.Gson
import com.lorrovex.hyxs.databean.ChatPushData
import com.lorrovex.hyxs.helper.FunctionHelper
import com.lorrovex.hyxs.helper.KvHelper
import com.lorrovex.hyxs.helper.LogHelper
import com.lorrovex.hyxs.helper.RingtoneHelper
import com.lorrovex.hyxs.helper.ToastHelper
import com.lorrovex.hyxs.ui.activity.LauncherActivity
import com.lorrovex.hyxs.ui.activity.common.RtcActivity
import com.lorrovex.hyxs.ui.activity.function.NoticeActivity
import org.json.JSONObject

object PushTransmissionHandler {

    private var PACKAGE_NAME: String
    private val LAUNCHER_ACTIVITY: String
    private val PUSH_ACTIVITY: String

    /**
     * Runs once, on first access to the object, so every later call sees the same names.
     */
    init {
        PACKAGE_NAME = AppUtils.getAppPackageName()
        LAUNCHER_ACTIVITY = LauncherActivity::class.java.name
        // The push payload ("ec_push") lands on the launcher, which hands it to the main screen.
        PUSH_ACTIVITY = LauncherActivity::class.java.name
    }

    /**
     * 透传逻辑处理
     * @param context 上下文
     * @param isUri 透传数据是否为uri格式
     * @param actionType 操作 类型
     * @param dataStr 透传数据
     */
    fun handler(context: Context, isUri: Boolean, actionType: String, dataStr: String) {
        com.lorrovex.hyxs.helper.LogHelper.pushLog("PACKAGE_NAME=$PACKAGE_NAME , LAUNCHER_ACTIVITY=$LAUNCHER_ACTIVITY , TopActivity=${ActivityUtils.getTopActivity()?.javaClass?.name}")
        when (actionType) {
            "XXXTX" -> {//消息通知
                RingtoneHelper.getDefaultNotificationSound()
                LogHelper.debug(dataStr)
                // A JsonSyntaxException from malformed text propagates to the caller, since this
                // branch has no catch.
                val bean = Gson().fromJson(dataStr, ChatPushData::class.java)
                // Listeners on the "et_chat_push" tag receive only bean.other, not the whole bean.
                sendEvent(bean.other, "et_chat_push")
            }

            "SPTX" -> {//审批通知
                sendTag("for_examination_approval_the_student")
                ToastHelper.success("学生审批已完成")
            }

            "QMTX" -> {//签名提醒
                RingtoneHelper.getDefaultNotificationSound()
                val function = FunctionHelper.findFunctionByFlag("OFF_TZXX")
                if (function != null) {
                    val it = Intent(context, NoticeActivity::class.java)
                    // Starting an activity from a non-Activity context, such as a service, needs
                    // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                    if (context !is Activity) {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    it.putExtra("ec_function", function)
                    context.startActivity(it)
                } else {
                    LogHelper.debug("签名提醒，未获取到通知模块Bean....")
                }
            }

            "KSDHTZ" -> {//视频通话
                // Both payload shapes carry the same four keys. A missing key becomes an empty
                // string: a URI without a channel query parameter, or JSON without a "channel"
                // key, passes "" as the channel.
                if (isUri) {
                    val uri = Uri.parse(dataStr) ?: return
                    rtcHandler(
                        context,
                        uri.getQueryParameter("name").orEmpty(),
                        uri.getQueryParameter("image").orEmpty(),
                        uri.getQueryParameter("channel").orEmpty(),
                        uri.getQueryParameter("type").orEmpty()
                    )
                } else {
                    // JSONObject throws JSONException for text that is not a JSON object, and it
                    // is not caught here.
                    val payload = JSONObject(dataStr)
                    rtcHandler(
                        context,
                        payload.optString("name").orEmpty(),
                        payload.optString("image").orEmpty(),
                        payload.optString("channel").orEmpty(),
                        payload.optString("type").orEmpty(),
                    )
                }
            }

            else -> {
                LogHelper.debug("未知通知类型：${actionType}  , data= $dataStr")
            }
        }
    }

    /**
     * Starts a call only when no call screen is already on top and the channel differs from the
     * last stored one. Otherwise it logs the reason and returns.
     */
    private fun rtcHandler(context: Context, name: String, image: String, channel: String, type: String) {
        if (RtcActivity.isRtcActivityOnTop()) {
            LogHelper.pushLog("已经是通话页面，不再处理")
            return
        }

        // A push whose channel equals the value stored under "rtc_channel_latest" is ignored, so
        // repeats of the same push start no second call.
        val latestRtcChannel = KvHelper.getString("rtc_channel_latest")
        if (latestRtcChannel == channel) {
            LogHelper.pushLog("当前通道已是最新通道，不再处理")
            return
        }

        // Type "0" passes true as the second argument. Any other value, including an empty one,
        // passes false.
        RtcActivity.startCall(context, type == "0", channel, name, image)
    }

    /**
     * 跳转到LauncherActivity
     *
     * @param bundle Bundle
     * @return 总是 false
     */
    @JvmStatic
    fun awakenApp(bundle: Bundle? = null): Boolean {
        // Any exception from starting the activity is swallowed. Every path returns false, so
        // callers cannot tell from the result whether the launcher was started.
        try {
            // The launcher starts when the top activity belongs to another package or there is
            // none. A null top activity makes the comparison false, so the app is started.
            if (!forNowTopActivity()) {
                if (bundle == null) {
                    ActivityUtils.startActivity(PACKAGE_NAME, LAUNCHER_ACTIVITY)
                } else {
                    ActivityUtils.startActivity(PACKAGE_NAME, LAUNCHER_ACTIVITY, bundle)
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    /**
     * 当前顶层 Activity 是否属于本应用
     */
    private fun forNowTopActivity(): Boolean {
        // An exception while reading the top activity counts as not being on top, which lets
        // awakenApp start the launcher.
        return try {
            PACKAGE_NAME == ActivityUtils.getTopActivity()?.packageName
        } catch (e: Exception) {
            false
        }
    }
}
