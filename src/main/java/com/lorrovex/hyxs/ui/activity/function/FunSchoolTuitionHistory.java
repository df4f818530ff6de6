/*
 * Shows the signed-in student's tuition payment orders as a list and opens a receipt screen for
 * paid ones. initView builds the RecyclerView with an adapter that starts empty and shows an
 * empty-state layout; initData then posts the student's relation key, parses the returned JSON
 * array into SchoolTuitionHistory items and hands them to the adapter. The adapter binds each row,
 * colours it by payment state, and acts as its own item-click listener. A click on an unpaid row
 * only shows a toast. A click on any other row sends the whole item as the "ec_data" extra to
 * FunSchoolTuitionHistoryDetail.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.TxcA;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.databean.SchoolTuitionHistory;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.helper.ImageCameraHelper;
import com.lorrovex.hyxs.helper.ToastHelper;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.ApiCall;
import com.lorrovex.hyxs.network.ApiOldConstant;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.List;

public class FunSchoolTuitionHistory extends BaseActivity {
    RecyclerView rvMain;

    private TuitionHistoryAdapter historyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fun_school_tuition_history;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        setTitle("缴费历史");

        rvMain = findViewById(R.id.rv_main);
        rvMain.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with null data so the empty view shows until the request completes;
        // it gets the Activity because, as a static nested class, it has no outer reference for
        // starting screens.
        historyAdapter = new TuitionHistoryAdapter(null, getActivity());
        rvMain.setAdapter(historyAdapter);
        historyAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected void initData() {
        // The loading view is cleared only in onFinish, which covers success, server error codes
        // and failures alike.
        showLoadingView();
        ApiRequester.getInstance().postRequest("http://203.0.113.10:9166/GetMyTuitionOrder.ashx",
                ApiRequester.assembleParams(ApiOldConstant.GetMyTuitionOrderParam, getStudent().getRelKey()), new ApiCall<JsonData>(JsonData.class) {
                    @Override
                    public void onSuccess(int code, String message, JsonData json) {
                        // Any non-zero code leaves the list untouched with no message, so the
                        // empty view stays visible.
                        if (code == 0) {
                            Gson gson = new Gson();
                            // The data payload is turned back into a JSON string and parsed with a
                            // TypeToken, since Gson cannot infer the element type of a generic
                            // List from a Class object.
                            List<SchoolTuitionHistory> states = gson.fromJson(json.getData().toString(), new TypeToken<List<SchoolTuitionHistory>>(){}.getType());
                            // setNewData replaces the whole list rather than appending, so calling
                            // initData again reloads instead of duplicating rows.
                            historyAdapter.setNewData(states);
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e) {
                        toastError(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        hideStateViews();
                    }
                });
    }

    private static class TuitionHistoryAdapter extends BaseQuickAdapter<SchoolTuitionHistory, BaseViewHolder> implements OnItemClickListener {
        /**
         * State values are compared as strings; only an exact match with NOT_PAY counts as unpaid,
         * so a null or unknown state is shown and handled as paid.
         */
        private static final String NOT_PAY = "1";
        private static final String HAVE_PAY = "2";

        private final Activity activity;

        public TuitionHistoryAdapter(List<SchoolTuitionHistory> data, Activity context) {
            super(R.layout.item_school_tuition_history, data);
            activity = context;
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, SchoolTuitionHistory item) {
            helper.setText(R.id.tv_pay_state, item.getStateText())
                    .setText(R.id.tv_fee_name, item.getFeeName())
                    .setText(R.id.tv_free_title, item.getFreeTitle())
                    .setText(R.id.tv_free_detail, item.getFreeDetail())
                    .setText(R.id.tv_amount, item.getAmount());

            // Both branches set the pay-time text, the state colour and the tag visibility because
            // rows are recycled; a branch that skipped one would keep the previous row's look.
            if (NOT_PAY.equals(item.getState())) {
                helper.setText(R.id.tv_pay_time, "支付时间：暂未支付")
                        .setTextColor(R.id.tv_pay_state, TxcA.getContext().getResources().getColor(R.color.orange_deep));
                helper.getView(R.id.iv_not_pay_tag).setVisibility(View.VISIBLE);
            } else {
                helper.setText(R.id.tv_pay_time, "支付时间：" + item.getPayTime())
                        .setTextColor(R.id.tv_pay_state, TxcA.getContext().getResources().getColor(R.color.green_light));
                helper.getView(R.id.iv_not_pay_tag).setVisibility(View.GONE);
            }

            GlideHelper.loadPicture(item.getImage(), helper.getView(R.id.iv_image), GlideHelper.LoadType.ROUNDED, -1);
            helper.getView(R.id.iv_image).setOnClickListener(v -> ImageCameraHelper.showImage((androidx.lifecycle.LifecycleOwner) activity, item.getImage()));
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            SchoolTuitionHistory data = (SchoolTuitionHistory) adapter.getData().get(position);
            if (NOT_PAY.equals(data.getState())) {
                ToastHelper.info("该笔缴费未成功支付，不能查看缴费回执。");
            } else {
                Intent intent = new Intent(activity, FunSchoolTuitionHistoryDetail.class);
                // The detail screen reads this extra with getParcelableExtra under the same key,
                // so the key and the Parcelable item type must stay in step.
                intent.putExtra("ec_data", data);
                activity.startActivity(intent);
            }
        }
    }

    public boolean isRegEventBus() {
        return false;
    }
}
