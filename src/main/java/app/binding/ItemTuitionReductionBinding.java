/*
 * Shows a TuitionPlan.Reduction as an icon and a title inside a LinearLayout container.
 * setReduction stores the item, registers it as observed field 0 and sets dirty bit 0x1, and the
 * reduction's own change notifications also set 0x1 through onFieldChange. executeBindings then
 * applies one tint value to both the icon tint and the title text color, and sets the title text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.databean.TuitionPlan;

import app.view.ext.ViewExtKt;

public class ItemTuitionReductionBinding extends ReductionDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ItemTuitionReductionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container root, 1 the icon and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTuitionReductionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, for the reduction registered in setReduction.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means everything is stale. Together with the item bit 0x1 it makes up the 0x3
            // mask checked in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setReduction((com.lorrovex.hyxs.databean.TuitionPlan.Reduction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReduction(@Nullable TuitionPlan.Reduction reduction) {
        // Replaces any earlier observation with the new reduction, so notifications from a
        // previous item no longer mark this binding dirty. A null reduction just ends the
        // observation.
        updateRegistration(0, reduction);
        this.reduction = reduction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeReduction((com.lorrovex.hyxs.databean.TuitionPlan.Reduction) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReduction(TuitionPlan.Reduction reduction, int fieldId) {
        // Only fieldId 0, which data binding sends for a change to all properties, marks the item
        // dirty. A notification for a single property id returns false and is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTintColor = 0;
        java.lang.CharSequence itemTitle = null;
        com.lorrovex.hyxs.databean.TuitionPlan.Reduction reduction = this.reduction;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null reduction leaves tint 0 and title null, and both are still pushed to the
            // views.
            if (reduction != null) {
                itemTintColor = reduction.getItemTintColor();
                itemTitle = reduction.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same value drives both the icon tint and the text color, so the two always
            // change together.
            ViewExtKt.setTintColorRes(this.icon, itemTintColor);
            ViewExtKt.setTextColorRes(this.title, itemTintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
}
