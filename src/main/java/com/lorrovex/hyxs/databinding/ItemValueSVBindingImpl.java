/*
 * Implements the item_value_s_v binding: it keeps the SVListItem passed to setX and copies its
 * title into a text view whenever a rebind runs. Its state is a long bit set. Bit 0x1 means x
 * changed, and bit 0x2 means everything was invalidated. setX and invalidateAll raise bits under
 * the instance lock and request a rebind. executeBindings later clears the bits under the same
 * lock and writes the title only when either bit was set. The constructor maps the six views of
 * the layout into slots and then invalidates everything, so the title is written on the first
 * pass.
 */
package com.lorrovex.hyxs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovex.hyxs.R;

public class ItemValueSVBindingImpl extends ItemValueSVBinding {

    /**
     * No included layouts exist, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Each id is paired with a slot in the bindings array: rv_content goes to 2, v_details to
        // 3, v_modify to 4, and v_download to 5. Slots 0 and 1 are left for the card and title
        // views, which carry binding expressions and no id.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.rv_content, 2);
        viewsWithIds.put(R.id.v_details, 3);
        viewsWithIds.put(R.id.v_modify, 4);
        viewsWithIds.put(R.id.v_download, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.TextView titleView;

    /**
     * Starts with every bit set, so any check such as dirtyFlags & 0x3 is non-zero until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ItemValueSVBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the four views that have ids plus the card root and the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ItemValueSVBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments follow the parameter order (details, download, modify), so slot 5
        // comes before slot 4 here. Changing the order would swap the download and modify views.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that mapping used to locate this view, so the tag does not stay on a view
        // that callers might tag themselves.
        this.cardView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings writes the title even when setX has never
        // been called.
        invalidateAll();
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x2 alone already passes the 0x3 mask in
            // executeBindings, so any pending change to x is still applied.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    /**
     * Takes the pending dirty flags, resets them to 0 and writes the bound title to its view.
     */
    @Override
    protected void executeBindings() {

        // Reading and clearing the flags together under the lock means a setX that arrives during
        // the binding pass sets a new bit and triggers a later pass; it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorrovex.hyxs.ui.synthesisevaluate.SVListItem x = mX;
        java.lang.String xTitle = null;
        // x != null
        boolean xJavaLangObjectNull = false;


        xJavaLangObjectNull = (x) != (null);
        // Example: after setX(item), the flags are 0x1, and 0x1 & 0x3 is non-zero, so the title is
        // read. With x null, xTitle stays null.
        if ((dirtyFlags & 0x3L) != 0 && xJavaLangObjectNull) {


            xTitle = x.getTitle();
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever 0x1 or 0x2 was set, even with a null x, so clearing x clears the text
            // instead of keeping the old title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, xTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial -1, means executeBindings still has work to
            // do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setX((com.lorrovex.hyxs.ui.synthesisevaluate.SVListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setX(@Nullable com.lorrovex.hyxs.ui.synthesisevaluate.SVListItem X) {
        // The field is stored before the flag and the rebind request, so the next executeBindings
        // reads the new value.
        this.mX = X;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): x
        flag 1 (0x2L): null
    flag mapping end*/
}
