/*
 * A no-argument callback that shows DynamicFragment's loading popup with an upload-cover message.
 */
package com.lorrovex.hyxs.ui.fragment.homepage

internal class UploadCoverLoadingAction(private val fragment: DynamicFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoadingPopupWithMessage("上传封面图片中...")
    }
}
