/*
 * Shows one CodeData as a single line of text. The code travels as a fragment argument: it is read
 * and checked in checkLoginState, and initViews then formats it into the message text.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.MessageTextBinding
import com.lorrovex.hyxs.ui.bases.BaseBindFragment
import com.lorrovex.hyxs.ui.synthesisevaluate.SynthesiseValuateType.CodeData

class SynthesiseValuateCodeFragment : BaseBindFragment<MessageTextBinding>(false) {

    companion object {

        const val ARGS_CODE = "args_code"

        /**
         * Stores the code under ARGS_CODE, the key that checkLoginState reads back.
         */
        fun newInstance(code: CodeData): SynthesiseValuateCodeFragment =
            SynthesiseValuateCodeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_CODE, code)
                }
            }

    }

    private lateinit var code: CodeData

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): MessageTextBinding =
        MessageTextBinding.inflate(inflater, container, false)

    /**
     * A missing argument shows a toast and returns false before the base check runs, so code stays
     * unassigned.
     */
    override fun checkLoginState(): Boolean {
        code = arguments?.getParcelable(ARGS_CODE) ?: run {
            showErrorToast("数据异常")
            return false
        }
        return super.checkLoginState()
    }

    /**
     * Produces text of the form "name (Id: … / Custom: … / Memo: …)", using code as set by
     * checkLoginState.
     */
    override fun initViews() {
        viewBinding.messageText.text = "${code.codeAllName} (Id: ${code.codeAllId} / Custom: ${code.codeCustom} / Memo: ${code.codeMemo})"
    }

}
