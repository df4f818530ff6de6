/*
 * Loads all DaYi items for the current student's teaKey in a single request and opens FunDaYi when
 * an item is tapped. There is no paging. Every successful response replaces the whole list in the
 * adapter built in initViews. An OK result for request code 1105 runs the same load again.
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
 * 按 key 查询的答疑列表
 */

public class KeyQuestionListFragment extends BaseFragment implements OnItemClickListener {

    private RecyclerView recyclerView;
    private QuestionAdapter2 adapter;

    public KeyQuestionListFragment() {
        // Required empty public constructor
    }

    public static KeyQuestionListFragment newInstance() {
        Bundle args = new Bundle();
        KeyQuestionListFragment fragment = new KeyQuestionListFragment();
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
        // The only value sent is getStudent().getTeaKey(), matched against stuKeyFields.
        ApiRequester.getInstance().postRequest("https://api.campus-portal.example/GetPutQuesyionByKey.ashx",
                ApiRequester.assembleParams(NetworkParams.stuKeyFields,
                        getStudent().getTeaKey()), new JsonResponseCallback(JsonData.class) {
                    @Override
                    public void onFailure(int statusCode, Throwable throwable) {
                        // A failure only shows a toast. The list keeps its current rows, or the
                        // loading view if nothing has arrived yet.
                        ToastHelper.showError(throwable.getMessage());
                    }

                    @Override
                    public void onSuccess(int statusCode, String dscp, Object response) {
                        handleData(statusCode, dscp, (JsonData) response);
                    }

                    public void handleData(int errorCode, String msg, JsonData jd) {
                        // The data is parsed as a JSON array of DaYi and replaces the current
                        // list, so a reload after onActivityResult shows the new data without
                        // duplicating rows.
                        Gson gson = new Gson();
                        List<DaYi> list = gson.fromJson(jd.getData().toString(),
                                new TypeToken<List<DaYi>>() {}.getType());
                        adapter.setNewData(list);
                    }
                });
    }

    @Override
    protected void initViews() {
        recyclerView = getView().findViewById(R.id.no_title_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts empty, so the loading layout stays on screen until handleData supplies the first
        // list.
        adapter = new QuestionAdapter2(getContext(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setEmptyView(R.layout.layout_loading); // 默认数据加载中布局
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends the whole DaYi under "ec_data", the same extra key DaYiListFragment uses when it
        // opens FunDaYi.
        DaYi dayi = (DaYi) adapter.getData().get(position);
        if (null != dayi) {
            Intent intent = new Intent(getContext(), FunDaYi.class);
            intent.putExtra("ec_data", dayi);
            startActivity(intent);
        } else {
            ToastHelper.showError(getString(R.string.product_error) + "Dayi Bean is Null");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the full list when the result is RESULT_OK and the request code is 1105; there
        // is no page state to reset.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == 1105)) {
            loadData();
        }
    }
}
