/*
 * Shows a paged list of all submitted questions in a RecyclerView, fetching ten per page and
 * appending each new page as the user scrolls. initViews builds the list and registers this
 * fragment as the load-more and item-click listener. loadData posts the current page index and
 * routes the response into the adapter. onLoadMore advances the shared index before reloading, and
 * a failure rolls it back. A successful result for request 1105 resets the index to zero so the
 * list is replaced, and tapping an item opens FunDaYi with that question.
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
import com.lorrovex.hyxs.network.ApiCall;
import com.lorrovex.hyxs.network.ApiOldConstant;
import com.lorrovex.hyxs.ui.adapter.QuestionAdapter2;
import com.lorrovex.hyxs.ui.bases.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FunDaYiFragmentAll extends BaseFragment implements
        OnLoadMoreListener, OnItemClickListener {

    private RecyclerView rvMain;

    private QuestionAdapter2 mAdp;

    /**
     * Zero-based page number sent with each request; zero means replace the list, anything higher
     * means append.
     */
    private int index = 0;

    public static FunDaYiFragmentAll newInstance() {
        Bundle args = new Bundle();
        FunDaYiFragmentAll fragment = new FunDaYiFragmentAll();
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
        mAdp = new QuestionAdapter2(getContext(), new ArrayList<>());
        rvMain.setAdapter(mAdp);
        // Registering here lets the adapter call onLoadMore when the last row is reached.
        mAdp.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdp.setOnItemClickListener(this);
        mAdp.setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void loadData() {
        // Sends the page index and a page size of ten as strings; the second parameter is passed
        // empty.
        ApiRequester.getInstance().postRequest("http://api.school.example/GetPutQuestion.ashx",
                ApiRequester.assembleParams(ApiOldConstant.GetPutQuestionParam, "", ""+index, "10"),
                new ApiCall<JsonData>(JsonData.class) {
                    @Override
                    public void onSuccess(int code, String message, JsonData dayi) {
                        // Only code 0 is parsed; any other code marks the list as having no
                        // further pages.
                        if (code==0){
                            List<DaYi> tempDaYi =
                                    new Gson().fromJson(dayi.getData().toString(),
                                            new TypeToken<List<DaYi>>(){}.getType());
                            // Page 0 replaces the adapter data, so a reload from onActivityResult
                            // does not duplicate rows; later pages append and release the
                            // load-more footer.
                            if (index ==0){
                                mAdp.setNewData(tempDaYi);
                            }else {
                                mAdp.addData(tempDaYi);
                                mAdp.getLoadMoreModule().loadMoreComplete();
                            }
                        }else {
                            if (mAdp!=null)
                                mAdp.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailure(int errorno, Throwable throwable) {
                        ToastHelper.error(throwable.getMessage());
                        // Rolling the index back makes the next scroll retry the same page:
                        // onLoadMore moves index from 0 to 1, the request fails, index returns to
                        // 0, and the next onLoadMore asks for page 1 again.
                        if (index > 0 && mAdp != null) {
                            index--;
                            mAdp.getLoadMoreModule().loadMoreFail();
                        }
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
    public void onLoadMore() {
        index++;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resetting to page 0 before reloading makes the success path replace the list rather than
        // append to it.
        if (resultCode == Activity.RESULT_OK && requestCode == 1105){
            index = 0;
            loadData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every adapter row is a DaYi; the object itself goes into the intent
        // under "ec_data".
        DaYi temp = (DaYi) adapter.getData().get(position);
        if (temp!=null){
            Intent intent = new Intent(getContext(), FunDaYi.class);
            intent.putExtra("ec_data",temp);
            startActivity(intent);
        }else {
            ToastHelper.error(getString(R.string.API_ERROR)+"Dayi Bean is Null");
        }
    }
}
