/*
 * Shows a settings screen for one device passed in the launching intent: a switch updates the
 * device's close-reminder setting on the server, and two clickable areas open other device
 * screens. The device is read once in shouldInit and stored in a field that every handler reads.
 * Both navigation handlers share putDeviceExtras, so each opened screen gets the same function and
 * device as this one.
 */
package com.lorrovex.hyxs.ui.activity.function

import android.content.Intent
import android.view.View
import android.widget.CompoundButton

import androidx.lifecycle.lifecycleScope

import com.lorrovex.hyxs.api.ECardApi
import com.lorrovex.hyxs.api.apiRequest
import com.lorrovex.hyxs.databean.ECardDevice
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import app.binding.SwitchItemBinding

class ECardSettingActivity : BaseBindActivity<SwitchItemBinding>() {

    private lateinit var eCardDevice : ECardDevice

    override fun createViewBinding() = SwitchItemBinding.inflate(layoutInflater)

    override fun shouldInit(): Boolean {
        // When the device extra is missing, an error toast is shown and false is returned before
        // the base check runs.
        eCardDevice = intent?.getParcelableExtra<ECardDevice>("extra_ecard_device") ?: run {
            showErrorToast("数据异常")
            return false
        }
        return super.shouldInit()
    }

    override fun initView() {
        setTitle("校牌设置")
        setupRemindSwitch()
        setupFenceButton()
        setupDndButton()
    }

    /**
     * Adds the inherited function and this device to the outgoing intent, so the opened screen
     * receives the same context as this one.
     */
    private fun putDeviceExtras(intent: Intent): Intent {
        return intent.apply {
            putExtra("ec_function", function)
            putExtra("extra_ecard_device", eCardDevice)
        }
    }

    private fun setupDndButton() {
        // The content area opens ECardDndActivity and the root view opens ECardFenceActivity.
        viewBinding.llContent.setOnClickListener(::onDndClicked)
    }

    private fun onDndClicked(view: View) {
        startActivity(ECardDndActivity::class) {
            putDeviceExtras(this)
        }
    }

    private fun setupFenceButton() {
        viewBinding.llRootView.setOnClickListener(::onFenceClicked)
    }

    private fun onFenceClicked(view: View) {
        startActivity(ECardFenceActivity::class) {
            putDeviceExtras(this)
        }
    }

    private fun setupRemindSwitch() {
        viewBinding.btnSwitch.apply {
            // The switch reads as on only when remindWhenClose is exactly "1"; it is
            // set before the listener is attached, so the initial state does not submit a request.
            isChecked = eCardDevice.remindWhenClose == "1"
            setOnCheckedChangeListener(::onRemindChanged)
        }
    }

    private fun onRemindChanged(button: CompoundButton, isOpen: Boolean) {
        submitRemindSetting(isOpen)
    }

    private fun submitRemindSetting(isOpen: Boolean) {
        // Sends key "open_close_alert" for this IMEI with the student relKey and function key;
        // turning the switch on sends "1", turning it off sends "0".
        lifecycleScope.apiRequest<String>(
            ECardApi.getCardSettingRequest(),
            student.relKey,
            function.functionKey,
            eCardDevice.imei,
            "open_close_alert",
            if (isOpen) "1" else "0"
        ) {
            onStart { showLoadingPopup() }
            onParams {
                showMessage(parseMessage(it))
                // RESULT_OK tells the calling screen that a setting request went through.
                setResult(RESULT_OK)
            }
            onSuccess { message, _ ->
                // failures are reported through the error callback with code 1
                onError?.invoke(1, message)
            }
            onError { code, error ->
                showErrorWithCode(code, error)
            }
            // Hides the loading popup that was opened in onStart.
            onFinally {
                dismissLoadingPopup()
            }
        }
    }

}
