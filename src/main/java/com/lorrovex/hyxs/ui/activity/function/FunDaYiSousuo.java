/*
 * Runs a paged keyword search against a remote question endpoint and shows the results in a
 * RecyclerView with load-more support. A search click stores the keyword, resets the page to 0 and
 * calls initData. Each load-more callback raises the page by one and calls initData again with the
 * same keyword. The shared pageIndex decides, when the response arrives, whether the adapter's
 * data is replaced (page 0) or appended (later pages). A failed later-page request rolls pageIndex
 * back by one. Tapping a result opens FunDaYi with that item passed as the ec_data extra.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.adapter.QuestionAdapter2;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FunDaYiSousuo extends BaseActivity implements OnLoadMoreListener, OnItemClickListener {

    /**
     * Zero-based page number sent with each request: 0 means the list is rebuilt, and any higher
     * value means results are appended. Only onSearchClick resets it and only onLoadMore raises
     * it.
     */
    private int pageIndex = 0;
    /**
     * Last submitted search text; onLoadMore reuses it so later pages follow the same query. It
     * stays null until the first search click stores a value.
     */
    private String keyword;

    private QuestionAdapter2 resultAdapter;

    // UI Views
    private EditText searchInput;
    private View searchButton;
    private RecyclerView resultList;

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fun_dayi_search;
    }

    @Override
    protected void initData() {
        // Keyword, page index and a page size of 10 are passed as positional values matched to
        // keywordPagingFields, so their order must follow that field list.
        ApiRequester.getInstance().postRequest(
            "https://api.campus-service.example/GetPutQuestion.ashx",
            ApiRequester.assembleParams(
                NetworkParams.keywordPagingFields,
                keyword, "" + pageIndex, "10"),
            new JsonResponseCallback(JsonData.class) {
                @Override
                public void onFailure(int statusCode, Throwable error) {
                    showErrorToast(error.getMessage());
                    // Undoes onLoadMore's increment so the next load-more asks for the same page
                    // again; a failed first page leaves the list unchanged.
                    if (pageIndex > 0) {
                        pageIndex--;
                        resultAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }

                @Override
                public void onSuccess(int code, String message, Object data) {
                    handleResult(code, message, (JsonData) data);
                }

                public void handleResult(int code, String message, JsonData jsonData) {
                    // Example: a load-more from page 0 sets pageIndex to 1, so a code of 0 appends
                    // the new items and marks the load complete, allowing further pages.
                    if (code == 0) {
                        List<DaYi> entities = new Gson().fromJson(jsonData.getData().toString(),
                            new TypeToken<List<DaYi>>() {
                            }.getType());
                        if (pageIndex == 0) {
                            resultAdapter.setNewData(entities);
                        } else {
                            resultAdapter.addData(entities);
                            resultAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        // A nonzero code on page 0 clears the old results so the empty view can
                        // show; on any page it ends load-more so no further pages are requested.
                        if (pageIndex == 0 && resultAdapter != null) resultAdapter.setNewData(new ArrayList<>());
                        if (resultAdapter != null) resultAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            });
    }

    @Override
    protected void initView() {
        setTitle("搜索答疑");

        searchInput = findViewById(R.id.search_input);
        searchButton = findViewById(R.id.search_button);
        resultList = findViewById(R.id.result_list);

        resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        resultList.setItemAnimator(new DefaultItemAnimator());

        searchButton.setOnClickListener(this::onSearchClick);

        resultAdapter = new QuestionAdapter2(getContext(), new ArrayList<>());
        resultList.setAdapter(resultAdapter);
        // The activity itself is the load-more and item-click listener, which routes scrolling to
        // onLoadMore and taps to onItemClick.
        resultAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        resultAdapter.setOnItemClickListener(this);
        resultAdapter.setEmptyView(R.layout.status_page_empty);
    }

    private void onSearchClick(View v) {
        keyword = searchInput.getText().toString();
        // Only an exactly empty string stops the search; text made only of spaces is sent as it
        // is.
        if ("".equals(keyword)) {
            showInfoToast("请先输入需要搜索的内容");
            return;
        }
        pageIndex = 0;
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DaYi dayi = (DaYi) adapter.getData().get(position);
        if (dayi != null) {
            Intent intent = new Intent(this, FunDaYi.class);
            intent.putExtra("ec_data", dayi);
            startActivity(intent);
        } else {
            showErrorToast(getString(R.string.data_error) + "Dayi Bean is Null");
        }
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        // With no stored keyword, no request is sent and an error toast is shown instead.
        if (keyword != null && !"".equals(keyword)) {
            initData();
        } else {
            showErrorToast("数据异常");
        }
    }
}
