/*
 * Shows two kinds of search results in one list. Each item is drawn by the binder registered for
 * its class, Function or ContactUser, and compared with that binder's Differ.
 */
package com.lorrovex.hyxs.ui.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.lorrovex.hyxs.databean.ContactUser
import com.lorrovex.hyxs.databean.major.Function
import com.lorrovex.hyxs.ui.adapter.itembinder.ChatContactItemBinder
import com.lorrovex.hyxs.ui.adapter.itembinder.FunctionItemBinder

class AppSearchAdapter : BaseBinderAdapter() {
    init {
        addItemBinder(Function::class.java, FunctionItemBinder(), FunctionItemBinder.Differ())
        addItemBinder(ContactUser::class.java, ChatContactItemBinder(), ChatContactItemBinder.Differ())
    }
}
