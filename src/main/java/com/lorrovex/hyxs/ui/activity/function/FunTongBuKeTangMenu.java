/*
 * Shows two tiles in a two-column grid, one for the public course feed and one for the school
 * feed, and opens FunTongBuKeTangMain with the matching "ec_data" flag when a tile is tapped. Each
 * tile carries a flag that the click handler switches on, so the tiles' display order does not
 * decide which feed opens.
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
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.StrIntBean;
import com.lorrovex.hyxs.ui.bases.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FunTongBuKeTangMenu extends BaseActivity implements OnItemClickListener {
    /**
     * The two values only need to differ from each other. Because they are final with constant
     * initializers, they can serve as case labels in onItemClick.
     */
    private final int schoolFlag = 1456;
    private final int publicFlag = 1457;
    private RecyclerView recyclerView;
    private MenuAdapter adapter;

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    /**
     * Uses recyclerView, which initView assigns, so this relies on initView running first.
     */
    @Override
    protected void initData() {
        List<StrIntBean> data = new ArrayList<>();
        // Public tile first, school tile second; these two flags are the only ones created.
        data.add(new StrIntBean(publicFlag,"公开课堂",R.mipmap.icon_tongbuketang_gongkaike));
        data.add(new StrIntBean(schoolFlag,"校内课堂",R.mipmap.icon_tongbuketang_shalongchuzhong));
        adapter = new MenuAdapter(R.layout.item_meun_class,data);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        setTitle(getFunction3().getModuleTitle());
        recyclerView = findViewById(R.id.rv_fun_content);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_content;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), FunTongBuKeTangMain.class);
        Object item = adapter.getData().get(position);
        // A flag matching neither constant falls to default and starts nothing.
        switch (((StrIntBean) item).getFlag()) {
            case publicFlag:
                intent.putExtra("ec_data",true);
                startActivity(intent);
                break;
            case schoolFlag:
                intent.putExtra("ec_data",false);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private static class MenuAdapter extends BaseQuickAdapter<StrIntBean, BaseViewHolder> {
        public MenuAdapter(int layoutResId, List<StrIntBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, StrIntBean item) {
            bindItem(viewHolder,item);
        }

        /**
         * Binds the tile icon from the bean's int and the label from its string.
         */
        protected void bindItem(BaseViewHolder viewHolder, StrIntBean item) {
            viewHolder.setImageResource(R.id.iv_item_meun_class_icon,item.getInt())
                    .setText(R.id.tv_item_meun_class_title,item.getStr());
        }
    }
}
