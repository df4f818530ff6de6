/*
 * Collects the settings for a practice session. The grade and subject come from picker dialogs
 * whose lists are fetched from the server on first use and cached in mainNianJi and mainKeMu, and
 * the number of questions is typed in. Submit checks the count and starts FunTiKu with a
 * three-element string array of grade ID, subject ID and count under "ec_data". Grade and subject
 * stay empty strings until chosen, and submit does not require them.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.CodeBS;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.ApiCall;
import com.lorrovex.hyxs.network.ApiOldConstant;
import com.lorrovex.hyxs.ui.bases.BaseActivity;
import com.lorrovex.hyxs.ui.dialog.CodeBsDialog;

import java.util.ArrayList;

import kotlin.Unit;

public class FunTiKuMain extends BaseActivity implements View.OnClickListener {

    private final int idNianji = R.id.fun_tiku_main_nianji;
    private final int idKemu = R.id.fun_tiku_main_kemu;
    private final int idSub = R.id.fun_tiku_main_submit;

    private View vNianJi, vKeMu, vSub;
    private EditText etNum;
    private TextView tvKeMu, tvNianJi;

    /**
     * These values are also sent to the server as the list type, so 1 requests grades and 2
     * requests subjects.
     */
    private final int TYPE_NIANJI = 1;
    private final int TYPE_KEMU = 2;

    private ArrayList<CodeBS> mainNianJi, mainKeMu;

    private String strNianji = "";
    private String strKeMu = "";

    @Override
    protected void initView() {
        setTitle(getFunction().getModuleTitle());
        vNianJi = findViewById(R.id.fun_tiku_main_nianji);
        vKeMu = findViewById(R.id.fun_tiku_main_kemu);
        vSub = findViewById(R.id.fun_tiku_main_submit);

        tvKeMu = findViewById(R.id.fun_tiku_main_kemu_display);
        tvNianJi = findViewById(R.id.fun_tiku_main_nianji_display);
        etNum = findViewById(R.id.fun_tiku_main_num_display);

        vNianJi.setOnClickListener(this);
        vKeMu.setOnClickListener(this);
        vSub.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    public boolean isRegEventBus() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A cached list opens the dialog at once; otherwise the list is fetched and the dialog
        // opens from the success callback.
        if (id == idNianji) {
            if (mainNianJi != null)
                showBS(TYPE_NIANJI);
            else
                getData(TYPE_NIANJI);
        } else if (id == idKemu) {
            if (mainKeMu != null)
                showBS(TYPE_KEMU);
            else
                getData(TYPE_KEMU);
        } else if (id == idSub) {
            String temp = etNum.getText().toString();
            // Rejects empty input and counts below 1; the typed string is passed on unchanged.
            if ("".equals(temp) || (Integer.valueOf(temp) < 1)) {
                toastInfo("请输入大于0的题库数量...");
                return;
            }

            Intent intent = new Intent(this, FunTiKu.class);
            intent.putExtra("ec_data", new String[]{strNianji, strKeMu, temp});
            startActivity(intent);
        }
    }

    private void getData(final int type) {
        showLoadingPopup();

        // The data payload is turned back into a string with toString and parsed by Gson into
        // CodeBS items; onFinish closes the loading popup after both success and failure.
        ApiRequester.getInstance().postRequest("http://203.0.113.10:9166/GetClassORkm.ashx", ApiRequester.assembleParams(ApiOldConstant.GetClassORkmParam, type + ""), new ApiCall<JsonData>(JsonData.class) {
            @Override
            public void onSuccess(int code, String message, JsonData jsondata) {
                if (type == 1) {
                    mainNianJi = new Gson().fromJson(jsondata.getData().toString(), new TypeToken<ArrayList<CodeBS>>() {
                    }.getType());
                } else if (type == 2) {
                    mainKeMu = new Gson().fromJson(jsondata.getData().toString(), new TypeToken<ArrayList<CodeBS>>() {
                    }.getType());
                } else {
                    // An unknown type is reported as a failure with the server message, and showBS
                    // then opens nothing for it.
                    onFailure(-1, new Exception(jsondata.getMessage()));
                }

                showBS(type);
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                toastError(throwable.getMessage());
            }

            @Override
            public void onFinish() {
                dismissLoadingPopup();
            }
        });
    }

    private void showBS(int type) {
        if (type == TYPE_NIANJI) {
            // The dialog callback is a Kotlin function and so returns Unit; the chosen item's
            // display name fills the label, and its ID is kept for submit.
            new CodeBsDialog(getActivity()).show("请选择年级", mainNianJi, (index, data) -> {
                tvNianJi.setText(data.getCodeAllName());
                strNianji = data.getCodeALLID();
                return Unit.INSTANCE;
            });
        } else if (type == TYPE_KEMU) {
            new CodeBsDialog(getActivity()).show("请选择科目", mainKeMu, (index, data) -> {
                tvKeMu.setText(data.getCodeAllName());
                strKeMu = data.getCodeALLID();
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fun_tiku_main;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

}
