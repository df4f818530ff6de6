/*
 * Bottom-sheet list dialog base: subclasses supply a title through getDialogTitle and an adapter
 * through createAdapter, and the base wires a RecyclerView, title and subtitle views and a delayed
 * loading indicator. View setup is deferred: title, colours, layout manager, decoration and
 * adapter are applied once by setupList on the first show, so setters called earlier are stored
 * and take effect then. Data follows the same rule, waiting in pendingData until a show and going
 * straight to the adapter while showing; appendItems and the load-more helpers act only while
 * showing.
 */
package com.lorrovex.hyxs.ui.dialog;

import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorrovex.hyxs.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.OnItemSelectListener;

/**
 * 列表对话框
 */
public abstract class BaseListDialog extends BottomSheetDialog implements DialogInterface.OnShowListener, OnItemClickListener, OnLoadMoreListener {

    private String title;
    private String subtitle;

    /**
     * Created once in the constructor through createAdapter and attached to the list on the first
     * show.
     */
    private final BaseQuickAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private OnItemSelectListener itemSelectListener;

    TextView titleView;
    TextView subtitleView;
    RecyclerView recyclerView;
    private int titleColor;
    private int subtitleColor;
    SpinKitView loadingView;

    /**
     * Set by the first setupList call; later shows skip the one-time view setup.
     */
    private boolean initialized = false;
    /**
     * Copy of data set while hidden; applied and cleared by the next onShow.
     */
    private List pendingData;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cleared by stopLoading and checked when the delayed showLoadingView runs.
     */
    private boolean loading = false;

    public BaseListDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_list_2);

        titleView = findViewById(R.id.id_title);
        subtitleView = findViewById(R.id.id_subtitle);
        recyclerView = findViewById(R.id.id_list);
        loadingView = findViewById(R.id.id_loading);

        try {
            // Makes the sheet container transparent so the dialog layout's own background shows; a
            // failed lookup is swallowed so construction still finishes.
            getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        } catch (Exception ignored) {
        }
        setOnShowListener(this);

        // Called from this constructor, so an override that reads its own subclass fields sees
        // them still unset.
        title = getDialogTitle();
        adapter = createAdapter();
        layoutManager = new LinearLayoutManager(getContext());
        itemDecoration = RecyclerViewDivider.builder()
                .color(ContextCompat.getColor(getContext(), R.color.gray_level_2))
                .height(1)
                .build();
    }

    protected abstract String getDialogTitle();

    protected abstract BaseQuickAdapter createAdapter();

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    protected void setItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    protected void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        this.updateSubtitle();
    }

    protected void setSubtitleColor(int subtitleColor) {
        this.subtitleColor = subtitleColor;
        this.updateSubtitleColor();
    }

    protected void setDialogTitle(String title) {
        super.setTitle(title);
        this.title = title;
        this.updateTitle();
    }

    protected void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        this.updateTitleColor();
    }

    /**
     * The isShowing checks in the update methods pass here because this runs from onShow; layout
     * manager and decoration must be set before the first show to take effect.
     */
    private void setupList() {
        if (!initialized) {
            initialized = true;
            updateTitle();
            updateSubtitle();
            updateTitleColor();
            updateSubtitleColor();

            recyclerView.setLayoutManager(layoutManager);
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }
            // pendingData is applied here on the first attach, so data set before any show
            // appears at that point.
            if (adapter != null && recyclerView.getAdapter() == null) {
                adapter.setOnItemClickListener(this);
                // Load more is wired only when a subclass overrides isLoadMoreEnabled to return
                // true.
                if (isLoadMoreEnabled() && adapter.getLoadMoreModule() != null) {
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().setOnLoadMoreListener(this);
                }
                recyclerView.setAdapter(adapter);
                if (pendingData != null) {
                    adapter.setNewData(pendingData);
                }
            }
        }
    }

    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onLoadMore() {

    }

    protected void setData(List data) {
        if (adapter != null && isShowing()) {
            adapter.setNewInstance(data);
        } else if (adapter != null) {
            // Copied, so later changes to the caller's list do not alter what the next show
            // displays.
            pendingData = new ArrayList(data);
        } else {
            pendingData = new ArrayList();
        }
    }

    protected void appendItems(List items) {
        // Has no effect while hidden; the items are not kept for the next show.
        if (adapter != null && isShowing()) {
            adapter.addData(items);
        }
    }

    protected void finishLoadMore() {
        if (adapter != null && isShowing() && adapter.getLoadMoreModule() != null) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    protected void endLoadMore() {
        if (adapter != null && isShowing() && adapter.getLoadMoreModule() != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    protected void failLoadMore() {
        if (adapter != null && isShowing() && adapter.getLoadMoreModule() != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    protected void stopLoading() {
        this.loading = false;
        this.loadingView.setVisibility(View.GONE);
    }

    protected void startLoading() {
        // The indicator appears only if loading is still true after 500 ms; for example
        // stopLoading called at 300 ms means it never becomes visible.
        this.loading = true;
        BaseListDialog T = this;
        handler.postDelayed(() -> T.showLoadingView(), 500);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Captured before setupList flips initialized: on the first show setupList already applied
        // pendingData, so it is only reapplied here on later shows.
        boolean firstShow = !initialized;
        setupList();
        if (!firstShow && adapter != null && pendingData != null) {
            adapter.setNewInstance(pendingData);
        }
        pendingData = null;
    }

    protected boolean shouldDismissOnItemClick() {
        return true;
    }

    private void updateSubtitle() {
        // While hidden only the field changes; setupList later shows the view, or hides it for an
        // empty or null subtitle.
        if (isShowing()) {
            if (StringUtils.isEmpty(subtitle)) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(subtitle);
            }
        }
    }

    private void updateSubtitleColor() {
        // Zero means no colour was set; a positive value is used as a colour resource id.
        if (subtitleColor > 0 && isShowing()) {
            subtitleView.setTextColor(ContextCompat.getColor(getContext(), subtitleColor));
        }
    }

    private void updateTitle() {
        if (isShowing()) {
            if (StringUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
        }
    }

    private void updateTitleColor() {
        if (titleColor > 0 && isShowing()) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), titleColor));
        }
    }

    private void showLoadingView() {
        if (loading) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * item点击监听
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The dialog is dismissed before the listener runs; position indexes the adapter's current
        // data, so the listener receives the tapped element.
        if (this.shouldDismissOnItemClick()) {
            this.dismiss();
        }

        if (itemSelectListener != null) {
            itemSelectListener.onItemSelect(position, adapter.getData().get(position));
        }
    }

}
