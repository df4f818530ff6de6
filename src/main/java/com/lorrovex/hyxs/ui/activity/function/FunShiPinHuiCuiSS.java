/*
 * Video search screen: a horizontal strip of hot words, fetched once at startup, sits above a
 * vertical, paged list of results for a keyword. A search, started by the button or by tapping a
 * hot word, stores the keyword, resets the page to 0 and replaces the results. Scrolling to the
 * end raises the page and appends the next 20 results for the stored keyword. The page and keyword
 * fields are shared by search, onLoadMore and the request callback in loadVideos. Tapping a result
 * opens FunShiPinHuiCui with that item under the extra "ec_data".
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.databean.ShiPinMain;
import com.lorrovex.hyxs.databean.VideoHot;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.adapter.VideoAdapter;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the item-click listener for both adapters and as the load-more listener for the results
 * list.
 */
public class FunShiPinHuiCuiSS extends BaseActivity implements OnItemClickListener, OnLoadMoreListener {

    private EditText searchEdit;
    private ImageView searchButton;
    private RecyclerView hotWordList;
    private RecyclerView resultList;

    private VideoAdapter resultAdapter;
    private HotWordAdapter hotWordAdapter;
    /**
     * Keyword of the last accepted search. Later pages reuse it instead of re-reading the edit
     * box, so typing without searching does not change what further pages ask for.
     */
    private String keyword = "";
    /**
     * Zero-based page index sent with each results request; search resets it to 0 and onLoadMore
     * raises it.
     */
    private int page = 0;

    private void onSearchClick(View view) {
        search();
    }

    private void search() {
        String search = searchEdit.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected with a toast, leaving the keyword,
        // the page and the current results untouched.
        if ("".equals(search)) {
            showInfoToast("请输入需要搜索的内容...");
            return;
        }
        keyword = search;
        // Old results are dropped before the new first page arrives, so the empty view shows in
        // between.
        resultAdapter.setNewData(null);
        showLoadingView();
        page = 0;
        loadVideos(true, search);
    }

    private void loadHotWords(){
        HashMap<String, Object> params = ApiRequester.assembleParams(NetworkParams.relKeyPlainFields, getUser().getRelKey());
        ApiRequester.getInstance().postRequest("https://api.service.example/GetOtherVideoHot.ashx", params, new JsonResponseCallback<JsonData>(JsonData.class) {
            @Override
            public void onFailure(int statusCode, Throwable error) {
                showErrorToast(error.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, String message, JsonData data) {
                // The payload is turned back into a string and parsed as a list of hot words,
                // which replace the strip's contents.
                ArrayList<VideoHot> videoHots = new Gson().fromJson(data.getData().toString(), new TypeToken<ArrayList<VideoHot>>() {
                }.getType());
                hotWordAdapter.setNewData(videoHots);
            }
        });
    }

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    protected void initData() {
        loadHotWords();
    }

    @Override
    protected void initView() {
        setTitle("视频搜索");
        searchEdit = findViewById(R.id.search_edit);
        searchButton = findViewById(R.id.search_button);
        hotWordList = findViewById(R.id.hot_words);
        resultList = findViewById(R.id.result_list);

        searchButton.setOnClickListener(this::onSearchClick);


        hotWordList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        hotWordList.setItemAnimator(new DefaultItemAnimator());
        hotWordAdapter = new HotWordAdapter(R.layout.item_hot_search, null);
        hotWordList.setAdapter(hotWordAdapter);
        hotWordAdapter.setOnItemClickListener(this);


        resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        resultList.setItemAnimator(new DefaultItemAnimator());
        resultList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        resultAdapter = new VideoAdapter(R.layout.item_video_with_cover, null);
        resultList.setAdapter(resultAdapter);
        resultAdapter.setEmptyView(R.layout.blank_loading_view);
        resultAdapter.setOnItemClickListener(this);
        resultAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_shipinhuicui_ss;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both lists share this listener, so the clicked list is told apart by comparing adapter
        // identity.
        if (adapter == resultAdapter) {
            Intent intent = new Intent(getActivity(), FunShiPinHuiCui.class);
            ShiPinMain chu = (ShiPinMain) adapter.getData().get(position);
            intent.putExtra("ec_data", chu);
            startActivity(intent);
        } else if (adapter == hotWordAdapter) {
            // The word is written into the edit box first because search reads its query from
            // there.
            searchEdit.setText(((VideoHot)hotWordAdapter.getData().get(position)).getHotContent());
            search();
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is made. A failed load-more steps it back, so
        // the next attempt asks for the same page again.
        page++;
        loadVideos(false, keyword);
    }

    protected void loadVideos(boolean clear, String keyword) {
        // The page is read from the field when the call is made; for example, after two load-more
        // calls it sends page 2 with page size 20 and the given keyword.
        HashMap<String, Object> params = ApiRequester.assembleParams(NetworkParams.relKeyPagingWhereFields, getUser().getRelKey(), page + "", 20 + "", keyword);
        ApiRequester.getInstance().postRequest("https://api.service.example/GetOtherVideoInfoByQuery.ashx", params, new JsonResponseCallback<JsonData>(JsonData.class) {
            @Override
            public void onFailure(int statusCode, Throwable error) {
                showErrorToast(error.getMessage());
                // At page 0 there is no earlier page to fall back to, so only the toast is shown.
                if (page > 0) {
                    page--;
                    resultAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onStart() {
                hideStateViews();
            }

            @Override
            public void onSuccess(int statusCode, String message, JsonData data) {
                // A status of 0 is the only case in which the payload is parsed as videos.
                if (statusCode == 0) {
                    ArrayList<ShiPinMain> videos = new Gson().fromJson(data.getData().toString(),
                            new TypeToken<ArrayList<ShiPinMain>>() {
                    }.getType());
                    // An empty or null page with status 0 leaves the list unchanged and ends
                    // load-more.
                    if (videos != null && videos.size() != 0) {
                        // A search (clear true) replaces the list with page 0, while a load-more
                        // (clear false) appends, so page 1's items go after page 0's.
                        if (clear) {
                            resultAdapter.setNewData(videos);
                        } else {
                            resultAdapter.addData(videos);
                        }
                        resultAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        resultAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    // Any other status empties the list only for a fresh search, keeps already
                    // loaded pages on load-more, and stops further loading.
                    if (clear) resultAdapter.setNewData(new ArrayList<>());
                    resultAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    /**
     * Raw-typed adapter whose items are VideoHot; convert casts each item and puts its hot content
     * text into the word view.
     */
    private static class HotWordAdapter extends BaseQuickAdapter {

        public HotWordAdapter(int layoutResId, List list) {
            super(layoutResId, list);
        }

        protected void convertHotWord(BaseViewHolder helper, VideoHot item) {
            helper.setText(R.id.word, item.getHotContent());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            convertHotWord(baseViewHolder, (VideoHot)o);
        }
    }

}
