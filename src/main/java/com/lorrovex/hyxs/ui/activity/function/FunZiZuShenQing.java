/*
 * Shows the user's aid applications in a paged list and lets the user start a new one. Five
 * buttons each open FunZiZuShenQingContent in add mode with a type number from 1 to 5, and a
 * RESULT_OK return reloads the list from page 0. Pages of five come from one endpoint, and
 * pageIndex is the cursor shared by initData, load-more and the failure rollback. Tapping a row
 * reopens the same content screen in view mode for that request. Each row's print button asks the
 * server for print data about that request.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import java.util.Objects;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.ZiZuShenQinList;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FunZiZuShenQing extends BaseActivity {
    private View btnAddType1;
    private View btnAddType2;
    private View btnAddType3;
    private View btnAddType4;
    private View btnAddType5;
    private RecyclerView recyclerView;
    private ZiZuShenQingAdapter adapter;

    /**
     * Request code used for the add-form activities; onActivityResult reads it as this.requestCode
     * because its own parameter has the same name.
     */
    private final int requestCode = 1033;

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ZiZuShenQinList item = (ZiZuShenQinList) adapter.getData().get(position);
        Intent intent = new Intent(this, FunZiZuShenQingContent.class);
        // false selects view mode; the request type and key identify which application to show.
        intent.putExtra("com.lorrovex.hyxs.Activity.FunActivity@Fun", false);
        intent.putExtra("com.lorrovex.hyxs.Activity.FunActivity@See_Type", item.getRequestType());
        intent.putExtra("com.lorrovex.hyxs.Activity.FunActivity@See_Key", item.getRequestKey());
        // Uses plain startActivity, so coming back from viewing does not trigger a reload.
        startActivity(intent);
    }

    private void loadNextPage() {
        pageIndex += 1;
        initData();
    }

    private void onApplyClick(View view) {
        Intent intent = new Intent(this, FunZiZuShenQingContent.class);
        // Button ids map to form types in order, image0 to 1 through image4 to 5; for example,
        // tapping image2 opens the form with Add=3. Any other id does nothing.
        switch (view.getId()) {
            case R.id.image0:
                intent.putExtra("com.lorrovex.hyxs.Activity.FunActivity@Fun", true);
                intent.putExtra("com.lorrovex.hyxs.Activity.FunActivity@Add", 1);
                // Started for a result so that a form returning RESULT_OK refreshes the list.
                startActivityForResult(intent, requestCode);
                break;

            case R.id.image1:
                intent.putExtra("com.lorrovex.hyxs.Activity.FunActivity@Fun", true);
                intent.putExtra("com.lorrovex.hyxs.Activity.FunActivity@Add", 2);
                startActivityForResult(intent, requestCode);
                break;

            case R.id.image2:
                intent.putExtra("com.lorrovex.hyxs.Activity.FunActivity@Fun", true);
                intent.putExtra("com.lorrovex.hyxs.Activity.FunActivity@Add", 3);
                startActivityForResult(intent, requestCode);
                break;

            case R.id.image3:
                intent.putExtra("com.lorrovex.hyxs.Activity.FunActivity@Fun", true);
                intent.putExtra("com.lorrovex.hyxs.Activity.FunActivity@Add", 4);
                startActivityForResult(intent, requestCode);
                break;

            case R.id.image4:
                intent.putExtra("com.lorrovex.hyxs.Activity.FunActivity@Fun", true);
                intent.putExtra("com.lorrovex.hyxs.Activity.FunActivity@Add", 5);
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    /**
     * Zero-based page cursor; 0 means a full reload that replaces the adapter data.
     */
    private int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_zizu_shenqing;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    protected void initData() {
        // The full-screen loading view appears only for the first page, so a load-more keeps the
        // list visible.
        if (pageIndex == 0) {
            showLoadingView();
        }

        // 获取我的申请单列表
        ApiRequester.getInstance().postRequest(
                "https://api.campus-app.example/GetSupports.ashx",
                ApiRequester.assembleParams(NetworkParams.queryFields,
                        "0", getUserData().getRelKey(), "", "", "", "", "", pageIndex, "5"
                ),
                new JsonResponseCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(int code, String msg, JSONObject object) {
                        // Hidden in both outcomes so the loading view from the first page does not
                        // stay up.
                        hideStateViews();
                        // Code 0 carries a page of data and code 1 means there are no more pages.
                        // Any other code shows the server's message without touching paging state.
                        if (code == 0) {
                            Gson gson = new Gson();
                            List<ZiZuShenQinList> datas = gson.fromJson(
                                    object.optString("data"),
                                    new TypeToken<List<ZiZuShenQinList>>() {
                                    }.getType()
                            );

                            // Page 0 replaces the list, so a reload after a new application drops
                            // the old rows; later pages append.
                            if (pageIndex == 0) {
                                adapter.setNewData(datas);
                            } else {
                                adapter.addData(datas);
                            }

                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else if (code == 1) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            showErrorToast(object.optString("message"));
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable e) {
                        hideStateViews();
                        // Rolling back lets the next load-more request the same page again; for
                        // example, if page 2 fails, pageIndex becomes 1 and the retry asks for 2.
                        if (pageIndex > 0) {
                            pageIndex -= 1;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        showErrorToast(e.getMessage());
                    }
                });
    }

    @Override
    protected void initView() {
        setTitle(getFunction3().getModuleTitle());
        btnAddType1 = findViewById(R.id.image0);
        btnAddType2 = findViewById(R.id.image1);
        btnAddType3 = findViewById(R.id.image2);
        btnAddType4 = findViewById(R.id.image3);
        btnAddType5 = findViewById(R.id.image4);

        // One listener serves all five buttons; onApplyClick tells them apart by view id.
        View.OnClickListener clickListener = (view) -> onApplyClick(view);
        btnAddType1.setOnClickListener(clickListener);
        btnAddType2.setOnClickListener(clickListener);
        btnAddType3.setOnClickListener(clickListener);
        btnAddType4.setOnClickListener(clickListener);
        btnAddType5.setOnClickListener(clickListener);

        recyclerView = findViewById(R.id.recycler_support);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ZiZuShenQingAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_compat);
        // Load-more is switched on explicitly; its listener below advances the page through
        // loadNextPage.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.setOnItemClickListener((adapter, view, position) ->
                onItemClick(adapter, view, position));
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // Reset so initData shows the loading view and replaces the list instead of appending
            // to it.
            pageIndex = 0;
            initData();
        }
    }

    /**
     * Non-static inner class so it can use the activity's user data, toasts and loading popup;
     * items are raw-typed and cast to ZiZuShenQinList.
     */
    class ZiZuShenQingAdapter extends BaseQuickAdapter implements LoadMoreModule {

        public ZiZuShenQingAdapter(@Nullable List data) {
            super(R.layout.item_zizu_shenqing, data);
        }

        private void onPrintClick(ZiZuShenQinList item, View view) {
            showLoadingPopupWithText("正在获取打印链接");
            // Sends the user's relKey with the item's request type and key to identify the
            // application to print.
            ApiRequester.getInstance().postRequest(
                    "https://api.campus-app.example/GetPrintLinkCopyInfo.ashx",
                    ApiRequester.assembleParams(NetworkParams.relKeyTypeKeyFields,
                            getUserData().getRelKey(), item.getRequestType(), item.getRequestKey()
                    ),
                    new JsonResponseCallback<JSONObject>(JSONObject.class) {
                        @Override
                        public void onStart() {
                            dismissLoadingPopup();
                        }

                        @Override
                        public void onFailure(int code, Throwable e) {
                            showErrorToast(e.getMessage());
                        }

                        @Override
                        public void onSuccess(int code, String msg, JSONObject object) {
                            // Any exception from parsing or from building the text is caught below
                            // and reported as a toast carrying its message.
                            try {
                                JSONArray array = object.optJSONArray("data");
                                Gson gson = new Gson();
                                // Only the first element of the data array is read, as a JSON
                                // string handed to Gson.
                                ZiZuShenQingBase result = gson.fromJson(array.optString(0), ZiZuShenQingBase.class);
                                // A null result from Gson becomes a NullPointerException here, so
                                // it is handled by the same catch.
                                Objects.requireNonNull(result);
                                StringBuilder stringBuilder = new StringBuilder();
                                // The header holds the teacher's name and the request type in
                                // brackets, followed by a label for the print address.
                                stringBuilder.append("【")
                                        .append(getUserData().getTeaName())
                                        .append(" ")
                                        .append(item.getRequestType())
                                        .append("】\n\n申请表打印地址：");
                                // always ends in the catch block below
                                throw null;
                            } catch (Exception e) {
                                showErrorToast("数据异常：" + e.getMessage());
                            }
                        }
                    }
            );
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            // Every item is assumed to be a ZiZuShenQinList; a different type would fail this
            // cast.
            bindItem(holder, (ZiZuShenQinList) item);
        }

        protected void bindItem(BaseViewHolder holder, ZiZuShenQinList  item) {
            holder.setText(R.id.tv_request_state, item.getRequestState())
                    .setText(R.id.textView5, item.getRequestType())
                    .setText(R.id.textView6, "贫困类型:" + item.getRequestPoorType())
                    .setText(R.id.textView7, "资助类型:" + item.getRequestSupportType())
                    .setText(R.id.tv_request_time, item.getRequestTime());
            // Set on every bind so a recycled row's button acts on the item it now shows, not the
            // one it held before.
            holder.getView(R.id.btn_Print).setOnClickListener(view ->
                    onPrintClick(item, view));
            // "已通过" (passed) is shown in green and "未通过" (not passed) in red; any other state uses
            // infoColor.
            switch (item.getRequestState()) {
                case "已通过":
                    ((TextView) holder.getView(R.id.tv_request_state)).setTextColor(Color.parseColor("#27ae60"));
                    break;
                case "未通过":
                    ((TextView) holder.getView(R.id.tv_request_state)).setTextColor(Color.parseColor("#c0392b"));
                    break;
                default:
                    ((TextView) holder.getView(R.id.tv_request_state)).setTextColor(
                            ContextCompat.getColor(getContext(), R.color.infoColor));
                    break;
            }

            // Four known request types each get their own icon; an unknown type falls back to the
            // same icon as "民间资助申请".
            switch (item.getRequestType()) {
                case "助学金申请":
                    ((ImageView) holder.getView(R.id.imageView)).setImageResource(R.drawable.img_fun_jxs);
                    break;
                case "精准扶贫申请":
                    ((ImageView) holder.getView(R.id.imageView)).setImageResource(R.drawable.img_fun_fp);
                    break;
                case "免学费申请":
                    ((ImageView) holder.getView(R.id.imageView)).setImageResource(R.drawable.img_fun_mx);
                    break;
                case "民间资助申请":
                    ((ImageView) holder.getView(R.id.imageView)).setImageResource(R.drawable.img_fun_mj);
                    break;
                default:
                    ((ImageView) holder.getView(R.id.imageView)).setImageResource(R.drawable.img_fun_mj);
                    break;
            }
        }
    }

    //简单的Json数据块
    abstract static class ZiZuShenQingBase {

    }
}
