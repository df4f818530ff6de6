/*
 * Displays the name, ids, custom value and memo of a SynthesiseValuateType.CodeData received
 * through the fragment arguments. newInstance stores it as a Parcelable, checkLoginState reads it
 * back into code, and initViews formats it into tvType.
 */
package com.lorrovex.hyxs.ui.synthesisevaluate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrovex.hyxs.databinding.FragmentUnknownSVBinding
import com.lorrovex.hyxs.ui.bases.BaseBindFragment

class UnknownSVFragment : BaseBindFragment<FragmentUnknownSVBinding>(false) {

    companion object {
        private const val ARGS_CODE = "args_code"

        fun newInstance(code: SynthesiseValuateType.CodeData) = UnknownSVFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGS_CODE, code)
            }
        }
    }

    private lateinit var code: SynthesiseValuateType.CodeData

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentUnknownSVBinding.inflate(inflater, container, false)

    /**
     * A missing argument shows an error toast and returns false without calling the base check.
     */
    override fun checkLoginState(): Boolean = if (null != arguments?.getParcelable<SynthesiseValuateType.CodeData>(ARGS_CODE)?.also {
            code = it
        }) super.checkLoginState() else (toastError("数据异常").let { false })

    override fun initViews() {
        // Reads code, which throws if checkLoginState never set it.
        viewBinding.tvType.text = "${code.codeAllName} (Id: ${code.codeAllId} / Custom: ${code.codeCustom} / Memo: ${code.codeMemo})"
    }

}
