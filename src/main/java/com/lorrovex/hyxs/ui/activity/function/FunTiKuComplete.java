/*
 * Shows the result of a finished quiz from the TiKu list passed as the "ec_data" extra. shouldInit
 * stores the list, initData counts the items whose getXisTrue() equals 1, and three labels show
 * the total, the number correct and the percentage. The submit button only closes the screen.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.widget.TextView;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.TiKu;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.ArrayList;

public class FunTiKuComplete extends BaseActivity {
    private TextView tvDTS;
    private TextView tvZQS;
    private TextView tvZQL;
    private TextView tvSubmit;
    private ArrayList<TiKu> mainList;

    @Override
    protected boolean shouldInit() {
        // The extra is read before delegating to the base check, so mainList is set by the time
        // initData iterates it.
        mainList = getIntent().getParcelableArrayListExtra("ec_data");
        return super.shouldInit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fun_tiku_complete;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    public boolean isRegEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        setTitle("答题完成");

        tvDTS = findViewById(R.id.fun_tiku_complete_dts);
        tvZQS = findViewById(R.id.fun_tiku_complete_zqs);
        tvZQL = findViewById(R.id.fun_tiku_complete_zql);

        tvSubmit = findViewById(R.id.fun_tiku_complete_submit);
        tvSubmit.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        int zqs = 0;
        for (TiKu data : mainList) {
            // Only the value 1 counts as correct; any other value counts as wrong.
            if (data.getXisTrue() == 1) {
                zqs ++;
            }
        }

        tvDTS.setText(mainList.size() + "");
        tvZQS.setText(zqs + "");
        // Both counts become doubles so the division is not integer division: 3 correct of 4 gives
        // 0.75 × 100, shown as "75.00 %". An empty list gives 0.0 / 0.0 = NaN, which is shown as
        // "NaN %".
        tvZQL.setText(String.format("%.2f", Double.valueOf(zqs) / Double.valueOf(mainList.size()) * 100) + " %");
    }
}
