/*
 * Lists the signed-in user's classroom questionnaires ten at a time and opens a chosen one for
 * answering. initData posts the current pageIndex with a page size of 10, and its callback appends
 * each page to the shared items list. The first successful page builds the adapter; later pages
 * either finish or end the load-more state. onLoadMore advances pageIndex before requesting, and
 * onFailure steps it back so the same page is asked for again. When the detail screen returns
 * RESULT_OK, the page, adapter and list are reset and the first page is fetched again.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.CodeBS;
import com.lorrovex.hyxs.databean.KeTangWenJuan;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FunKeTangWenJuanMain extends BaseActivity implements OnLoadMoreListener, OnItemClickListener {

    /**
     * Same code is passed to startActivityForResult in onItemClick and checked in onActivityResult
     * to decide whether to reload.
     */
    private final int requestCode = 1716;

    private RecyclerView recyclerView;
    private KeTangWenJuanAdapter adapter;
    private List items;
    /**
     * Zero-based page number sent with each request; after two load-more calls it is 2, so the
     * third page of ten is asked for.
     */
    private int pageIndex = 0;
    /**
     * Parsed only from the first successful response and then reused for later pages and passed to
     * every opened questionnaire.
     */
    private List codeList;

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected void initData() {
        // Kept across pages so each new page is appended; only onActivityResult replaces it with a
        // fresh list.
        if (items == null) {
            items = new ArrayList<>();
        }
        //请求学生端课堂问卷
        ApiRequester.getInstance().postRequest("https://api.campus.example/GetCompleteCourseToFamiliy.ashx",
                ApiRequester.assembleParams(NetworkParams.relKeyPagingListFields, getUserInfo().getRelKey(), pageIndex + "", "10"),
                new JsonResponseCallback(JSONObject.class) {
                    @Override
                    public void onSuccess(int code, String message, Object result) {
                        JSONObject jsonObject = (JSONObject) result;
                        if (code == 0) {
                            // The data field holds a JSON array string, parsed into KeTangWenJuan
                            // objects.
                            List list = new Gson().fromJson(jsonObject.optString("data"),
                                    new TypeToken<List<KeTangWenJuan>>() {
                                    }.getType());
                            // Later pages skip this, so the code list from the first successful
                            // response stays in use.
                            if (codeList == null) {
                                codeList = new Gson().fromJson(jsonObject.optJSONArray("codeList").toString(),
                                        new TypeToken<List<CodeBS>>() {
                                        }.getType());
                            }
                            // An empty page ends loading only when the list is already shown; an
                            // empty first page falls through and still creates the adapter, so the
                            // recycler gets an empty list rather than none.
                            if (list.size() == 0 && adapter != null) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                                // No more pages: keep the end state
                                return;
                            }
                            items.addAll(list);
                            // First success creates the adapter over the shared items list and
                            // registers this activity for load-more and clicks; later pages
                            // already sit in items, so a notify is enough.
                            if (adapter == null) {
                                adapter = new KeTangWenJuanAdapter(R.layout.item_ketangwenjuan, items);
                                adapter.getLoadMoreModule().setOnLoadMoreListener(FunKeTangWenJuanMain.this);
                                adapter.setOnItemClickListener(FunKeTangWenJuanMain.this);
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                                adapter.notifyDataSetChanged();
                            }
                        } else if (adapter != null) {
                            // A non-zero code during load-more stops further loading; on the first
                            // page, with no adapter yet, the server message is shown instead.
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            showErrorToast(message);
                        }
                    }

                    @Override
                    public void onStart() {
                        hideStateViews();
                    }

                    @Override
                    public void onFailure(int code, Throwable t) {
                        showErrorToast(t.getMessage());
                        // Only load-more requests are rolled back: if page 3 fails, pageIndex
                        // returns to 2 so the next load-more asks for 3 again and the adapter
                        // shows its retry state. A first-page failure only shows the toast.
                        if (pageIndex > 0) {
                            pageIndex -= 1;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        setTitle(getModuleInfo().getModuleTitle());
        showLoadingView();
        recyclerView = findViewById(R.id.recyclerViewRetriever);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_swipe_recycler_view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                pageIndex = 0;
                // Clearing the adapter makes the next successful response build a new one over the
                // new list instead of notifying the old one.
                adapter = null;
                items = new ArrayList<>();
                initData();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        KeTangWenJuan juan = (KeTangWenJuan) adapter.getData().get(position);
        Intent intent = new Intent(FunKeTangWenJuanMain.this, FunKeTangWenJuan.class);
        intent.putExtra("ec_data", juan);
        // The code list is sent beside the chosen item; the cast makes it go as an ArrayList
        // extra.
        intent.putExtra("ec_secondary_data", (ArrayList) codeList);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so initData sends the next page; onFailure undoes this if
        // the request fails.
        pageIndex += 1;
        initData();
    }

    private static class KeTangWenJuanAdapter extends BaseQuickAdapter implements LoadMoreModule {

        public KeTangWenJuanAdapter(int layoutResId, List list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (KeTangWenJuan) item);
        }

        protected void bindItem(BaseViewHolder helper, KeTangWenJuan item) {
            helper.setText(R.id.tv_a01002, "教师姓名：" + item.getA01002Text())
                    .setText(R.id.tv_title, item.getA01007())
                    .setText(R.id.tv_a01003, item.getA01003() + " " + item.getA01004());
            GlideHelper.loadAvatar(
                    item.getA01002(),
                    helper.getView(R.id.iv_head),
                    true,
                    GlideHelper.TransformType.ROUNDED,
                    12);
            // A null or "0" isComm hides the done badge and any other value shows it; both
            // branches set visibility because item views are reused.
            if (item.getIsComm() != null && !"0".equals(item.getIsComm())) {
                helper.getView(R.id.tv_done).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_done).setVisibility(View.GONE);
            }
        }
    }
}
