/*
 * Binds a DynamicField.IBool to a row that holds an included title binding and a switch. setX and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock. It reads editor and checked from x, and reads enable only when
 * editor is true, then pushes the results into the title binding, the row's clickability and the
 * switch. The included binding is kept in step for invalidation, pending checks and the lifecycle
 * owner.
 */
package com.lorrovex.hyxs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

public class DynamicFieldSwitchBindingImpl extends DynamicFieldSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots; the view in slot 1 hosts the dynamic_field_general_title
        // include, whose binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"dynamic_field_general_title"},
            new int[] {4},
            new int[] {R.layout.dynamic_field_general_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @Nullable
    private final DynamicFieldGeneralTitleBinding mboundView11;
    @NonNull
    private final LinearLayout mboundView2;

    /**
     * Bit 0x1 means x changed and 0x2 means a full invalidate. executeBindings adds 0x8 when
     * x.editor is true, meaning enable must be read, and 0x4 otherwise. The -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public DynamicFieldSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, matching the casts below: 0 root, 1 FrameLayout, 2 inner
        // LinearLayout, 3 switch, 4 title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DynamicFieldSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchMaterial) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (DynamicFieldGeneralTitleBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.vFieldSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Both bits lie
                // in the 0x3 mask, so executeBindings does the same work either way.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is also checked, because its own bits are only flushed at the end of
        // executeBindings.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the variable x
        if (1 == variableId) {
            setX((DynamicField.IBool) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setX(@Nullable DynamicField.IBool X) {
        this.mX = X;
        synchronized(this) {
            // The flags are set under the same lock that executeBindings holds while reading and
            // clearing them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together, so a setX that arrives after this point leaves
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicField.IBool x = mX;
        boolean xEditor = false;
        boolean xGetEnable = false;
        boolean xClickableEditorXEnable = false;
        boolean xGetChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (x != null) {
                    // read x.editor
                    xEditor = x.getEditor();
                    // read x.checked
                    xGetChecked = x.getChecked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(xEditor) {
                        // Example: flags 0x3 with editor true become 0xB, so enable is read below.
                        // With editor false they become 0x7, enable is skipped and stays false.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (x != null) {
                    // read x.enable
                    xGetEnable = x.getEnable();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read x.editor ? x.enable : false
                xClickableEditorXEnable = ((xEditor) ? (xGetEnable) : (false));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView11.setX(x);
            this.mboundView2.setClickable(xClickableEditorXEnable);
            CompoundButtonBindingAdapter.setChecked(this.vFieldSwitch, xGetChecked);
            this.vFieldSwitch.setEnabled(xClickableEditorXEnable);
        }
        // This runs outside the dirty check, so the include's pending work is flushed even when x
        // itself did not change.
        executeBindingsOn(mboundView11);
    }
}
