/*
 * Configures an ApiCallHandler for a like (isGood true) or a comment on a dynamic item. Only
 * comments show a loading popup and, on success, get a locally built DynamicComment inserted into
 * the item before its row redraws. Both kinds report the outcome through call.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

import com.blankj.utilcode.util.TimeUtils
import com.lorrovex.hyxs.api.ApiCallHandler
import com.lorrovex.hyxs.databean.DynamicComment
import java.util.UUID

internal class GoodCommentHandler(
    private val isGood: Boolean,
    private val fragment: DynamicFragment,
    private val dataPosition: Int,
    private val call: (isSuccess: Boolean) -> Unit,
    private val comment: String,
    private val bindPosition: Int,
) : (ApiCallHandler<String>) -> Unit {
    override fun invoke(apiRequest: ApiCallHandler<String>) {
        apiRequest.onStart {
            if (!isGood) fragment.showLoadingPopupWithMessage("评论提交中...")
        }
        apiRequest.onSuccess {
            if (!isGood) {
                // An out-of-range dataPosition skips the insert, yet call(true) still runs.
                fragment.adapter.data.getOrNull(dataPosition)?.let { data ->
                    data.commentList.add(
                        0, DynamicComment(
                            content = comment,
                            createdBy = fragment.student.teaName,
                            time = TimeUtils.getNowString(),
                            guid = UUID.randomUUID().toString(),
                            keyf = fragment.student.teaKey,
                        )
                    )
                    // The row is redrawn at bindPosition, which is kept separate from the data
                    // index.
                    fragment.adapter.notifyItemChanged(bindPosition)
                }
            }
            call(true)
        }
        apiRequest.onLoadEnd { errorMessage, _ ->
            apiRequest.onFailed?.invoke(1, errorMessage)
        }
        apiRequest.onFailed { code, msg ->
            fragment.toastError("$code , ${if (isGood) "点赞" else "评论"}失败 , $msg")
            call(false)
        }
        apiRequest.onFinish {
            fragment.dismissLoadingPopup()
        }
    }

}
