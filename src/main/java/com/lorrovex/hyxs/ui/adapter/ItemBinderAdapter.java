/*
 * Multi-type list adapter: each item's class picks its binder, so Function items render through
 * FunctionBinder and ContactUser items through ContactUserBinder, each paired with its own holder
 * instance at registration.
 */
package com.lorrovex.hyxs.ui.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.lorrovex.hyxs.databean.ContactUser;
import com.lorrovex.hyxs.databean.major.Function;

import app.ui.adapter2.ContactUserBinder;
import app.ui.adapter2.FunctionBinder;

public final class ItemBinderAdapter extends BaseBinderAdapter {

    public ItemBinderAdapter() {
        super();
        addItemBinder(Function.class, new FunctionBinder(), new FunctionBinder.FunctionBinderHolder());
        addItemBinder(ContactUser.class, new ContactUserBinder(), new ContactUserBinder.ContactUserBinderHolder());
    }

}
