/*
 * Hosts a record-child screen: the caller fills an intent through buildIntent, shouldInit reads
 * the three parcelable extras back under the same keys, and initView sets the title and places
 * RecordChildSVFragment in the frame. The lateinit fields are assigned only when shouldInit
 * succeeds, so initView and the lazy fragment depend on that check passing first.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import android.content.Intent
import app.binding.FrameContainerBinding2
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import com.lorrovex.hyxs.ui.synthesisevaluate.SynthesiseValuateType.CodeData

class RecordChildSVActivity : BaseBindActivity<FrameContainerBinding2>() {

    companion object {

        const val EXTRA_SV_TYPE = "extra_sv_type"
        const val EXTRA_CODE = "extra_code"
        const val EXTRA_CHILD_CODE = "extra_child_code"

        /**
         * Writes the extras into the given intent in place and returns that same intent, so the
         * keys match those read in shouldInit.
         */
        fun buildIntent(
            intent: Intent,
            svType: SynthesiseValuateType,
            code: CodeData,
            childCode: SvRecordDirectory
        ): Intent = intent.apply {
            putExtra(EXTRA_SV_TYPE, svType)
            putExtra(EXTRA_CODE, code)
            putExtra(EXTRA_CHILD_CODE, childCode)
        }

    }

    private lateinit var svType: SynthesiseValuateType
    private lateinit var code: CodeData
    private lateinit var childCode: SvRecordDirectory
    /**
     * The fragment is built lazily on first use in initView, after shouldInit has assigned the
     * lateinit fields it reads.
     */
    private val contentFragment by lazy {
        RecordChildSVFragment.newInstance(
            svType = svType,
            code = code,
            childCode = childCode
        )
    }

    override fun createViewBinding(): FrameContainerBinding2 = FrameContainerBinding2.inflate(layoutInflater)

    /**
     * If any extra is missing, this shows an error toast and returns false without calling the
     * base check; otherwise it returns the base result.
     */
    override fun shouldInit(): Boolean {
        val svType: SynthesiseValuateType? = intent?.getParcelableExtra(EXTRA_SV_TYPE)
        val code: CodeData? = intent?.getParcelableExtra(EXTRA_CODE)
        val childCode: SvRecordDirectory? = intent?.getParcelableExtra(EXTRA_CHILD_CODE)
        // Fields are only set once all three extras are present
        if (svType != null && code != null && childCode != null) {
            this.svType = svType
            this.code = code
            this.childCode = childCode
            return super.shouldInit()
        }
        showErrorToast("数据异常")
        return false
    }

    override fun initView() {
        setTitle(childCode.codeAllName)
        // The fragment is added only when the frame holds none; a restored instance is kept.
        if (supportFragmentManager.findFragmentById(viewBinding.frame.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(viewBinding.frame.id, contentFragment)
                .commit()
        }
    }

}
