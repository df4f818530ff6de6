/*
 * Lists videos page by page and opens the related screens. initData posts the student's rel key,
 * the current pageIndex and a page size of 20; page 0 replaces the list and later pages are
 * appended. onLoadMore advances pageIndex before calling initData again, and a failed later page
 * steps it back. Tapping a row opens FunShiPinHuiCui with that ShiPinMain as the "ec_data" extra,
 * the two buttons open FunShiPinHuiCuiZJ and FunShiPinHuiCuiSC, and the title bar's right icon
 * opens FunShiPinHuiCuiSS.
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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.TitleBar;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.databean.ShiPinMain;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.adapter.VideoAdapter;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.ArrayList;

/**
 * 视频荟萃 - 首页
 * Adapter布局：adapter_video.xml
 */
public class FunShiPinHuiCuiMain extends BaseActivity implements OnItemClickListener, OnLoadMoreListener, View.OnClickListener {

    /**
     * Held in final fields initialised from the resource ids so onClick can use them as switch
     * labels; the same ids are looked up in initView.
     */
    private final int zjButtonId = R.id.tv_video_zj_button;
    private final int scButtonId = R.id.tv_video_sc_button;

    private View zjButton;
    private View scButton;

    private RecyclerView videoList;

    private VideoAdapter videoAdapter;

    /**
     * Zero-based page number sent with the next request; onLoadMore raises it and a failed later
     * page lowers it.
     */
    private int pageIndex = 0;

    @Override
    protected int getTitleBarId() {
        return R.id.tb_shipin_huicui_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_shipin_huicui;
    }

    @Override
    protected void initView() {
        showLoadingView(); // 显示加载视图
        setTitle(getFunction3().getModuleTitle());

        getTitleBar().setRightIcon(R.mipmap.ic_title_video_main);

        zjButton = findViewById(R.id.tv_video_zj_button);
        scButton = findViewById(R.id.tv_video_sc_button);
        zjButton.setOnClickListener(this);
        scButton.setOnClickListener(this);

        videoList = (RecyclerView) findViewById(R.id.rv_shipin_huicui_list);
        videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        videoList.setItemAnimator(new DefaultItemAnimator());
        videoList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter starts without data; the first successful page fills it through setNewData.
        videoList.setAdapter(videoAdapter = new VideoAdapter(R.layout.adapter_video, null));
        videoAdapter.setEmptyView(R.layout.adapter_empty); // 显示空布局
        // The adapter's load-more module calls onLoadMore when the end of the list is reached.
        videoAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onTitleBarRightClick(TitleBar titleBar) {
        super.onTitleBarRightClick(titleBar);
        startActivity(new Intent(getActivity(), FunShiPinHuiCuiSS.class));
    }

    @Override
    protected void initData() {
        ApiRequester.getInstance().postRequest("https://api.campus.example/GetOtherVideoInfo.ashx",
                ApiRequester.assembleParams(NetworkParams.relKeyPageFields, getStudent().getRelKey(), "" + pageIndex, "20"),
                new JsonResponseCallback<JsonData>(JsonData.class) {

                    @Override
                    public void onStart() {
                        hideStateViews();
                    }

                    @Override
                    public void onFailure(int reason, Throwable cause) {
                        showErrorToast(cause.getMessage());
                        // Only later pages roll back: if page 2 fails the index returns to 1, so
                        // the next load-more asks for page 2 again; a failed first page leaves the
                        // index at 0.
                        if (pageIndex > 0) {
                            pageIndex = pageIndex - 1;
                            videoAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(int response, String message, JsonData data) {
                        // A response code of 0 means a page of data; any other code stops further
                        // loading through loadMoreEnd.
                        if (response == 0) {
                            ArrayList<ShiPinMain> videos = new Gson().fromJson(data.getData().toString(), new TypeToken<ArrayList<ShiPinMain>>() {
                            }.getType());
                            if (videos == null || videos.size() == 0) return;

                            // Page 0 replaces whatever is shown and later pages append, so rows
                            // stay in page order.
                            if (pageIndex == 0) videoAdapter.setNewData(videos);
                            else videoAdapter.addData(videos);
                            videoAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            videoAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case zjButtonId:
                startActivity(new Intent(this, FunShiPinHuiCuiZJ.class));
                break;
            case scButtonId:
                startActivity(new Intent(this, FunShiPinHuiCuiSC.class));
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent i = new Intent(getContext(), FunShiPinHuiCui.class);
        // The row's ShiPinMain is passed as a Parcelable extra under the same key the detail
        // screen reads in shouldInit.
        i.putExtra("ec_data", (ShiPinMain) adapter.getData().get(position));
        startActivity(i);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so initData sends the new page number.
        pageIndex = pageIndex + 1;
        // 加载下一页
        initData();
    }
}
