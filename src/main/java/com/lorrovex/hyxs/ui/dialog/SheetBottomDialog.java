/*
 * Bottom-sheet list of strings that takes its title, data and listener in one set() call and draws
 * the rows with StringAdapter2.
 */
package com.lorrovex.hyxs.ui.dialog;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorrovex.hyxs.interfaces.OnSelectListener;
import com.lorrovex.hyxs.ui.adapter.StringAdapter2;

import java.util.List;

public class SheetBottomDialog extends BaseSheetBottomDialog<String> {

    /**
     * Still null when the base constructor calls getTitle(), since it is assigned only in set();
     * set() therefore also passes the title to setTitle.
     */
    private String title;

    public SheetBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected String getTitle() {
        return title;
    }

    @Override
    protected BaseQuickAdapter<String, BaseViewHolder> getAdapter() {
        return new StringAdapter2(null);
    }

    public SheetBottomDialog set(String title, List<String> data, OnSelectListener<String> onSelectStringListener) {
        this.title = title;
        // Before the sheet is showing, the title and the data are only stored and are applied on
        // the first show.
        setTitle(title);
        setOnSelectListener(onSelectStringListener);
        setAdapterData(data);
        return this;
    }
}
