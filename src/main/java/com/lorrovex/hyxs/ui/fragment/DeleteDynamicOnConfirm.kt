/*
 * Builds a configurator for a String delete request: it shows a loading popup on start, reports
 * true and reloads on success, and routes load-end results into the failure path, which toasts and
 * reports false; finish dismisses the popup.
 */
package com.lorrovex.hyxs.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.lorrovex.hyxs.api.ApiCallHandler
import kotlinx.coroutines.launch

internal fun ClassDynamicFragment.deleteDynamicOnConfirm(
    call: (Boolean) -> Unit
): (ApiCallHandler<String>) -> Unit = { apiCall ->
    apiCall.onStart { DeleteDynamicShowLoading(this)() }
    apiCall.onSuccess {
        call(true)

        // The reload runs in a coroutine bound to the fragment lifecycle, after the caller has
        // already been told true.
        lifecycleScope.launch {
            deleteDynamicReload(this@deleteDynamicOnConfirm)
        }
    }
    // A load-end result is reported as a failure with code 1
    apiCall.onLoadEnd { msg, _ ->
        apiCall.onFailed?.invoke(1, msg)
    }
    apiCall.onFailed { code, msg ->
        toastError("$code , 删除动态失败 , $msg")
        call(false)
    }
    apiCall.onFinish {
        dismissLoadingPopup()
    }

}
