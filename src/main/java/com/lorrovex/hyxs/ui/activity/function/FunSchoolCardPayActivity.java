/*
 * Confirm-payment screen for a school card top-up, driven by the PrePayResponse passed as ec_data.
 * initData loads the captcha image from that order info into the captcha view. The send-code
 * button checks the captcha and phone inputs, copies the order fields and inputs into a send
 * request, then tells the user this top-up method is not supported. A captcha tap builds a
 * change-code request from the same order info and shows the same notice; the submit button only
 * prompts for missing input.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.PayBean;
import com.lorrovex.hyxs.helper.ToastHelper;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

public class FunSchoolCardPayActivity extends BaseActivity {

    private TextView submitButton;
    private TextView sendCodeButton;

    private ImageView captchaView;
    private EditText imageCodeInput;
    private EditText phoneInput;
    private EditText smsCodeInput;
    private PayBean.PrePayResponse prePayInfo;

    private final boolean counting = false;
    /**
     * Sleeps between steps, so it must run off the UI thread; every button change is posted
     * through runOnUiThread.
     */
    private final Runnable countdownTask = new Runnable() {

        private void disableSendButton() {
            sendCodeButton.setEnabled(false);
        }

        private void showCountdown(int seconds) {
            sendCodeButton.setText("请等待" + seconds + "秒");
        }

        private void resetSendButton() {
            sendCodeButton.setText("发送短信验证码");
            sendCodeButton.setEnabled(true);
        }

        @Override
        public void run() {
            runOnUiThread(this::disableSendButton);
            // Counts 60, 59 down to 1 at one-second steps, so the button is disabled for about a
            // minute; an interrupted sleep is caught and the loop goes on.
            for (int i = 60; i > 0; i--) {
                try {
                    int seconds = i;
                    runOnUiThread(() -> showCountdown(seconds));
                    Thread.sleep(1000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            runOnUiThread(this::resetSendButton);
        }
    };

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        prePayInfo = intent.getParcelableExtra("ec_data");
        // Without the order info no captcha is loaded and the screen stays empty.
        if (prePayInfo == null) {
            showErrorToast("数据异常");
            return;
        }
        Glide.with(this)
                .load(prePayInfo.getImageCodeUrl())
                .into(captchaView);
    }

    @Override
    protected void initView() {
        setTitle("确认支付");
        captchaView = (ImageView) findViewById(R.id.img_captcha);
        imageCodeInput = (EditText) findViewById(R.id.v_input_captcha);
        phoneInput = (EditText) findViewById(R.id.v_input_phone);
        smsCodeInput = (EditText) findViewById(R.id.v_input_sms_code);
        sendCodeButton = (TextView) findViewById(R.id.btn_send_code);
        submitButton = (TextView) findViewById(R.id.btn_submit);
        captchaView.setOnClickListener(this::onCaptchaClick);
        sendCodeButton.setOnClickListener(this::onSendCodeClick);
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_school_card;
    }

    private void onCaptchaClick(View view) {
        requestCodeChange();
    }

    private void onSendCodeClick(View view) {
        submitPayment();
    }

    private void onSubmitClick(View view) {
        verifySmsAndPay();
    }

    private void submitPayment() {
        String imageCode = imageCodeInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        // Inputs are trimmed first, so whitespace-only captcha or phone counts as empty and stops
        // the request.
        if (StringUtils.isEmpty(imageCode) || StringUtils.isEmpty(phone)) {
            showInfoToast("请输入图片验证码和手机后四位获取短信验证码");
            return;
        }
        // The loading popup is shown here and dismissed once the notice below is shown.
        showLoadingPopupWithText("发送中...");
        // Carries the cookies, form id, order number, token and the other order fields from the
        // pre-pay response together with the two inputs.
        PayBean.Send request = new PayBean.Send();
        request.setCookies(prePayInfo.getCookies());
        request.setFormId(prePayInfo.getFormId());
        request.setMerchantName(prePayInfo.getMerchantName());
        request.setOrderDate(prePayInfo.getOrderDate());
        request.setOrderTime(prePayInfo.getOrderTime());
        request.setOrderNo(prePayInfo.getOrderNo());
        request.setTokenTmp(prePayInfo.getTokenTmp());
        request.setPayTypeTmp(prePayInfo.getPayTypeTmp());
        request.setStudent(prePayInfo.getStudent());
        request.setPhone(phone);
        request.setImageCode(imageCode);
        ToastHelper.showInfo("当前暂不支持此方法充值！");
        dismissLoadingPopup();
    }

    private void verifySmsAndPay() {
        String imageCode = imageCodeInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        String smsCode = smsCodeInput.getText().toString().trim();
        // With both captcha and phone filled the user is asked for the SMS code; if either is
        // empty they are told to fill both to get one.
        if (!StringUtils.isEmpty(imageCode) && !StringUtils.isEmpty(phone)) {
            showInfoToast("请先获取并输入短信验证码");
            return;
        }
        showInfoToast("请输入图片验证码和手机后四位获取短信验证码");
    }

    private void requestCodeChange() {
        // Tapping the captcha before any order info is set does nothing.
        if (prePayInfo == null) return;
        PayBean.ChangeCode request = new PayBean.ChangeCode(
                prePayInfo.getCookies(),
                prePayInfo.getUrl(),
                prePayInfo.getOrderNo());
        ToastHelper.showInfo("当前暂不支持此方法充值！");
    }
}
