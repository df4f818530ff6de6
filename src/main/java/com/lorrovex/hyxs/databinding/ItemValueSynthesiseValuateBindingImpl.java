/*
 * Applies the variable x to the item_value_synthesise_valuate views. setX stores x, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the dirty bits under a lock,
 * then pushes x's title text, size, colour, style, gravity and container padding onto the title,
 * card and container views. The constructor's invalidateAll sets the other dirty bit, so the first
 * pass runs even if x is never set. No observable fields are tracked, so changes inside x reach
 * the views only through another setX or invalidateAll.
 */
package com.lorrovex.hyxs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.R;

public class ItemValueSynthesiseValuateBindingImpl extends ItemValueSynthesiseValuateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two RecyclerView ids to slots 4 and 5 of the bindings array. Slots 0 to 3 are
        // filled from the layout's own binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_child, 4);
        sViewsWithIds.put(R.id.rv_field, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView titleView;

    public ItemValueSynthesiseValuateBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, one slot for each view this class or its parent
        // keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemValueSynthesiseValuateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // 0 local fields means nothing observable is registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used during mapping, leaving the view's tag free.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[2];
        this.cardView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. 0x2 alone still falls inside
                // the 0x3 mask checked in executeBindings, so a full pass runs whether or not x
                // was set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 maps to x. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell it was not accepted.
        if (1 == variableId) {
            setX((com.lorrovex.hyxs.ui.synthesisevaluate.SVValue.CodeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setX(@Nullable com.lorrovex.hyxs.ui.synthesisevaluate.SVValue.CodeData X) {
        this.mX = X;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setX on another thread
            // after this point sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrovex.hyxs.ui.synthesisevaluate.SVValue.CodeData x = mX;
        float xItemTitleSize = 0f;
        int xItemTitleGravity = 0;
        int xItemTitleStyle = 0;
        java.lang.String xItemValueTitle = null;
        int xItemTitleColorRes = 0;
        int xItemContainerPadding = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With x null the defaults above are applied: null text, text size 0f, gravity 0,
                // style 0, colour resource 0 and padding 0.
                if (x != null) {
                    // read x.itemTitleSize
                    xItemTitleSize = x.getItemTitleSize();
                    // read x.itemTitleGravity
                    xItemTitleGravity = x.getItemTitleGravity();
                    // read x.itemTitleStyle
                    xItemTitleStyle = x.getItemTitleStyle();
                    // read x.itemValueTitle
                    xItemValueTitle = x.getItemValueTitle();
                    // read x.itemTitleColorRes
                    xItemTitleColorRes = x.getItemTitleColorRes();
                    // read x.itemContainerPadding
                    xItemContainerPadding = x.getItemContainerPadding();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lorrovex.hyxs.ext.DataBindingHelperKt.setTextColorId(this.titleView, xItemTitleColorRes);
            this.titleView.setTextSize(xItemTitleSize);
            com.lorrovex.hyxs.ext.DataBindingHelperKt.setTextStyle(this.titleView, xItemTitleStyle);
            this.titleView.setGravity(xItemTitleGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, xItemValueTitle);
            // One padding value feeds both configCardElevation for the card and the container's
            // padding on all four sides.
            com.lorrovex.hyxs.ext.DataBindingHelperKt.configCardElevation(this.cardView, xItemContainerPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.containerLayout, xItemContainerPadding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): x
        flag 1 (0x2L): null
    flag mapping end*/
}
