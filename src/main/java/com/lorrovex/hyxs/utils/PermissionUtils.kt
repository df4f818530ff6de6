package com.lorrovex.hyxs.utils

import android.content.Context
import com.lorrovex.hyxs.helper.ToastHelper
import ext.isContextAvailable
import h4.W_2
import h4.j_2

/**
 * The callback's return value means "ask again": when it returns true after a denial, the whole
 * request runs once more.
 */
fun Context.requestPermission(vararg permission:String,callback:(permissionGranted:Boolean)->Boolean){
    if(W_2.e(this,permission)){
        callback(true)
        return
    }
    // If the context is unavailable and permission is missing, the callback is never called.
    if(isContextAvailable(this)){
        W_2.m(this).g(permission).h(object : j_2 {
            override fun b(permissions: List<String>, allGranted:Boolean) {
                // When some permissions are granted and others are not, the callback is not called
                // from here.
                if(allGranted){
                    callback(true)
                }
            }

            override fun a(permissions: List<String>, neverAskAgain: Boolean) {
                super.a(permissions, neverAskAgain)
                if(neverAskAgain){
                    ToastHelper.showError("获取当前功能所需权限被永久拒绝授权，请手动授予相关权限")
                    // After a permanent denial the helper activity takes over, and its callback
                    // result decides whether to retry.
                    PermissionHelperActivity.start(this@requestPermission,permissions) {isGranted->
                        val retry=callback(isGranted)
                        if(!isGranted&&retry){
                            this@requestPermission.requestPermission(*permission,callback=callback)
                        }
                    }
                    return
                }
                ToastHelper.showError("获取当前功能所需权限失败")
                if(callback.invoke(false)){
                    this@requestPermission.requestPermission(*permission,callback=callback)
                }
            }

        })
    }
}
