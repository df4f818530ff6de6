/*
 * Binds one DynamicField, held in the inherited mItem slot, to an edit dialog made of a
 * LinearLayout root, a FrameLayout hosting an included title binding, a background row, a text
 * label and a list. setEditState and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later swaps the bits out under the same lock. When bit 0x1 or 0x2 is set, it
 * passes the field to the included binding and derives the row background, clickability, label
 * visibility and label text from it. The included binding is flushed at the end of every pass and
 * is also checked for pending work and given the lifecycle owner.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;
import app.view.ext.ViewExtKt;

/**
 * Data binding for an edit dialog driven by one DynamicField; bit 0x1 marks editState changed and bit
 * 0x2 forces a full rebind.
 */
public class EditDialogBinding extends AbstractRecyclerTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * Included title binding; it receives the same field in executeBindings and is passed the
     * lifecycle owner, invalidation and pending-binding checks.
     */
    @Nullable
    private final TitleBinding mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    /**
     * Bound from slot 4 only when that slot holds a view, so it may be null.
     */
    @Nullable
    private final com.lorrovex.hyxs.databinding.LayoutItemNoDataBinding mboundView51;

    static {
        // Seven-slot include table; slot 1 (the FrameLayout) hosts the dynamic_field_general_title
        // layout, and that layout's binding is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"dynamic_field_general_title"},
                new int[]{5}, new int[]{com.lorrovex.hyxs.R.layout.dynamic_field_general_title});
        // Maps the list's id to slot 6, which the constructor passes to the base class as its
        // RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorrovex.hyxs.R.id.rv_items, 6); // the list DynamicFieldOnBind finds as rv_items
    }

    /**
     * Starts with every bit set so a fresh binding counts as pending; the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the views of the inflated root into seven slots using the include and id tables
     * above, then hands them to the private constructor.
     */
    public EditDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EditDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 6 becomes the base class's list and slot 2 its title text view, which this class
        // later reads as title.
        super(bindingComponent, root, 0, (RecyclerView) bindings[6], (TextView) bindings[2]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (FrameLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView5 = (TitleBinding) bindings[5];
        // Registering the included binding routes its rebind requests through this binding.
        setContainedBinding(mboundView5);
        mboundView6 = (LinearLayout) bindings[3];
        mboundView6.setTag(null);
        mboundView51 = bindings[4] != null ? com.lorrovex.hyxs.databinding.LayoutItemNoDataBinding.bind((android.view.View) bindings[4]) : null;
        title.setTag(null);
        setRootTag(root);
        // Forces the first pass to do a full rebind (bit 0x2) for this binding and the included
        // one.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title binding gets the same owner so its observers follow the same
        // lifecycle.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 1 is accepted, as a DynamicField; any other id returns false. A value of
     * another type for id 1 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean valueSet = true;
        switch (variableId) {
            case 1:
                setEditState((DynamicField) variable);
                break;
            default:
                valueSet = false;
                break;
        }
        return valueSet;
    }

    /**
     * Stores the field without reading it; all reads happen later in executeBindings, so a null
     * field is allowed and yields the empty-state appearance there.
     */
    public void setEditState(@Nullable DynamicField editState) {
        this.mItem = editState;
        // OR-ing bit 0x1 under the lock keeps a pending 0x2 from an earlier invalidateAll.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No observable fields are tracked (the constructor registers zero local fields), so change
     * callbacks never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing them, then invalidates the included binding
     * before scheduling a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter called during this pass
        // marks the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicField editState = mItem;
        boolean dynamicHandleBoolean = false;
        int dynamicHandleMboundView6Background = 0;
        boolean editStateEditor = false;
        java.lang.String dynamicHandleMboundView7Value = null;
        boolean editStateEnable = false;
        boolean dynamicHandleEditStateEditor = false;

        // Bits 0x1 and 0x2 both mean the field must be read again; with neither set, the pass only
        // flushes the included binding.
        if ((dirtyFlags & 0x3L) != 0) {
            // instanceof makes a null field count as not a child, so it gets the drawable
            // background.
            dynamicHandleBoolean = editState instanceof DynamicField.IChild;
            if ((dirtyFlags & 0x03L) != 0) {
                if (dynamicHandleBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // With a null field, editor and unique stay false, so the row is not clickable, the
            // label is hidden and the second label text is chosen.
            if (editState != null) {
                // read editState.editor
                editStateEditor = editState.getEditor();
                // read editState.unique
                dynamicHandleEditStateEditor = editState.getUnique();
            }
            // Bit 0x20 marks editor as true and gates the enable read below.
            if ((dirtyFlags & 0x03L) != 0) {
                if (editStateEditor) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x03L) != 0) {
                if (dynamicHandleEditStateEditor) {
                    dirtyFlags |= 0x08L;
                } else {
                    dirtyFlags |= 0x04L;
                }
            }
            // A child field gets the editing colour resource and any other field the default
            // drawable; both are resource ids passed to setBackgroundRes.
            dynamicHandleMboundView6Background = dynamicHandleBoolean ? com.lorrovex.hyxs.R.color.dynamic_field_editing_background : com.lorrovex.hyxs.R.drawable.dynamic_field_background;
            // The label text depends on unique, not on editor: true picks the first string, false
            // the second.
            if (dynamicHandleEditStateEditor) {
                dynamicHandleMboundView7Value = "编 辑";
            } else {
                dynamicHandleMboundView7Value = "添 加";
            }
        }
        // enable is read only when editor is true, so editStateEnable stays false for a non-editor
        // field.
        if ((dirtyFlags & 0x20L) != 0) {
            if (editState != null) {
                // read editState.enable
                editStateEnable = editState.getEnable();
            }
        }

        if ((dirtyFlags & 0x03L) != 0) {
            this.mboundView5.setItem(editState);
            ViewExtKt.setBackgroundRes(this.mboundView6, dynamicHandleMboundView6Background);
            // Clickable and visible only when editor and enable are both true. For example, editor
            // true with enable false gives a non-clickable row and a hidden title.
            boolean realEditStateEditor = editStateEditor ? editStateEnable : false;
            this.mboundView6.setClickable(realEditStateEditor);
            ViewExtKt.setVisible(this.title, realEditStateEditor);
            TextViewBindingAdapter.setText(this.title, dynamicHandleMboundView7Value);
        }
        // Runs the included binding's pending work on every pass, even when this binding had no
        // dirty bits.
        ViewDataBinding.executeBindingsOn(mboundView5);
    }
}
