/*
 * Opens a helper activity that sends the user to the permission settings page through
 * XXPermissions, then reports whether the permissions are now granted. start stores the callback
 * in one static slot and launches the activity with the permission array. onCreate opens the
 * settings page, and onActivityResult invokes the callback with the current grant state and
 * finishes. onDestroy reports false if no result was delivered, then clears the slot. A second
 * start before the first finishes replaces the pending callback.
 */
package com.lorrovex.hyxs.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hjq.permissions.XXPermissions

class PermissionHelperActivity : Activity() {

    private var requestedPermissions:Array<String>? =null
    private var resultDelivered:Boolean=false

    companion object{

        private var pendingCallback:((permissionsGranted:Boolean)->Unit)?=null

        /**
         * If the launch throws, the callback gets false at once and the slot is cleared, so it is
         * not left pending.
         */
        fun start(context: Context,permission:List<String>,manualGranted:(permissionGranted:Boolean)->Unit){
            pendingCallback=manualGranted
            try {
                context.startActivity(Intent(context,PermissionHelperActivity::class.java).apply {
                    putExtra("extra_permissions",permission.toTypedArray())
                })
            }catch (e: Exception){
                e.printStackTrace()
                pendingCallback?.invoke(false)
                pendingCallback=null
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the request started by XXPermissions.startPermissionActivity in onCreate
        if(requestCode== 1025){
            // The grant state is checked afresh and resultCode is ignored. If the user grants in
            // settings and simply returns, the callback still gets true.
            pendingCallback?.invoke(XXPermissions.isGranted(this,*requestedPermissions!!))
            //resultDelivered 是 PermissionHelperActivity 中的一个标志变量，用于跟踪权限请求的结果是否已经被传递给回调函数
            //防止重复调用
            resultDelivered=true
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedPermissions=intent.getStringArrayExtra("extra_permissions")
        XXPermissions.startPermissionActivity(this,*requestedPermissions!!)
    }

    override fun onDestroy() {
        if(!resultDelivered){
            pendingCallback?.invoke(false)
        }
        pendingCallback=null
        super.onDestroy()
    }
}
