/*
 * Shows each string of a list as one row of item_list_string; StringListDialog uses it as its
 * picker list.
 */
package com.lorrovex.hyxs.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrovex.hyxs.R;

import java.util.List;

public class StringAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {


    public StringAdapter2(List<String> data) {
        super(R.layout.item_list_string, data);
    }

    protected void bindText(BaseViewHolder holder, String text) {
        // A null entry skips setText, leaving whatever text the row view already holds.
        if (null != text) {
            holder.setText(R.id.id_text, text);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        bindText(holder, s);
    }

}
