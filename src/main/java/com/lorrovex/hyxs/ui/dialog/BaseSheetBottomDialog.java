/*
 * Shows a list of T items in a Material bottom sheet with an optional title, subtitle, delayed
 * loading spinner and paged loading, and reports a tapped item to an OnSelectListener. Subclasses
 * supply the title and the adapter, which the constructor fetches once. While the dialog is not
 * showing, the setters only store their values. The first onShow runs init(), which pushes the
 * stored title, subtitle, colours, layout manager, divider and cached data into the views and
 * attaches the adapter. After that, the setters write straight to the views and the adapter.
 */
package com.lorrovex.hyxs.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.interfaces.OnSelectListener;
import com.lorrovex.hyxs.widget.recycler.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹窗对话框
 */
public abstract class BaseSheetBottomDialog<T> extends BottomSheetDialog implements DialogInterface.OnShowListener, OnItemClickListener, OnLoadMoreListener {

    private String title;
    private String subTitle;
    /**
     * Colour resource ids; 0, the field default, means no colour was set, and the private appliers
     * skip it.
     */
    private int titleColor;
    private int subTitleColor;
    /**
     * List given to setAdapterData before the dialog was showing; init() hands it to the adapter
     * once the adapter is attached.
     */
    private List<T> dataCache;

    /**
     * Set by the first init(), so later onShow calls, one per show(), do not add a second divider
     * or set the adapter's listeners again.
     */
    private boolean isInit = false;
    private final BaseQuickAdapter<T,BaseViewHolder> adapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private OnSelectListener<T> onSelectListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared between visibleLoadingView and its delayed task; goneLoadingView clears it so a
     * pending task leaves the spinner hidden.
     */
    private boolean isShowLoading = false;
    private static final int LOADING_WAITING_TIME = 500;

    TextView tvTitle;
    TextView tvSubtitle;
    RecyclerView rvMain;
    SpinKitView skvLoading;

    public BaseSheetBottomDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_base_sheet_bottom);

        tvTitle = findViewById(R.id.tv_title);
        tvSubtitle = findViewById(R.id.tv_subtitle);
        rvMain = findViewById(R.id.rv_main);
        skvLoading = findViewById(R.id.skv_loading);

        // Clears the background of the Material bottom-sheet container so only the layout's own
        // background shows; if that fails, the default background stays.
        try {
            getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
        }

        setOnShowListener(this);

        // getTitle() runs before the subclass constructor body, so a subclass that returns its own
        // field, as SheetBottomDialog does, yields null here and must pass the title later through
        // setTitle.
        this.title = getTitle();

        this.adapter = getAdapter();

        // Defaults read only by init(); setLayoutManager and setItemDecoration take effect only
        // when called before the first show.
        this.layoutManager = new LinearLayoutManager(getContext());

        this.itemDecoration = RecyclerViewDivider.builder()
                .color(ContextCompat.getColor(getContext(), R.color.x_hui_e))
                .height(1).build();

    }

    protected abstract String getTitle();

    protected abstract BaseQuickAdapter<T,BaseViewHolder> getAdapter();

    protected boolean isAutoDismiss() {
        return true;
    }

    protected boolean isEnableLoadMore() {
        return false;
    }

    /**
     * Also passes the title to Dialog; the header view is touched only while showing, otherwise
     * init() applies the stored value.
     */
    protected void setTitle(String title){
        super.setTitle(title);
        this.title = title;
        setTitle();
    }

    private void setTitle(){
        if(isShowing()){
            // An empty or null title hides the header view rather than leaving a blank line.
            if(StringUtils.isEmpty(title)){
                tvTitle.setVisibility(View.GONE);
            }else{
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }
        }
    }

    protected void setTitleColor(@ColorRes int colorId) {
        this.titleColor = colorId;
        setTitleColor();
    }

    private void setTitleColor(){
        if(titleColor > 0 && isShowing()){
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), titleColor));
        }
    }

    protected void setSubTitle(String title){
        this.subTitle = title;
        setSubTitle();
    }

    private void setSubTitle(){
        if(isShowing()){
            if(StringUtils.isEmpty(subTitle)){
                tvSubtitle.setVisibility(View.GONE);
            }else{
                tvSubtitle.setVisibility(View.VISIBLE);
                tvSubtitle.setText(subTitle);
            }
        }
    }

    protected void setSubTitleColor(@ColorRes int colorId) {
        this.subTitleColor = colorId;
        setSubTitleColor();
    }

    private void setSubTitleColor(){
        if(subTitleColor > 0 && isShowing()){
            tvSubtitle.setTextColor(ContextCompat.getColor(getContext(), subTitleColor));
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    protected void setAdapterData(List<T> data){
        // Not yet shown: keep the data until init() attaches the adapter
        if(adapter != null && isShowing()){
            adapter.setNewInstance(data);
        }else if(adapter != null){
            // The caller's list is copied into a new ArrayList, so later changes to that list do
            // not reach the cached data.
            this.dataCache = new ArrayList<>(data);
        }else{
            this.dataCache = new ArrayList<>();
        }
    }

    /**
     * Appends a page to the shown list; data passed while not showing is dropped, not cached.
     */
    protected void addAdapterData(List<T> data){
        if(adapter != null && isShowing()){
            adapter.addData(data);
        }
    }

    /**
     * Each load-more signal is ignored unless the dialog is showing and the adapter has a
     * load-more module.
     */
    protected void loadMoreComplete(){
        if(adapter != null && isShowing() && adapter.getLoadMoreModule() != null){
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    protected void loadMoreEnd(){
        if(adapter != null && isShowing() && adapter.getLoadMoreModule() != null){
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    protected void loadMoreFail(){
        if(adapter != null && isShowing() && adapter.getLoadMoreModule() != null){
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Delays the spinner by 500 ms: if goneLoadingView runs within that time, the task finds
     * isShowLoading false, so quick loads never flash the spinner.
     */
    protected void visibleLoadingView(){
        this.isShowLoading = true;
        handler.postDelayed(() -> {
            if(isShowLoading){
                skvLoading.setVisibility(View.VISIBLE);
            }
        },LOADING_WAITING_TIME);
    }

    protected void goneLoadingView(){
        this.isShowLoading = false;
        skvLoading.setVisibility(View.GONE);
    }

    protected void setOnSelectListener(OnSelectListener<T> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        init();
    }

    private void init(){
        if(isInit){
            return;
        }
        isInit = true;

        setTitle();
        setSubTitle();

        setTitleColor();
        setSubTitleColor();

        // Uses the layout manager and divider as they stand at the first show; later shows do not
        // apply them again.
        rvMain.setLayoutManager(layoutManager);
        if(itemDecoration != null){
            rvMain.addItemDecoration(itemDecoration);
        }

        // The click listener and load-more settings are set before setAdapter, so the adapter
        // already has them when attached.
        if(adapter != null && rvMain.getAdapter() == null){

            adapter.setOnItemClickListener(this);

            // Load-more is switched on only when a subclass returns true from isEnableLoadMore and
            // the adapter has a load-more module.
            if(isEnableLoadMore() && adapter.getLoadMoreModule() != null){
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().setOnLoadMoreListener(this);
            }

            rvMain.setAdapter(adapter);
            if(dataCache != null){
                adapter.setNewData(dataCache);
            }
        }

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The dialog closes before the listener is told, unless a subclass returns false from
        // isAutoDismiss.
        if(isAutoDismiss()){
            dismiss();
        }
        if(onSelectListener != null){
            // The item comes from the adapter's own list by position: a tap on the third row
            // reports position 2 and the element at index 2.
            onSelectListener.onSelect(position, (T) adapter.getData().get(position));
        }
    }
}
