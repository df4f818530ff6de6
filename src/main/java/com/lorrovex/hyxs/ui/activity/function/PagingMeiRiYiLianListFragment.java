/*
 * Shows MeiRiYiLian items page by page, with load-more at the bottom and up-fetch at the top, and
 * opens FunMeiRiYiLian with a tapped item's key. pageIndex is shared state: onLoadMore raises it,
 * onUpFetch resets it to 0, loadData sends it, and the response callback replaces the list for
 * page 0 and appends for any other page. A failed later page steps pageIndex back so that a retry
 * repeats that page. Status code 3 ends load-more. The up-fetching flag is set in onUpFetch and
 * cleared in the request's onStart.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnUpFetchListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.databean.MeiRiYiLian;
import com.lorrovex.hyxs.helper.ToastHelper;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日一练
 */

public class PagingMeiRiYiLianListFragment extends BaseFragment implements OnItemClickListener,
        OnLoadMoreListener, OnUpFetchListener {

    private RecyclerView recyclerView;
    private PagingMeiRiYiLianAdapter adapter;
    /**
     * Zero-based number of the page last requested, sent with each request together with 20.
     */
    private int pageIndex = 0;

    /**
     * Implementing LoadMoreModule and UpFetchModule is how BaseQuickAdapter attaches those
     * modules. The getLoadMoreModule and getUpFetchModule calls in this fragment depend on it.
     */
    private static class PagingMeiRiYiLianAdapter extends BaseQuickAdapter
            implements LoadMoreModule, UpFetchModule {
        public PagingMeiRiYiLianAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        protected void bindItem(BaseViewHolder viewHolder, MeiRiYiLian data) {
            viewHolder.setText(R.id.day_has_submit, data.getendtime())
                    .setText(R.id.day_description, "".equals(data.getcontent())? "无": data.getcontent())
                    .setText(R.id.day_class, "班级：" + data.getcodeName())
                    .setText(R.id.day_subject, "科目：" + data.getkmname())
                    .setText(R.id.day_number, "题数：" + data.gettmCount())
                    .setText(R.id.day_time, "发布时间：" + data.getpushtime())
                    .setText(R.id.day_name, "出题教师：" + data.getpushuserName());
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, Object item) {
            bindItem(viewHolder, (MeiRiYiLian) item);
        }
    }

    public PagingMeiRiYiLianListFragment() {
    }

    public static PagingMeiRiYiLianListFragment newInstance() {
        Bundle args = new Bundle();
        PagingMeiRiYiLianListFragment fragment = new PagingMeiRiYiLianListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        //返回为之界面的资源文件
        return R.layout.layout_no_title_list_view;
    }

    @Override
    protected int getTitleBarId() {
        //返回标题栏的资源文件ID
        return 0;
    }

    @Override
    protected void loadData() {
        // Sends relKey, "old", the page index as text and "20". Compared with
        // MeiRiYiLianListFragment, only "old" and the changing page are different.
        ApiRequester.getInstance().postRequest("https://api.campus-portal.example/GetExercise.ashx",
                ApiRequester.assembleParams(NetworkParams.relKeyTypePagingFields,
                        getStudent().getRelKey(), "old", "" + pageIndex, "20"),
                new JsonResponseCallback(JsonData.class) {
                    @Override
                    public void onFailure(int statusCode, Throwable throwable) {
                        // 3: 没有更多数据
                        if (statusCode == 3) {
                            // Ends load-more without a toast. pageIndex is not rolled back here.
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            ToastHelper.showError(throwable.getMessage());
                            // Rolling back lets a retry repeat the page. After page 0, a scroll
                            // raises pageIndex to 1; a failure returns it to 0, and the next
                            // onLoadMore asks for 1 again. A failed page 0 only shows the toast.
                            if (pageIndex > 0) {
                                pageIndex--;
                                adapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        // Clears the up-fetching flag that onUpFetch set, once this request has
                        // started.
                        adapter.getUpFetchModule().setUpFetching(false);
                    }

                    @Override
                    public void onSuccess(int statusCode, String dscp, Object response) {
                        handleData(statusCode, dscp, (JsonData) response);
                    }

                    public void handleData(int errorCode, String msg, JsonData jd) {
                        Gson gson = new Gson();
                        List<MeiRiYiLian> list = gson.fromJson(jd.getData().toString(),
                                new TypeToken<ArrayList<MeiRiYiLian>>() {
                                }.getType());
                        // Page 0 comes from the first load or from an up-fetch, and it replaces
                        // the list. Later pages are appended, and the footer is released for the
                        // next scroll.
                        if (pageIndex == 0){
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    protected void initViews() {
        recyclerView = getView().findViewById(R.id.no_title_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new PagingMeiRiYiLianAdapter(R.layout.day_content, null);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_loading); // 默认数据加载中布局
        // Turns both modules on and sends their events here. Without these listeners, neither
        // onLoadMore nor onUpFetch would ever run.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.getUpFetchModule().setUpFetchEnable(true);
        adapter.getUpFetchModule().setOnUpFetchListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new
                Intent(getContext(), FunMeiRiYiLian.class);
        // Passes only the item's key under "ec_data", as MeiRiYiLianListFragment does.
        intent.putExtra("ec_data", ((MeiRiYiLian) adapter.getData().get(position)).getkey());
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Raised before loadData so the request names the next page. For example, after page 0 the
        // bottom fetch asks for page 1.
        pageIndex++;
        loadData();
    }

    @Override
    public void onUpFetch() {
        // Resetting to page 0 makes the reply replace the list instead of appending to it. The
        // flag set here is cleared in the callback's onStart.
        adapter.getUpFetchModule().setUpFetching(true);
        pageIndex = 0;
        loadData();
    }
}
