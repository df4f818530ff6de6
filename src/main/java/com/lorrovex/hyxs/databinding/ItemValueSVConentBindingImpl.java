/*
 * Implements the item_value_s_v_conent binding: it keeps the pair passed to setX and writes its
 * first and second strings into two text views on each rebind. A long bit set records pending
 * work. 0x1 is raised by setX and 0x2 by invalidateAll, both under the instance lock.
 * executeBindings takes the bits and clears them under the same lock, then updates both views when
 * either bit was set. The constructor maps three views and invalidates everything, so the first
 * pass always writes the texts.
 */
package com.lorrovex.hyxs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemValueSVConentBindingImpl extends ItemValueSVConentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Null because no view in this layout has an id; every slot is filled by position during
        // mapping.
        viewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView firstView;
    @NonNull
    private final android.widget.TextView secondView;

    /**
     * All bits set at the start, so the first binding pass and hasPendingBindings both treat the
     * binding as dirty.
     */
    private long dirtyFlags = -1L;

    public ItemValueSVConentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the LinearLayout root at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ItemValueSVConentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapping used to find each view, so the tag does not remain on the
        // views.
        this.container.setTag(null);
        this.firstView = (android.widget.TextView) bindings[1];
        this.firstView.setTag(null);
        this.secondView = (android.widget.TextView) bindings[2];
        this.secondView.setTag(null);
        setRootTag(root);
        // Raises flag 0x2, so both texts are written on the first pass even if setX is never
        // called.
        invalidateAll();
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 alone satisfies the 0x3 mask, so a pending change to
            // the pair is still applied.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    /**
     * Takes the pending dirty flags, resets them to 0 and writes both pair values to their views.
     */
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Swapping under the lock means a setX that arrives during this pass sets a fresh bit
            // and schedules another rebind.
            this.dirtyFlags = 0;
        }
        kotlin.Pair x = mX;
        java.lang.String xFirst = null;
        // x != null
        boolean xJavaLangObjectNull = false;
        java.lang.String xSecond = null;
        java.lang.Object xFirstJavaLangObject = null;
        java.lang.Object xSecondJavaLangObject = null;



        xJavaLangObjectNull = (x) != (null);
        // With a null pair, both strings stay null. Example: after setX(pair) the flags are 0x1,
        // and 0x1 & 0x3 is non-zero, so both elements are read.
        if ((dirtyFlags & 0x3L) != 0 && xJavaLangObjectNull) {




            xFirstJavaLangObject = x.getFirst();
            xSecondJavaLangObject = x.getSecond();

            // Pair's type parameters are erased, so these casts are where an element that is not a
            // String would fail, with a ClassCastException.
            xFirst = (java.lang.String) xFirstJavaLangObject;
            xSecond = (java.lang.String) xSecondJavaLangObject;
        }

        // Runs for a null pair as well, so clearing x empties both texts instead of keeping old
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstView, xFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondView, xSecond);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial -1, means a binding pass is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 maps to x. Any other id is rejected with false, without touching
        // state.
        if (1 == variableId) {
            setX((kotlin.Pair<java.lang.String,java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setX(@Nullable kotlin.Pair<java.lang.String,java.lang.String> X) {
        // The pair is stored before the flag is raised, so the rebind sees the new value.
        this.mX = X;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields, so a field change is never handled here.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): x
        flag 1 (0x2L): null
    flag mapping end*/
}
