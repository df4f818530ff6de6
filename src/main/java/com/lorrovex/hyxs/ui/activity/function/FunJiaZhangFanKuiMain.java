/*
 * Lists FaceBackMain records fetched for the current relation's key. Tapping a row opens its
 * detail screen, and the add button opens the add screen. initView sets up the RecyclerView and
 * the button. initData runs on every resume: it empties the current list, posts the request, and
 * on the response either builds the adapter or swaps the new list into it. The faceBackList field
 * is shared by the response handler, the adapter and the click handler, so a clicked position
 * indexes the most recently parsed list.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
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
import com.lorrovex.hyxs.databean.FaceBackMain;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.List;

public class FunJiaZhangFanKuiMain extends BaseActivity implements OnItemClickListener {

    private RecyclerView mRecyclerView;
    private View m_addButton;
    /**
     * Raw list of parsed FaceBackMain items. It stays null until the first response and is
     * replaced by a fresh list on each later response.
     */
    private List faceBackList;
    private FaceBackAdapter adapter;

    private void onAddClick(View v) {
        startActivity(new Intent(getContext(), FunJiaZhangFanKuiAdd.class));
    }

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    protected void initData() {
        // Skipped on the first load, when no list exists yet. removeAll with the list itself as
        // argument removes every element, and the notify redraws the now-empty rows while the
        // reload is in flight.
        if (faceBackList != null) {
            faceBackList.removeAll(faceBackList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        ApiRequester.getInstance().postRequest("https://api.campus-service.example/GetFaceBackToFamily.ashx", ApiRequester.assembleParams(NetworkParams.relKeyDetailFields, getCurrentRelation().getRelKey()), new JsonResponseCallback(JsonData.class) {
            @Override
            public void onStart() {
                // Hides the state views, including the loading view that initView shows, as soon
                // as the request starts.
                hideStateViews();
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {
                JsonData json = (JsonData) data;
                handleData(code, msg, json);
            }

            @Override
            public void onFailure(int code, Throwable e) {
                showErrorToast(e.getMessage());
            }

            public void handleData(int code, String msg, JsonData json) {
                // Parses the string form of the response data as a JSON array of FaceBackMain; an
                // empty array yields an empty list.
                faceBackList = new Gson().fromJson(json.getData().toString(), new TypeToken<List<FaceBackMain>>() {
                }.getType());
                // The adapter is created once, on the first response, and registered for item
                // clicks; later responses only hand it the new list.
                if (adapter == null) {
                    adapter = new FaceBackAdapter(R.layout.item_jiazhang_fankui, faceBackList);
                    adapter.setOnItemClickListener(FunJiaZhangFanKuiMain.this);
                    mRecyclerView.setAdapter(adapter);
                } else {
                    adapter.setNewData(faceBackList);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void initView() {
        setTitle(getFunction3().getModuleTitle());
        showLoadingView();

        m_addButton = this.findViewById(R.id.id_button_add);
        mRecyclerView = (RecyclerView) findViewById(R.id.id_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        m_addButton.setOnClickListener(v -> onAddClick(v));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_jiazhang_fankui_main;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes faceBackList, the list last given to the adapter, so the record sent in
        // the 'ec_data' extra matches the tapped row.
        FaceBackMain mData = (FaceBackMain) faceBackList.get(position);
        Intent intent = new Intent(FunJiaZhangFanKuiMain.this, FunJiaZhangFanKui.class);
        intent.putExtra("ec_data", mData);
        startActivity(intent);
    }

    /**
     * Binds rows of item_jiazhang_fankui; convert casts each raw item and delegates to bindItem,
     * which fills three text views and loads a circular avatar.
     */
    private static class FaceBackAdapter extends BaseQuickAdapter {

        public FaceBackAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        protected void bindItem(BaseViewHolder helper, FaceBackMain item) {

            helper.setText(R.id.id_textview_jiaoshi, item.getTeaName())
                    .setText(R.id.id_textview_title, item.getA04001())
                    .setText(R.id.id_textview_time, item.getA04004());
            // 加载老师图片
            GlideHelper.loadAvatar(item.getJHXKEYB(), helper.getView(R.id.id_item_avatar), true, GlideHelper.TransformType.CIRCLE, 0);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper,(FaceBackMain)item);
        }
    }

    /**
     * Reloading here means that after returning from the add or detail screen the list is fetched
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

}
