/*
 * Data binding for one selectable tuition cost row: a root LinearLayout holding a radio ImageView
 * and a text view. setTuitionCost registers the TuitionCost as observable slot 0, stores it, sets
 * bit 0x1 and requests a rebind. Later property changes on that object come back through
 * onFieldChange and onCostChanged and set the same bit. executeBindings reads the enable, select
 * and text values, shows or hides the radio, picks the checked or unchecked image, and sets the
 * text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.TuitionCost;

import app.view.ext.ViewExtKt;

public class TuitionCostItemBinding extends AbstractTuitionCostBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * 0x1 means the cost or one of its properties changed, and 0x2 means invalidate all. Starting
     * at -1 makes the first pass bind everything.
     */
    private long mDirtyFlags = -1L;

    public TuitionCostItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TuitionCostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot that setTuitionCost fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
        );
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returning true tells the base class the change matters and a rebind is needed; any other
     * field ID returns false and is ignored.
     */
    private boolean onCostChanged(TuitionCost cost, int fieldId) {
        switch (fieldId) {
            // 0 means any property of the observed cost changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setTuitionCost(@Nullable final TuitionCost tuitionCost) {
        // Moves the observer from the previous cost to this one; passing null only removes the old
        // listener.
        updateRegistration(0, tuitionCost);
        this.tuitionCost = tuitionCost;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the binding id of the tuition cost variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so a change arriving during binding
        // sets bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable final TuitionCost tuitionCost = this.tuitionCost;
        boolean costEnableSelect = false;
        boolean costItemSelect = false;
        @Nullable java.lang.CharSequence costItemText = null;
        int radioImage = 0;
        // With a null cost, select stays false and text stays null. The radio therefore receives
        // the unchecked image, setInvisible receives true, and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tuitionCost != null) {
                costEnableSelect = tuitionCost.isEnableSelect();
                costItemSelect = tuitionCost.getItemSelect();
                costItemText = tuitionCost.getItemText();
            }
            dirtyFlags |= costItemSelect ? 0x8L : 0x4L;
            // selected or unselected radio icon
            radioImage = costItemSelect ? R.mipmap.tuition_radio_checked : R.mipmap.tuition_radio_unchecked;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: isEnableSelect() false passes true to setInvisible, while the image is
            // still loaded into the same view.
            ViewExtKt.setInvisible(this.mboundView1, !costEnableSelect);
            ViewExtKt.loadImage(this.mboundView1, radioImage, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView2, costItemText);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits with 0x2, which satisfies the 0x3 mask checked in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int switchCase, Object switchVar, int switchInt) {
        switch (switchCase) {
            // Slot 0 is the TuitionCost registered in setTuitionCost; other slots do not exist
            // here.
            case 0: {
                return onCostChanged((TuitionCost) switchVar, switchInt);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable ID 1 maps to setTuitionCost; any other ID returns false without side
        // effects.
        if (1 == variableId) {
            setTuitionCost((TuitionCost) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
