/*
 * Runs a camera barcode scan and returns the first decoded text that passes a check chosen by the
 * caller's scan type. A caller puts a ScanType into its launch Intent through start. onCreate
 * reads it back and labels the viewfinder, or shows an error and finishes when it is absent.
 * Analysis keeps running after each hit, so onScanResultCallback pauses it and checks the text. It
 * then either resumes scanning, or beeps, returns the text under EXTRA_DATA with RESULT_OK and
 * finishes.
 */
package com.lorrovex.hyxs.ui.activity.function

import com.king.camera.scan.analyze.Analyzer
import android.content.Intent
import android.os.Bundle
import com.google.zxing.Result as BarcodeResult
import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.ToastHelper
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.view.viewfinderview.ViewfinderView
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.king.camera.scan.manager.BeepManager

/**
 * 电子校牌：扫码获取IMEI码或卡号条码
 *
 */
class ECardScanImeiActivity : BarcodeCameraScanActivity() {
    /**
     * Beep and vibration feedback, switched on in initCameraScan and closed in onDestroy.
     */
    private val helper by lazy { BeepManager(this) }
    /**
     * Assigned only in onCreate when the extra holds a ScanType; when the extra is missing the
     * activity finishes instead.
     */
    private lateinit var scanType: ScanType

    override fun createAnalyzer(): Analyzer<BarcodeResult> {
        // Decoding uses the default hints and only a framing area set by the 0.8 ratio with zero
        // vertical and horizontal offset, not the full frame.
        val config = DecodeConfig().apply {
            setHints(DecodeFormatManager.DEFAULT_HINTS)
            setFullAreaScan(false)
            setAreaRectRatio(0.8f)
            setAreaRectVerticalOffset(0)
            setAreaRectHorizontalOffset(0)
        }
        return MultiFormatAnalyzer(config)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_e_card_scan_imei
    }

    override fun initCameraScan(cameraScan: CameraScan<BarcodeResult>) {
        super.initCameraScan(cameraScan)
        // Analysis is not stopped automatically after a result, so onScanResultCallback pauses and
        // resumes it itself.
        cameraScan.setAutoStopAnalyze(false)
        helper.setPlayBeep(true)
        helper.setVibrate(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val st = intent?.getSerializableExtra(EXTRA_SCAN_TYPE)
        if (st != null && st is ScanType) {
            scanType = st
            findViewById<ViewfinderView>(R.id.viewfinderView)
                .setLabelText(
                    "请扫描电子校牌" + when (scanType) {
                        ScanType.IMEI -> "IMEI码"
                        ScanType.IC_CARD -> "卡号条码"
                    }
                )
        } else {
            ToastHelper.showError("未知扫码类型")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        helper.close()
    }

    override fun onScanResultCallback(result: AnalyzeResult<BarcodeResult>) {
        // Every rejecting branch below turns analysis back on before returning; only an accepted
        // result leaves it off and finishes.
        cameraScan.setAnalyzeImage(false)//暂停扫码
        val resultText = result.result.text
        when (scanType) {
            //校验IMEI码是否符合标准
            ScanType.IMEI -> {
                // An IMEI needs at least 15 characters, the prefix 86 and text that parses as a
                // Long; for example, 860000000000001 passes, while 8600 fails on length and
                // 350000000000001 fails on prefix.
                if (resultText.length < 15) {
                    cameraScan.setAnalyzeImage(true)//重新进入扫码模式
                    return
                }
                if (resultText.take(2) != "86" || !resultText.isNumber()) {
                    cameraScan.setAnalyzeImage(true)//重新进入扫码模式
                    return
                }
            }
            //校验卡片扫描结果
            ScanType.IC_CARD -> {
                // A card number may have at most 10 characters and must parse as a Long; for
                // example, 0012345678 passes and 12345678901 fails on length.
                if (resultText.length > 10 || !resultText.isNumber()) {
                    cameraScan.setAnalyzeImage(true)//重新进入扫码模式
                    return
                }
            }
        }
        helper.playBeepSoundAndVibrate()
        setResult(RESULT_OK, Intent().putExtra(EXTRA_DATA, resultText))
        finish()
    }

    /**
     * Accepts whatever toLongOrNull parses, which includes a leading sign such as -12, and rejects
     * digits beyond the Long range.
     */
    private fun String.isNumber(): Boolean {
        return this.toLongOrNull() != null
    }

    enum class ScanType {
        IMEI,
        IC_CARD
    }

    companion object {
        const val EXTRA_DATA = "extra_data"
        private const val EXTRA_SCAN_TYPE = "extra_scan_type"

        /**
         * Only writes the scan type into an Intent that the caller launches itself; the scanned
         * text comes back under EXTRA_DATA.
         */
        fun start(intent: Intent, scanType: ScanType) {
            intent.putExtra(EXTRA_SCAN_TYPE, scanType)
        }
    }
}
