/*
 * Album screen: it requests the category list once and fills a two-column grid with each
 * category's name and a rounded cover image. Tapping a cell opens FunShiPinHuiCuiZJList with the
 * tapped category under the extra "ec_data". The loading view shown in initView is hidden when the
 * request starts. The response replaces the adapter's data, so the adapter created in initView
 * must exist before the callback runs.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.CodeBS;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

public class FunShiPinHuiCuiZJ extends BaseActivity implements OnItemClickListener{

    private RecyclerView categoryList;
    private CategoryAdapter categoryAdapter;

    @Override
    protected int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    protected void initData() {
        // Only the user's rel key is sent; the response payload is parsed as a list of CodeBS
        // categories.
        HashMap<String, Object> params = ApiRequester.assembleParams(NetworkParams.relKeyBareFields, getUser().getRelKey());
        ApiRequester.getInstance().postRequest("https://api.service.example/GetOtherVideoCategory.ashx", params, new JsonResponseCallback<JsonData>(JsonData.class) {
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
                ArrayList<CodeBS> shiPinZhuanJis = new Gson().fromJson(data.getData().toString(), new TypeToken<ArrayList<CodeBS>>() {
                }.getType());
                // Replaces the grid contents; a failure only shows a toast and leaves the empty
                // view in place.
                categoryAdapter.setNewData(shiPinZhuanJis);
            }
        });
    }

    @Override
    protected void initView() {
        showLoadingView();
        setTitle("视频专辑");
        categoryList = findViewById(R.id.category_list);
        categoryList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        categoryList.setItemAnimator(new DefaultItemAnimator());
        categoryAdapter = new CategoryAdapter(R.layout.item_subject, null);
        categoryList.setAdapter(categoryAdapter);
        categoryAdapter.setEmptyView(R.layout.blank_loading_view);
        categoryAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_shipinhuicui_zj;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The category object itself travels in the intent, and the list screen reads it back in
        // shouldInit.
        Intent intent = new Intent(this, FunShiPinHuiCuiZJList.class);
        CodeBS category = (CodeBS) adapter.getData().get(position);
        intent.putExtra("ec_data", category);
        startActivity(intent);
    }

    /**
     * Adapter items are CodeBS; convert casts each one and binds its name and cover.
     */
    private static class CategoryAdapter extends BaseQuickAdapter {

        public CategoryAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        protected void convertCategory(BaseViewHolder helper, CodeBS item) {
            helper.setText(R.id.title, item.getCodeAllName());
            // The cover address joins the image base path, the item's CodeBS value and its
            // CodeALLID with no separator, then adds a .jpg suffix.
            String remoteSource = "https://image.service.example/CodeImages/" + item.getCodeBS() + item.getCodeALLID() + ".jpg";
            GlideHelper.loadImage(remoteSource, helper.getView(R.id.cover), GlideHelper.TransformType.ROUNDED, -1);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Object o) {
            convertCategory(baseViewHolder, (CodeBS) o);
        }
    }
}
