/*
 * Shows a four-stage progress view for a bank payment, with the stage taken from the integer extra
 * "ec_data". initView binds the connector lines, icons, message text and back button. initData
 * then reads the stage and calls showStage, which sets the message and switches three groups of
 * connectors and icons between the accent colour with an ok icon and the widget colour with a
 * default icon. The stages are cumulative: stage 2 lights the first group, stage 3 the first two,
 * and stage 4 all three.
 */
package com.lorrovex.hyxs.ui.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

public class BankPaymentResultActivity extends BaseActivity {
    /**
     * The five lines form three groups, each tied to one icon: first and second lines, third and
     * fourth lines, and lastLine alone.
     */
    private TextView firstLine, secondLine, thirdLine, fourthLine, lastLine;
    private ImageView firstIcon, secondIcon, lastIcon;
    private TextView messageView, backButton;

    /**
     * Toggles the final connector and icon; stage 4 is the only stage that passes true.
     */
    private void setLastStepState(boolean on) {
        if (on) {
            lastLine.setBackgroundColor(getResources().getColor(R.color.common_accent_color));
            lastIcon.setImageResource(R.drawable.select_ok);
        } else {
            lastLine.setBackgroundColor(getResources().getColor(R.color.common_widget_color));
            lastIcon.setImageResource(R.drawable.select_default);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void showStage(int step) {
        // Only values 1 to 4 are handled; any other value, such as 0 or 5, leaves the text and
        // indicators as the layout set them.
        switch (step) {
            case 1: // 下单成功
                messageView.setText("订单提交成功，等待支付");
                setFirstStepsState(false);
                setSecondStepsState(false);
                setLastStepState(false);
                break;

            case 2: // 支付成功
                messageView.setText("支付成功，等待银行处理");
                setFirstStepsState(true);
                setSecondStepsState(false);
                setLastStepState(false);
                break;

            case 3: // 银行处理成功
                messageView.setText("银行处理成功，等待同步");
                setFirstStepsState(true);
                setSecondStepsState(true);
                setLastStepState(false);
                break;

            case 4: // 同步成功
                messageView.setText("同步成功，缴费到账");
                setFirstStepsState(true);
                setSecondStepsState(true);
                setLastStepState(true);
                break;
        }
    }

    private void setFirstStepsState(boolean on) {
        if (on) {
            firstLine.setBackgroundColor(getResources().getColor(R.color.common_accent_color));
            secondLine.setBackgroundColor(getResources().getColor(R.color.common_accent_color));
            firstIcon.setImageResource(R.drawable.select_ok);
        } else {
            firstLine.setBackgroundColor(getResources().getColor(R.color.common_widget_color));
            secondLine.setBackgroundColor(getResources().getColor(R.color.common_widget_color));
            firstIcon.setImageResource(R.drawable.select_default);
        }
    }

    private void setSecondStepsState(boolean on) {
        if (on) {
            thirdLine.setBackgroundColor(getResources().getColor(R.color.common_accent_color));
            fourthLine.setBackgroundColor(getResources().getColor(R.color.common_accent_color));
            secondIcon.setImageResource(R.drawable.select_ok);
        } else {
            thirdLine.setBackgroundColor(getResources().getColor(R.color.common_widget_color));
            fourthLine.setBackgroundColor(getResources().getColor(R.color.common_widget_color));
            secondIcon.setImageResource(R.drawable.select_default);
        }
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    public void initData() {
        // 当前进度值，1～4
        int step = getIntent().getIntExtra("ec_data", -1);
        // -1 is the default when the extra is absent, so a missing extra shows a toast and skips
        // showStage; other out-of-range values still reach showStage.
        if (step == -1) {
            showInfoToast("进度数据异常...");
            return;
        }

        // showStage uses the views bound in initView, so those fields must already be set when
        // this runs.
        showStage(step);
    }

    @Override
    public void initView() {
        // The title bar's left view is hidden, which leaves backButton, which only finishes the
        // activity, as the on-screen way out.
        getTitleBar().getLeftView().setVisibility(View.INVISIBLE);
        setTitle("支付结果");

        firstLine = findViewById(R.id.bank_payment_result_firstLine);
        secondLine = findViewById(R.id.bank_payment_result_secondLine);
        thirdLine = findViewById(R.id.bank_payment_result_thirdLine);
        fourthLine = findViewById(R.id.bank_payment_result_fourthLine);
        lastLine = findViewById(R.id.bank_payment_result_lastLine);
        firstIcon = findViewById(R.id.bank_payment_result_firstIcon);
        secondIcon = findViewById(R.id.bank_payment_result_secondIcon);
        lastIcon = findViewById(R.id.bank_payment_result_lastIcon);
        messageView = findViewById(R.id.bank_payment_result_textMessage);
        backButton = findViewById(R.id.bank_payment_result_backButton);

        backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_payment_result;
    }
}
