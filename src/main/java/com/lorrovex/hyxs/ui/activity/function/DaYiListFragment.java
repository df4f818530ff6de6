/*
 * Shows a paged list of DaYi items from the server and opens FunDaYi for a tapped item. pageIndex
 * is the state all methods share: onLoadMore raises it, loadData sends it, and the response
 * callback uses it to decide whether to replace the list or append to it. A failed later page
 * steps pageIndex back, and onActivityResult resets it to 0 for a full reload.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.DaYi;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.helper.ToastHelper;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.adapter.QuestionAdapter2;
import com.lorrovex.hyxs.ui.bases.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 答疑
 */

public class DaYiListFragment extends BaseFragment implements OnLoadMoreListener, OnItemClickListener {

    private RecyclerView recyclerView;
    private QuestionAdapter2 adapter;
    /**
     * Zero-based number of the page last requested. It is raised before the request goes out, so
     * during a load it already names the page being fetched.
     */
    private int pageIndex = 0;

    public DaYiListFragment() {
    }

    public static DaYiListFragment newInstance() {
        Bundle args = new Bundle();
        DaYiListFragment fragment = new DaYiListFragment();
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
        // Sends an empty first value, the page index as text and 10, in the order given by
        // keywordPagingFields.
        ApiRequester.getInstance().postRequest("https://api.campus-portal.example/GetPutQuestion.ashx",
                ApiRequester.assembleParams(NetworkParams.keywordPagingFields,
                        "", "" + pageIndex, "10"),
                new JsonResponseCallback(JsonData.class) {
                    @Override
                    public void onFailure(int statusCode, Throwable throwable) {
                        ToastHelper.showError(throwable.getMessage());
                        // Rolling back lets a retry ask for the same page. After page 0 has
                        // loaded, a scroll raises pageIndex to 1; a failure returns it to 0, and
                        // the next onLoadMore asks for 1 again. A failed first page leaves the
                        // index at 0 and does not touch load-more state.
                        if (pageIndex > 0) {
                            pageIndex--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, String dscp, Object response) {
                        handleData(statusCode, dscp, (JsonData) response);
                    }

                    public void handleData(int errorCode, String msg, JsonData jd) {
                        // A non-zero code ends load-more instead of showing a list, so the footer
                        // stops asking for further pages.
                        if (0 == errorCode) {
                            Gson gson = new Gson();
                            List<DaYi> list = gson.fromJson(jd.getData().toString(),
                                    new TypeToken<List<DaYi>>() {
                                    }.getType());
                            // Page 0 replaces whatever is shown, including after a reload from
                            // onActivityResult. Later pages are appended, and the footer is
                            // released for the next scroll.
                            if (pageIndex == 0){
                                adapter.setNewData(list);
                            } else {
                                adapter.addData(list);
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (null != adapter) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                });
    }

    @Override
    protected void initViews() {
        recyclerView = getView().findViewById(R.id.no_title_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts empty, so the loading layout set below stays on screen until the first response
        // fills the adapter.
        adapter = new QuestionAdapter2(getContext(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setEmptyView(R.layout.layout_loading);
    }

    @Override
    public void onLoadMore() {
        // Raised before loadData so the request carries the next page; onFailure undoes this if
        // the request fails.
        pageIndex++;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1105 reloads. Resetting to page 0 makes the reply
        // replace the list instead of appending to it.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 1105)) {
            pageIndex = 0;
            loadData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is sent whole under the "ec_data" extra; a null entry gets an error toast and
        // opens nothing.
        DaYi daYi = (DaYi) adapter.getData().get(position);
        if (null != daYi) {
            Intent intent = new Intent(getContext(), FunDaYi.class);
            intent.putExtra("ec_data", daYi);
            startActivity(intent);
        } else {
            ToastHelper.showError(getString(R.string.product_error) + "Dayi Bean is Null");
        }
    }
}
