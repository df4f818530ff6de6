/*
 * Searches videos by keyword and lists the results. A boolean extra, read during init, chooses
 * between two endpoints: a plain keyword search, or a search scoped by the user's relKey. Tapping
 * the right-hand drawable of the search box sends the request. Each success replaces the whole
 * list, and each failure clears it to the empty view. Tapping a row opens that video's URL in
 * WebActivity.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.databean.KeTangData;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.activity.common.WebActivity;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FunTongBuKeTangSousuo extends BaseActivity implements OnItemClickListener {
    private EditText searchEdit;
    private RecyclerView recyclerView;
    private KeTangAdapter adapter;

    /**
     * Boxed Boolean, but it is only set from getBooleanExtra with a default of true, so the plain
     * keyword search is used when the caller passes no "ec_data" extra.
     */
    private Boolean simpleSearch;

    @Override
    protected boolean shouldInit() {
        Intent intent = getIntent();
        // Read here, ahead of super.shouldInit; nothing else in this class changes it afterwards.
        this.simpleSearch = intent.getBooleanExtra("ec_data", true);
        return super.shouldInit();
    }

    private boolean onSearchTouch(View v, MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable; with none set there is no search
        // icon to hit, so the touch is ignored.
        final Drawable drawableRight = searchEdit.getCompoundDrawables()[2];
        if (drawableRight == null) return false;
        // Only the finger-up event counts, so a single tap fires one search rather than one per
        // down or move event.
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        // The icon sits in the rightmost strip inside the right padding. For example, width 600,
        // paddingRight 20 and a 48px icon give a threshold of 532, so a release at x=550 searches
        // and one at x=500 does not.
        if (event.getX() > searchEdit.getWidth() - searchEdit.getPaddingRight() - drawableRight.getIntrinsicWidth())
            performSearch();
        // Returns false in every case so the EditText still handles the touch itself, such as
        // focus and cursor placement.
        return false;
    }

    private void performSearch() {
        String keywork = searchEdit.getText().toString().trim();
        // After trim the text is never null; whitespace-only input trims to "" and is rejected
        // with a toast before any loading view or request.
        if (keywork == null || "".equals(keywork)) {
            showInfoToast("请输入需要搜索的内容...");
            return;
        }

        // The loading view shown here is hidden again in each request callback's onStart.
        showLoadingView();
        if (simpleSearch) {
            searchVideos(keywork);
        } else {
            searchWithRelKey(keywork);
        }
    }

    //从自己的关键字中搜索
    private void searchWithRelKey(String keyword) {
        // Sends the user's relKey together with the keyword, matched positionally to
        // NetworkParams.relKeyKeywordFields.
        ApiRequester.getInstance().postRequest(
                "https://api.campus-app.example/GetEnpVideoByKeyword.ashx",
                ApiRequester.assembleParams(NetworkParams.relKeyKeywordFields, getUserData().getRelKey(), keyword),
                new JsonResponseCallback<JsonData>(JsonData.class) {
                    @Override
                    public void onStart() {
                        hideStateViews();
                    }

                    @Override
                    public void onSuccess(int code, String msg, JsonData data) {
                        Gson gson = new Gson();
                        // The payload's data is turned back into text with toString and parsed as
                        // a JSON array of KeTangData.
                        List<KeTangData> datas = gson.fromJson(data.getData().toString(), new TypeToken<ArrayList<KeTangData>>() {
                        }.getType());
                        // setNewData replaces rather than appends, so each search shows only its
                        // own results.
                        adapter.setNewData(datas);
                    }

                    @Override
                    public void onFailure(int code, Throwable e) {
                        showErrorToast(e.getMessage());
                        // Clearing to null shows the empty view instead of leaving the results of
                        // an earlier search on screen.
                        adapter.setNewData(null);
                    }
                }
        );
    }

    //纯粹的视频搜索
    private void searchVideos(String keyword) {
        // Same flow as searchWithRelKey, but the keyword is the only parameter sent.
        ApiRequester.getInstance().postRequest(
                "https://api.campus-app.example/GetVideoByKeyword.ashx",
                ApiRequester.assembleParams(NetworkParams.keywordFields, keyword),
                new JsonResponseCallback<JsonData>(JsonData.class) {
                    @Override
                    public void onStart() {
                        hideStateViews();
                    }

                    @Override
                    public void onSuccess(int code, String msg, JsonData data) {
                        Gson gson = new Gson();
                        List<KeTangData> datas = gson.fromJson(data.getData().toString(), new TypeToken<ArrayList<KeTangData>>() {
                        }.getType());
                        adapter.setNewData(datas);
                    }

                    @Override
                    public void onFailure(int code, Throwable e) {
                        showErrorToast(e.getMessage());
                        adapter.setNewData(null);
                    }
                }
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_search;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titleBar;
    }

    @Override
    protected void initData() {
        // Touching the search box is the only trigger for performSearch in this class.
        searchEdit.setOnTouchListener((v, event) -> onSearchTouch(v, event));
    }

    @Override
    protected void initView() {
        setTitle("搜索");
        searchEdit = findViewById(R.id.edit);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL));
        // Starts with no data, so the empty view set below shows until the first search returns.
        adapter = new KeTangAdapter(R.layout.item_video, null);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_fun_ketangsousuo);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is raw-typed, so the item is cast to KeTangData; the null branch covers a
        // null entry in the parsed list.
        KeTangData data = (KeTangData) adapter.getData().get(position);
        if (data != null) {
            WebActivity.open(getActivity(), data.getTitle(), data.getVideoURL(), false, true);
        } else {
            showErrorToast(getString(R.string.str_trouble) + "Data is Null");
        }
    }

    /**
     * Raw-typed adapter; every item is assumed to be a KeTangData and is cast in convert.
     */
    private static class KeTangAdapter extends BaseQuickAdapter {
        public KeTangAdapter(int layoutResId, @Nullable List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (KeTangData) item);
        }

        protected void bindItem(BaseViewHolder helper, KeTangData data) {
            // The second line joins grade, subject and version; for example "G3", "Math" and "V1"
            // give "G3Math(V1)".
            helper.setText(R.id.textView0, data.getTitle())
                    .setText(R.id.textView1, data.getGrade() + data.getSubject() + "(" + data.getVersion() + ")")
                    .setText(R.id.textView2, data.getInfo())
                    .setText(R.id.textView3, data.getViews());
            ImageView imageView = helper.getView(R.id.image);
            GlideHelper.loadImage(data.getImage(), imageView,
                    GlideHelper.TransformType.ROUNDED, -1);
        }
    }
}
