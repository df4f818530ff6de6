/*
 * Data binding for a dynamic-field title row that includes a separate title layout. The
 * constructor maps three slots: slot 1 is the title TextView and slot 2 is the included
 * TitleBinding. setRawTypeInfo stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then writes a label built from the raw type into the title and hands the same
 * value to the included binding. Invalidation and the lifecycle owner are forwarded to the
 * include, so both bindings refresh together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

public class FieldTitleBinding extends AbstractFieldBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three view slots; the include entry on slot 0 places the dynamic_field_general_title
        // layout in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"dynamic_field_general_title"},
                new int[]{2},
                new int[]{R.layout.dynamic_field_general_title});
        sViewsWithIds = null;
    }

    private final TitleBinding mboundView2;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 means rawTypeInfo changed and bit 0x2 means a full invalidate. Starting at -1 sets
     * every bit, so the first check sees pending work.
     */
    private long mDirtyFlags = -1L;

    public FieldTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FieldTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.mboundView2 = (TitleBinding) bindings[2];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setRawTypeInfo(@Nullable final DynamicField.INone rawTypeInfo) {
        this.rawTypeInfo = rawTypeInfo;
        // The lock keeps this update atomic with respect to executeBindings, which reads and
        // clears the flags under the same lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the binding id of the raw type variable
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // binding therefore sets bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable final DynamicField.INone rawTypeInfo = this.rawTypeInfo;
        @Nullable java.lang.String fieldTitleTextJavaLangObjectGetRawTypeInfoGetRawType = null;
        // Either bit (mask 0x3) rebuilds the label. After invalidateAll the flags equal 0x2, so
        // the label is rebuilt even if rawTypeInfo never changed. A null value makes string
        // concatenation append the word null.
        if ((dirtyFlags & 0x3L) != 0) {
            fieldTitleTextJavaLangObjectGetRawTypeInfoGetRawType = "未知数据类型: " + (rawTypeInfo == null ? null : rawTypeInfo.getRawType());
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, fieldTitleTextJavaLangObjectGetRawTypeInfoGetRawType);
            // The included layout receives the same object as its item, so both bindings show one
            // value.
            this.mboundView2.setItem(rawTypeInfo);
        }
        // Runs the include's pending bindings on every pass, even when this binding's own flags
        // were clear.
        executeBindingsOn(mboundView2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports the include's pending work, because that work is executed from this
        // binding.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them; only the invalidate bit remains, and it
            // still matches the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        mboundView2.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int switchCase, Object switchVar, int switchInt) {
        switch (switchCase) {
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding shares this binding's lifecycle.
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ID 1 is the only one accepted; any other ID returns false and changes nothing.
        if (1 == variableId) {
            setRawTypeInfo((DynamicField.INone) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
