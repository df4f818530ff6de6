/*
 * Fragment whose view is the cloud-drive person layout, inflated through view binding for the base
 * fragment; initViews sets nothing up, so the screen shows only that layout's static content.
 */
package com.lorrovex.hyxs.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrovex.hyxs.databinding.FragmentCloudDrivePersonBinding
import com.lorrovex.hyxs.ui.bases.BaseBindFragment

class CloudDrivePersonFragment : BaseBindFragment<FragmentCloudDrivePersonBinding>() {

    companion object {
        /**
         * Attaches an empty arguments bundle to the new fragment.
         */
        fun newInstance(): CloudDrivePersonFragment {
            val args = Bundle()
            val fragment = CloudDrivePersonFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCloudDrivePersonBinding {
        return FragmentCloudDrivePersonBinding.inflate(layoutInflater, container, false)
    }

    override fun initViews() {
    }
}
