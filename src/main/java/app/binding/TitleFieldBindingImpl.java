/*
 * Binds one DynamicField to a row: an icon, a title text view, a clickable edit row and an
 * included general-title layout whose binding receives the same item. Setting the item marks a
 * dirty bit and requests a rebind. executeBindings later reads the item's values once, pushes them
 * to the views, then runs the included binding. The dirty bits, guarded by synchronized(this), are
 * the state shared by the setters, invalidateAll and executeBindings.
 */
package app.binding;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.view.ext.ViewExtKt;

public class TitleFieldBindingImpl extends TitleFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 5 matches the count passed to mapBindings. Slots 0 to 3 hold titleRow,
        // editRow, title and icon.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include's binding is created with R.layout.dynamic_field_general_title and stored at bindings[4],
        // which the constructor casts to TitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"dynamic_field_general_title"},
            new int[] {4},
            new int[] {R.layout.dynamic_field_general_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout editRow;
    @NonNull
    private final android.widget.LinearLayout titleRow;
    @NonNull
    private final TitleBinding generalTitle;

    public TitleFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: the item is never registered for change callbacks. Later
        // changes inside a DynamicField show only after another setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.editRow = (android.widget.LinearLayout) bindings[1];
        // mapBindings found these views through their tags; each tag is cleared to null once the
        // view is captured.
        this.editRow.setTag(null);
        this.titleRow = (android.widget.LinearLayout) bindings[0];
        this.titleRow.setTag(null);
        this.icon.setTag(null);
        this.generalTitle = (TitleBinding) bindings[4];
        setContainedBinding(this.generalTitle);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass after construction binds even before setItem is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 alone passes the 0x3 test in executeBindings, so
                // a full rebind happens. The include is invalidated too.
                mDirtyFlags = 0x2L;
        }
        generalTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (generalTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and its value is cast to DynamicField, so a value of
        // another type throws ClassCastException. Any other id returns false.
        if (1 == variableId) {
            setItem((DynamicField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable DynamicField Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        generalTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = null;
        DynamicField item = mItem;
        boolean itemEnable = false;
        java.lang.String itemTitleHint = null;
        java.lang.String itemTitle = null;
        boolean itemEditor = false;
        boolean itemEditorEnable = false;

        // 0x3 covers both an item change and a full invalidation. Example: after setItem with a
        // null item, flags are 0x1, this block runs, and text and title stay null while editor
        // stays false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                    // read item.editor
                    itemEditor = item.getEditor();
                    // read item.title
                    itemTitle = item.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEditor) {
                        // Bit 0x8 is set only for an editor item and gates the enable read below,
                        // so enable is never read for non-editor items.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // "click to select" followed by the title
                itemTitleHint = "\u70b9\u51fb\u9009\u62e9" + itemTitle;
        }

        if ((dirtyFlags & 0x8L) != 0) {

                if (item != null) {
                    // read item.enable
                    itemEnable = item.getEnable();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // only editable items can be enabled
                itemEditorEnable = itemEditor ? itemEnable : false;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtKt.setVisible(this.icon, itemEditorEnable);
            // Passes the item, possibly null, to the include; the include's own views update when
            // executeBindingsOn runs at the end.
            this.generalTitle.setItem(item);
            this.editRow.setClickable(itemEditorEnable);
            this.title.setEnabled(itemEditorEnable);
            // When the item or its title is null, the concatenation above yields the prefix
            // followed by the word null.
            this.title.setHint(itemTitleHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemText);
        }
        // Runs outside the dirty check, so the include can flush changes queued by its own setters
        // even when this binding had none.
        executeBindingsOn(generalTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): !item.editor
        flag 3 (0x8L): item.editor
    flag mapping end*/
}
