/*
 * Inflates ConstraintRootBinding and does nothing more, since initViews is empty and no data is
 * loaded.
 */
package com.lorrovex.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ConstraintRootBinding
import com.lorrovex.hyxs.ui.bases.BaseBindFragment

class EmptyFragment : BaseBindFragment<ConstraintRootBinding>() {

    companion object {

        fun newInstance(): EmptyFragment {
            return EmptyFragment().apply {
                // An empty Bundle, so arguments is non-null for any code that reads it.
                arguments = Bundle()
            }
        }
    }
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintRootBinding {
        return ConstraintRootBinding.inflate(layoutInflater, container, false)
    }

    override fun initViews() {
    }

}
