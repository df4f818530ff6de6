/*
 * Shows one unpaged list of MeiRiYiLian items and opens FunMeiRiYiLian with the tapped item's key.
 * loadData sends a single request with the fixed values "now", "0" and "20". The response replaces
 * the whole list in the adapter built in initViews, and MeiRiYiLianAdapter binds each item to a
 * day_content row. PagingMeiRiYiLianListFragment sends "old" and a changing page instead; nothing
 * here asks for more pages.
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

public class MeiRiYiLianListFragment extends BaseFragment implements OnItemClickListener {

    private RecyclerView recyclerView;
    private MeiRiYiLianAdapter adapter;
    private final int pageIndex = 0;

    /**
     * Raw BaseQuickAdapter, so items arrive as Object and convert casts each one to MeiRiYiLian.
     * An item of any other type would throw ClassCastException.
     */
    private static class MeiRiYiLianAdapter extends BaseQuickAdapter {
        public MeiRiYiLianAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        /**
         * Writes each field into its view in day_content and adds a label in front of all fields
         * except the end time and the description. An empty content string is shown as 无 so the
         * row is never blank.
         */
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

    public MeiRiYiLianListFragment() {
    }

    public static MeiRiYiLianListFragment newInstance() {
        Bundle args = new Bundle();
        MeiRiYiLianListFragment fragment = new MeiRiYiLianListFragment();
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
        // Sends the student's relKey, then "now", "0" and "20", in the order of
        // relKeyTypePagingFields. Because these values are fixed, every call fetches the same
        // data.
        ApiRequester.getInstance().postRequest("https://api.campus-portal.example/GetExercise.ashx",
                ApiRequester.assembleParams(NetworkParams.relKeyTypePagingFields,
                        getStudent().getRelKey(), "now", "0", "20"),
                new JsonResponseCallback(JsonData.class) {
                    @Override
                    public void onFailure(int statusCode, Throwable throwable) {
                        ToastHelper.showError(throwable.getMessage());
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int statusCode, String dscp, Object response) {
                        handleData(statusCode, dscp, (JsonData) response);
                    }

                    public void handleData(int errorCode, String msg, JsonData jd) {
                        Gson gson = new Gson();
                        // Parsed as a JSON array of MeiRiYiLian; setNewData then replaces the list
                        // on each load.
                        List<MeiRiYiLian> list = gson.fromJson(jd.getData().toString(),
                                new TypeToken<ArrayList<MeiRiYiLian>>() {}.getType());
                        adapter.setNewData(list);
                    }
                });
    }

    @Override
    protected void initViews() {
        recyclerView = getView().findViewById(R.id.no_title_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Created with null data, so the adapter starts with no items and the loading view set
        // next stays until the first response arrives.
        adapter = new MeiRiYiLianAdapter(R.layout.day_content, null);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_loading); // 默认数据加载中布局
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), FunMeiRiYiLian.class);
        // Only the item's key is passed under "ec_data", not the whole object as the DaYi lists
        // do.
        intent.putExtra("ec_data", ((MeiRiYiLian)adapter.getData().get(position)).getkey());
        startActivity(intent);
    }
}
