/*
 * Shows the student's favorite videos and lets several be removed at once. initData loads them all
 * into favorites and hands that list to FavoriteAdapter. The title bar's right icon toggles
 * editMode, which shows the delete button and one check box per row, and ticking a box sets that
 * item's check flag. The delete button collects the checked items, sends one remove request for
 * each and counts the answers down in selectedCount, reporting once the count reaches zero.
 * Tapping a row builds a ShiPinMain from the favorite and opens FunShiPinHuiCui.
 */
package com.lorrovex.hyxs.ui.activity.function;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.TitleBar;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.JsonData;
import com.lorrovex.hyxs.databean.ShiPinMain;
import com.lorrovex.hyxs.databean.VideoFavorite;
import com.lorrovex.hyxs.helper.GlideHelper;
import com.lorrovex.hyxs.network.ApiRequester;
import com.lorrovex.hyxs.network.JsonResponseCallback;
import com.lorrovex.hyxs.network.NetworkParams;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频荟萃 - 我的收藏
 * Adapter布局：adapter_shipin_huicui_sc.xml
 */
public class FunShiPinHuiCuiSC extends BaseActivity implements OnItemClickListener {


    private RecyclerView videoList;
    private TextView deleteButton;

    private FavoriteAdapter favoriteAdapter;
    /**
     * True while the check boxes and delete button are shown; bindFavorite reads it on every row
     * bind.
     */
    private boolean editMode = false;
    /**
     * Null until the first load succeeds; removeSelectedFavorites reads it, so a delete needs that
     * load first.
     */
    private ArrayList favorites;

    /**
     * Counts the delete requests still waiting for an answer. Every answer lowers it.
     */
    private int selectedCount = 0;

    @Override
    protected int getTitleBarId() {
        return R.id.tb_shipin_huicui_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_shipin_huicui_sc;
    }

    @Override
    protected void initView() {
        showLoadingView(); // 显示加载视图
        setTitle("收藏");
        // 设置标题栏右侧按钮
        getTitleBar().setRightIcon(R.mipmap.ic_title_video_favourite);
        deleteButton = (TextView) findViewById(R.id.tv_title_delete);
        // 删除按钮事件
        deleteButton.setOnClickListener(this::onDeleteClick);

        videoList = (RecyclerView) findViewById(R.id.rv_shipin_huicui_sc_list);
        videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        videoList.setItemAnimator(new DefaultItemAnimator());
        videoList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        videoList.setAdapter(favoriteAdapter = new FavoriteAdapter(R.layout.adapter_shipin_huicui_sc, null));
        favoriteAdapter.setEmptyView(R.layout.adapter_empty); // Empty布局
        // Row taps go to onItemClick, which opens the video's detail screen.
        favoriteAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Fetches every favorite in one request; this screen has no paging.
        ApiRequester.getInstance().postRequest("https://api.campus.example/GetOtherVideoFavorite.ashx",
                ApiRequester.assembleParams(NetworkParams.relKeyNoneFields, getStudent().getRelKey()),
                new JsonResponseCallback<JsonData>(JsonData.class) {

                    @Override
                    public void onStart() {
                        hideStateViews();
                    }

                    @Override
                    public void onFailure(int reason, Throwable cause) {
                        showErrorToast(cause.getMessage());
                    }

                    @Override
                    public void onSuccess(int response, String message, JsonData data) {
                        // 存储全部收藏
                        favorites = new Gson().fromJson(data.getData().toString(), new TypeToken<ArrayList<VideoFavorite>>() {
                        }.getType());
                        // 将收藏数据显示到界面上
                        favoriteAdapter.setNewData(favorites);
                    }
                });
    }

    /**
     * 移除全部已选的收藏
     */
    private void removeSelectedFavorites() {
        // 收集收藏列表中被选中的项
        ArrayList<VideoFavorite> checked = new ArrayList<>();
        // favorites is a raw list, so each item is cast; with A, B and C where only B and C are
        // ticked, checked holds B and C and selectedCount becomes 2.
        for (int i = 0; i < favorites.size(); i++) {
            if (((VideoFavorite) favorites.get(i)).isCheck()) checked.add((VideoFavorite) favorites.get(i));
        }
        selectedCount = checked.size();

        // 若没有已选中的收藏，
        if (selectedCount == 0) {
            showInfoToast("请先勾选需要删除的收藏");
            return;
        }

        // 显示加载数据
        showLoadingPopupWithText("取消收藏中");
        // 循环删除已选中的收藏
        for (VideoFavorite favorite : checked) {
            // One request per checked item, all sent without waiting on each other, so answers can
            // come back in any order; the countdown, not the order, decides when the end is
            // reported.
            ApiRequester.getInstance().postRequest("https://api.campus.example/RemoveOtherVideoFavorite.ashx",
                    ApiRequester.assembleParams(NetworkParams.favKeyFields, favorite.getFavoriteKey()),
                    new JsonResponseCallback<JsonData>(JsonData.class) {

                        @Override
                        public void onStart() {
                            dismissLoadingPopup();
                        }

                        @Override
                        public void onFailure(int reason, Throwable cause) {
                            // A failed delete keeps its item but still lowers selectedCount.
                            selectedCount = selectedCount - 1;
                            // Failed items stay in favorites with their check flag still set, so a
                            // later tap on delete sends them again.
                            favoriteAdapter.notifyDataSetChanged();
                            showErrorToast(cause.getMessage());
                            // The end is reported by whichever answer brings the count to zero,
                            // success or failure; two selected items where one fails and one
                            // succeeds still end with the done message.
                            if (selectedCount == 0) showMessage("删除完成");
                        }

                        @Override
                        public void onSuccess(int response, String message, JsonData data) {
                            // 删除成功后，待删除数量减一，并从列表中移除该收藏
                            selectedCount = selectedCount - 1;
                            // Removes the item by object identity from the shared list and
                            // refreshes the rows.
                            favorites.remove(favorite);
                            favoriteAdapter.notifyDataSetChanged();

                            // 全部删除完成后，刷新适配器显示
                            if (selectedCount == 0) {
                                showMessage("删除完成");
                                favoriteAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }

    }

    private void onDeleteClick(View view) {
        removeSelectedFavorites();
    }

    /**
     * 标题右侧的选项触发事件。点击时切换列表中每项视图多选框的显示
     */
    @Override
    public void onTitleBarRightClick(TitleBar titleBar) {
        // Each tap flips editMode and the delete button together, then rebinds every row so the
        // check boxes appear or disappear.
        super.onTitleBarRightClick(titleBar);
        if (editMode) {
            editMode = false;
            deleteButton.setVisibility(View.GONE);
        } else {
            editMode = true;
            deleteButton.setVisibility(View.VISIBLE);
        }

        if (favoriteAdapter != null) favoriteAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the key and title are copied into a new ShiPinMain, and those two values are all
        // the detail screen reads from it.
        VideoFavorite favorite = (VideoFavorite) adapter.getData().get(position);
        ShiPinMain shiPinMain = new ShiPinMain();
        shiPinMain.setVideoKey(favorite.getVideoKey());
        shiPinMain.setVideoTitle(favorite.getVideoTitle());

        Intent i = new Intent(getActivity(), FunShiPinHuiCui.class);
        i.putExtra("ec_data", shiPinMain);
        startActivity(i);
    }

    /**
     * 收藏适配器
     */
    private class FavoriteAdapter extends BaseQuickAdapter<VideoFavorite, BaseViewHolder> {

        public FavoriteAdapter(int layoutResId, @Nullable List<VideoFavorite> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoFavorite item) {
            bindFavorite(helper, item);
        }

        /**
         * 绑定收藏数据到ViewHolder
         *
         * @param helper Item布局
         * @param item   收藏数据
         */
        protected void bindFavorite(BaseViewHolder helper, VideoFavorite item) {
            // An empty view or comment count is shown as 0; a count of "" becomes "0" while "12"
            // passes through unchanged.
            helper.setText(R.id.tv_favorite_title, item.getVideoTitle())
                    .setText(R.id.tv_favorite_overview, item.getVideoMemo())
                    .setText(R.id.tv_favorite_viewing, "".equals(item.getVideoViewCount()) ? "0" : item.getVideoViewCount())
                    .setText(R.id.tv_favorite_comments, "".equals(item.getVideoCommCount()) ? "0" : item.getVideoCommCount());

            // 封面图
            String url = "https://image.campus.example/DataImages/" + item.getVideoKey() + ".jpg";
            // The cover path is the video key plus .jpg under a fixed folder, drawn with rounded
            // corners.
            GlideHelper.loadImage(url, helper.getView(R.id.iv_favorite_cover), GlideHelper.TransformType.ROUNDED, -1);

            CheckBox checkBox = helper.getView(R.id.cb_favorite_check);
            // The listener is replaced before setChecked below because rows are recycled:
            // otherwise restoring this item's state would fire the previous item's listener and
            // overwrite that item's flag.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // 设置指定位置的收藏的选中状态
                item.setCheck(isChecked);
            });

            // Leaving edit mode only hides the box and does not clear the item's flag, so
            // selections survive toggling edit mode off and on.
            if (!editMode) {
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(item.isCheck());
            }
        }
    }
}
