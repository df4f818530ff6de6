/*
 * Shows a QR code for the download link and lets the user share a fixed text message containing
 * that link. initData first makes sure the resource file exists. It then has QrCodeHelper write a
 * 512×512 code with a logo into that file and decodes the file back into the icon view. Tapping
 * the label opens ShareDialog with the share text.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.graphics.BitmapFactory
import android.view.View
import android.widget.Toast
import app.binding.IconTextBinding
import com.blankj.utilcode.util.FileUtils
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.ApkFileHelper
import com.lorrovex.hyxs.helper.QrCodeHelper
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.dialog.ShareDialog

class ShareActivity : BaseBindActivity<IconTextBinding>() {

    override fun createViewBinding() = IconTextBinding.inflate(layoutInflater)

    override fun initView() {
        setTitle("分享下载")
    }

    override fun initData() {
        viewBinding.labelView.setOnClickListener { view -> showShareDialog(this@ShareActivity, view) }
        val qrString = "http://download.example"
        val qrFile = ApkFileHelper.getResourceFile(context, "ShareQR.png")
        // Creates the target file if needed before saveQrCode writes into it.
        FileUtils.createOrExistsFile(qrFile)
        val logo = BitmapFactory.decodeResource(resources, R.drawable.shape_button_1)
        // The file is decoded and shown only when saveQrCode returns true. Otherwise a toast
        // reports the failure and the icon is left as it was.
        val generate = QrCodeHelper.saveQrCode(qrString, 512, 512, logo, qrFile)
        if (generate) {
            val shareBitmap = BitmapFactory.decodeFile(qrFile.absolutePath)
            viewBinding.iconView.setImageBitmap(shareBitmap)
        } else {
            Toast.makeText(this, "生成二维码失败", Toast.LENGTH_LONG).show()
        }
    }

    private fun showShareDialog(activity: ShareActivity, view: View) {
        val shareText = "最佳孩子成长陪伴，智学堂(家长端)\nApp下载地址：http://download.example\n速速点开下载吧"
        // The dialog is built from the activity property of the passed-in ShareActivity.
        ShareDialog(activity.activity)
            .setShareText(shareText)
            .show()
    }
}
