/*
 * Keeps a switch row in step with a DynamicField.IBool item and an included title binding. setItem
 * or invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads editor, checked and enable from the item, and pushes
 * them to the switch, its row and the title binding. The item itself is not observed, so changes
 * inside it show only after setItem is called again or the binding is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lorrovex.hyxs.R;

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

/**
 * Binds a DynamicField.IBool to a row made of an included title layout and a switch. The switch's
 * checked and enabled state follow the item.
 */
public class DynamicFieldSwitchBinding extends SwitchDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots. Slot 1, the FrameLayout, holds the included
        // dynamic_field_general_title layout, and that layout's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"dynamic_field_general_title"},
                new int[]{4},
                new int[]{R.layout.dynamic_field_general_title});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final TitleBinding mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation, and executeBindings adds 0x8 when the
     * item is editable. All bits start set until the constructor's invalidateAll replaces them
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DynamicFieldSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DynamicFieldSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false; slot 3 is the
        // switch.
        super(bindingComponent, root, 0
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TitleBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped; that does no harm because
            // 0x2 falls under the same 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is known. A value that is not a DynamicField.IBool fails the cast
        // with ClassCastException.
        if (1 == variableId) {
            setItem((DynamicField.IBool) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable DynamicField.IBool item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setItem arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemChecked = false;
        boolean itemEnable = false;
        boolean itemEditor = false;
        boolean switchEnabled = false;
        DynamicField.IBool item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // With a null item, editor and checked stay false, so the switch ends up unchecked
                // and disabled.
                itemEditor = item.getEditor();
                itemChecked = item.getChecked();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemEditor) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        }
        // The enable state is only read while the item is editable
        if ((dirtyFlags & 0x8L) != 0 && item != null) {
            itemEnable = item.getEnable();
        }
        // The switch is enabled only when the item is both editable and enabled. Editor true with
        // enable false, or editor false with any enable, leaves switchEnabled false and the row
        // unclickable.
        if ((dirtyFlags & 0x3L) != 0 && itemEditor) {
            switchEnabled = itemEnable;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView4.setItem(item);
            this.mboundView2.setClickable(switchEnabled);
            CompoundButtonBindingAdapter.setChecked(this.switchView, itemChecked);
            this.switchView.setEnabled(switchEnabled);
        }
        // Runs on every pass, even with no dirty bits, so pending changes in the included title
        // binding are flushed too.
        executeBindingsOn(mboundView4);
    }
}
