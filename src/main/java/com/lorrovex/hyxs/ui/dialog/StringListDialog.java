/*
 * String picker built on BaseListDialog: configure sets the title, wraps a Kotlin callback as the
 * item-select listener with the item cast back to String, and hands over the list to show.
 */
package com.lorrovex.hyxs.ui.dialog;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrovex.hyxs.ui.adapter.StringAdapter2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 字符串对话框
 */
public class StringListDialog extends BaseListDialog {

    private String title2;

    public StringListDialog(Context context) {
        super(context);
    }

    public StringListDialog configure(String title, List<String> list, Function2<Integer, String, Unit> onItemSelectListener) {
        this.title2 = title;
        setDialogTitle(title);
        setItemSelectListener((position, item) -> onItemSelectListener.invoke(position, (String) item));
        setData(list);
        return this;
    }

    @Override
    protected String getDialogTitle() {
        // Read by the base constructor before title2 is assigned, so it yields null there;
        // configure sets the shown title through setDialogTitle instead.
        return title2;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new StringAdapter2(null);
    }

}
