package com.lorrovex.hyxs.ui.fragment

import android.content.Intent
import com.lorrovex.hyxs.databean.ECardDevice

/** Fills the intent that opens the e-card info screen with the device and the current function. */
internal class ECardDeviceIntentInitializer(
    private val eCardDevice:ECardDevice,
    private val fragment: ECardLocationFragment
) : (Intent)->Unit{
    override fun invoke(intent: Intent) {
        intent.run {

            // The device is passed whole under "extra_ecard_device", so ECardDevice must be
            // storable in an Intent.
            putExtra("extra_ecard_device", eCardDevice)
            // The function is read when the intent is built.
            putExtra("ec_function", fragment.baseBindActivity.function)
        }
    }
}
