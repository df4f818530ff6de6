/*
 * Fills an Intent with the selected e-card device and the bound activity's function, under the
 * keys "extra_ecard_device" and "ec_function".
 */
package com.lorrovex.hyxs.ui.fragment

import android.content.Intent
import com.lorrovex.hyxs.databean.ECardDevice

private class ECardIntentExtras(
    private val eCardDevice: ECardDevice,
    private val fragment: ECardLocationFragment
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putExtra("extra_ecard_device", eCardDevice)
        intent.putExtra("ec_function", fragment.baseBindActivity.function)
    }
}
