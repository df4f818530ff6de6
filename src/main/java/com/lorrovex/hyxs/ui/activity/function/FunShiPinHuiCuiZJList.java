/*
 * Video list for one category. The category passed in the intent under "ec_data" sets the title
 * and the query. A single request for page 0 with 20 items fills a vertical list, and tapping a
 * video opens FunShiPinHuiCui with it. No load-more listener is attached, so only that first page
 * is shown.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.CodeBS;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.databean.ShiPinMain;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.adapter.VideoAdapter;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FunShiPinHuiCuiZJList extends BaseActivity implements OnItemClickListener{

    private RecyclerView videoList;

    /**
     * Must be present in the intent, because initView and initData both dereference it without a
     * null check.
     */
    private CodeBS category;
    private VideoAdapter videoAdapter;

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    protected boolean shouldInit() {
        // The extra is read before delegating, so the field is filled whatever the inherited check
        // returns.
        category = getIntent().getParcelableExtra("ec_data");
        return super.shouldInit();
    }

    @Override
    protected void initData() {
        // Asks for page 0 with page size 20, filtered by the category's CodeALLID.
        HashMap<String, Object> params = ApiRequester.assembleParams(NetworkParams.relKeyPagingTypeFields, getUser().getRelKey(), 0 + "", 20 + "", category.getCodeALLID());
        ApiRequester.getInstance().postRequest("https://api.service.example/GetOtherVideoInfoByCategory.ashx", params, new JsonResponseCallback<JsonData>(JsonData.class) {
            @Override
            public void onFailure(int statusCode, Throwable error) {
                showErrorToast(error.getMessage());
            }

            @Override
            public void onStart() {
                hideStateViews();
            }

            @Override
            public void onSuccess(int statusCode, String message, JsonData data) {
                ArrayList<ShiPinMain> videos = new Gson().fromJson(data.getData().toString(), new TypeToken<ArrayList<ShiPinMain>>() {
                }.getType());
                // The parsed list replaces the adapter data; a failure only shows a toast and
                // leaves the empty view.
                videoAdapter.setNewData(videos);
            }
        });
    }

    @Override
    protected void initView() {
        showLoadingView();
        setTitle(category.getCodeAllName());
        videoList = findViewById(R.id.video_list);
        videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        videoList.setItemAnimator(new DefaultItemAnimator());
        videoList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        videoAdapter = new VideoAdapter(R.layout.item_video_with_cover, null);
        videoList.setAdapter(videoAdapter);
        videoAdapter.setEmptyView(R.layout.blank_loading_view);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_shipinhuicui_zjlist;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), FunShiPinHuiCui.class);
        // The tapped video is passed under the same "ec_data" key that the search screen uses when
        // it opens FunShiPinHuiCui.
        intent.putExtra("ec_data", (ShiPinMain) adapter.getData().get(position));
        startActivity(intent);
    }
}
