/*
 * Binds video summaries to a caller-chosen row layout: title, memo, view and comment counts, and a
 * rounded thumbnail whose address is built from the video key. It supports paged loading through
 * LoadMoreModule.
 */
package com.lorrovex.hyxs.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.ShiPinMain;
import com.lorrovex.hyxs.helper.GlideHelper;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<ShiPinMain, BaseViewHolder> implements LoadMoreModule {
    public VideoAdapter(int layoutResId, @Nullable List<ShiPinMain> data) {
        super(layoutResId, data);
    }

    protected void bindVideo(BaseViewHolder holder, ShiPinMain video) {
        // An empty count string is shown as "0", while any other value such as "12" passes through
        // unchanged; the thumbnail path is the video key plus ".jpg" under a fixed image host.
        holder.setText(R.id.id_title, video.getVideoTitle())
                .setText(R.id.id_memo, video.getVideoMemo())
                .setText(R.id.id_visit_cnt, "".equals(video.getVideoViewCount()) ? "0" : video.getVideoViewCount())
                .setText(R.id.id_comment_cnt, "".equals(video.getVideoCommCount()) ? "0" : video.getVideoCommCount());
        // 视频截图
        GlideHelper.loadImage("https://image.example/DataImages/" + video.getVideoKey() + ".jpg", holder.getView(R.id.id_image), GlideHelper.TransformType.ROUNDED, -1);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShiPinMain shiPinMain) {
        bindVideo(holder, shiPinMain);
    }
}
