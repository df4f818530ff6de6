package com.lorrovex.hyxs.ui.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.lorrovex.hyxs.databean.ContactUser;
import com.lorrovex.hyxs.databean.major.Function;

import binder.ContactUserBinder;
import binder.FunctionBinder;

/**
 * Routes each item to a binder by its runtime class; items of any other class have no registered
 * binder.
 */
public final class ItemBinderAdapter extends BaseBinderAdapter {

    public ItemBinderAdapter() {
        super(null, 1, null);
        // Function items are drawn by FunctionBinder, ContactUser items by ContactUserBinder.
        addItemBinder(Function.class, new FunctionBinder(), new FunctionBinder.FunctionBinderHolder());
        addItemBinder(ContactUser.class, new ContactUserBinder(), new ContactUserBinder.ContactUserBinderHolder());
    }

}
