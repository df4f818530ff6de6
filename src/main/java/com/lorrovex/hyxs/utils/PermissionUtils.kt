/*
 * Requests runtime permissions through XXPermissions and reports to a callback whose Boolean
 * return value asks for another attempt after a denial. Permissions that are already granted call
 * back true at once. Otherwise the request runs only while isActivityAvailable is true, and a
 * permanent denial routes through PermissionHelperActivity to the settings page. The array-taking
 * wrappers at the end only forward to this extension.
 */
package com.lorrovex.hyxs.utils

import android.content.Context
import com.lorrovex.hyxs.helper.ToastHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lorrovex.hyxs.ext.isActivityAvailable

/**
 * The callback's return value is ignored on the granted path.
 */
fun Context.requestPermission(vararg permission:String,callback:(permissionGranted:Boolean)->Boolean){
    if(XXPermissions.isGranted(this,*permission)){
        callback(true)
        return
    }
    // When no activity is available, nothing is requested and the callback is never called.
    if(isActivityAvailable){
        XXPermissions.with(this).permission(*permission).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted:Boolean) {
                // A partial grant, with allGranted false, makes no callback from here.
                if(allGranted){
                    callback(true)
                }
            }

            override fun onDenied(permissions: List<String>, neverAskAgain: Boolean) {
                super.onDenied(permissions, neverAskAgain)
                if(neverAskAgain){
                    ToastHelper.showError("获取当前功能所需权限被永久拒绝授权，请手动授予相关权限")
                    // Only the denied permissions go to the settings page, but a retry asks again
                    // for the full original set. For example, if the user still denies and the
                    // callback returns true, the request starts over and can loop for as long as
                    // the callback keeps returning true.
                    PermissionHelperActivity.start(this@requestPermission,permissions) {isGranted->
                        val retry=callback(isGranted)
                        if(!isGranted&&retry){
                            this@requestPermission.requestPermission(*permission,callback=callback)
                        }
                    }
                    return
                }
                ToastHelper.showError("获取当前功能所需权限失败")
                // A true return from the callback repeats the whole request, the same way as after
                // the settings page.
                if(callback.invoke(false)){
                    this@requestPermission.requestPermission(*permission,callback=callback)
                }
            }

        })
    }
}

/** The same request with the permissions as an array, as most callers write it. */
@JvmName("requestPermissions")
fun requestPermission(context: Context, permissions: Array<String>, onGranted: (permissionGranted: Boolean) -> Boolean) =
    context.requestPermission(*permissions, callback = onGranted)

object PermissionUtils {
    fun requestPermission(context: Context, permissions: Array<String>, onGranted: (permissionGranted: Boolean) -> Boolean) =
        context.requestPermission(*permissions, callback = onGranted)
}
