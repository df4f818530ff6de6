/*
 * Lists earlier exercises for the student's getRelKey() value, twenty per page, with load-more at
 * the bottom and up-fetch at the top. initViews enables both modules and registers this fragment
 * for them and for item clicks. The shared index drives loadData. onLoadMore increments it to
 * append the next page, while onUpFetch sets it to 0 and raises the up-fetching flag to reload
 * from the start. onFinish lowers that flag, and tapping a row starts FunMeiRiYiLian with the
 * exercise key.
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
import com.lorrovex.hyxs.network.ApiCall;
import com.lorrovex.hyxs.network.ApiOldConstant;
import com.lorrovex.hyxs.ui.bases.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FunMeiRiYiLianMainYLX extends BaseFragment implements OnItemClickListener,
        OnLoadMoreListener,
        OnUpFetchListener {


    /**
     * Zero-based page number; 0 replaces the list, higher values append.
     */
    private int index = 0;

    private RecyclerView rvMain;

    private MeiRiYiLianYLXAdapter mAdp;

    public static FunMeiRiYiLianMainYLX newInstance() {
        Bundle args = new Bundle();
        FunMeiRiYiLianMainYLX fragment = new FunMeiRiYiLianMainYLX();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_nottitle;
    }

    @Override
    protected void initViews() {
        rvMain = getView().findViewById(R.id.fun_recyclerview_main);
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setItemAnimator(new DefaultItemAnimator());
        mAdp = new MeiRiYiLianYLXAdapter(R.layout.item_meiriyilian, null);
        rvMain.setAdapter(mAdp);
        mAdp.setEmptyView(R.layout.layout_empty);
        // Both modules are enabled and given listeners here; without this, scrolling past either
        // end starts no request.
        mAdp.getLoadMoreModule().setEnableLoadMore(true);
        mAdp.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdp.getUpFetchModule().setUpFetchEnable(true);
        mAdp.getUpFetchModule().setOnUpFetchListener(this);
        mAdp.setOnItemClickListener(this);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void loadData() {
        ApiRequester.getInstance().postRequest("http://api.school.example/GetExercise.ashx",
                ApiRequester.assembleParams(ApiOldConstant.GetExerciseParam, getStudent().getRelKey(), "old", "" + index, "20"),
                new ApiCall<JsonData>(JsonData.class) {
                    @Override
                    public void onSuccess(int code, String message, JsonData Data) {
                        List<MeiRiYiLian> list = new Gson().fromJson(Data.getData().toString(),
                                new TypeToken<ArrayList<MeiRiYiLian>>(){}.getType());
                        // Page 0 replaces rows, which is what makes an up-fetch reload show fresh
                        // data instead of duplicates.
                        if (index==0){
                            mAdp.setNewData(list);
                        }else {
                            mAdp.addData(list);
                            mAdp.getLoadMoreModule().loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(int errorno, Throwable throwable) {
                        // Error number 3 is handled as the end of the data: the footer switches to
                        // its no-more state, no toast is shown and the index is left as it is.
                        if (errorno == 3) {
                            mAdp.getLoadMoreModule().loadMoreEnd();
                        } else {
                            // Other failures roll back a load-more so it can be retried. For
                            // example, index 2 fails and returns to 1, and the next scroll
                            // requests page 2 again; a failed page 0 is not rolled back.
                            if (index > 0) {
                                index--;
                                mAdp.getLoadMoreModule().loadMoreFail();
                            }
                            ToastHelper.error(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Clears the flag raised in onUpFetch so a later pull at the top can start
                        // another reload.
                        mAdp.getUpFetchModule().setUpFetching(false);
                    }
                });
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    public boolean isRegEventBus() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), FunMeiRiYiLian.class);
        String key = ((MeiRiYiLian) adapter.getData().get(position)).getkey();
        intent.putExtra("ec_data", key);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        index++;
        loadData();
    }

    @Override
    public void onUpFetch() {
        // The flag is raised before loading, and the index reset makes the success path replace
        // the list.
        mAdp.getUpFetchModule().setUpFetching(true);
        index =0;
        loadData();
    }

    /**
     * The two module interfaces let this adapter serve getLoadMoreModule and getUpFetchModule as
     * used in initViews.
     */
    private static class MeiRiYiLianYLXAdapter extends BaseQuickAdapter<MeiRiYiLian, BaseViewHolder>
            implements LoadMoreModule, UpFetchModule {
        public MeiRiYiLianYLXAdapter(int layoutResId, List<MeiRiYiLian> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MeiRiYiLian item) {
            // Same binding as the current-exercise list: empty content shows "无", and the other
            // fields carry their labels.
            helper.setText(R.id.item_meiriyilian_title, item.getendtime())
                .setText(R.id.item_meiriyilian_tmyq, "".equals(item.getcontent()) ? "无" : item.getcontent())
                .setText(R.id.item_meiriyilian_bianji, "班级：" + item.getcodeName())
                .setText(R.id.item_meiriyilian_kemu, "科目：" + item.getkmname())
                .setText(R.id.item_meiriyilian_tishu, "题数：" + item.gettmCount())
                .setText(R.id.item_meiriyilian_time, "发布时间：" + item.getpushtime())
                .setText(R.id.item_meiriyilian_teacher, "出题教师：" + item.getpushuserName());
        }
    }
}
