/*
 * Binds a layout that holds only a Space. mapBindings fills one slot, the Space at index 0, and
 * that slot goes to the superclass. setItem, and setVariable with id 1, store a DynamicField in
 * dataHolder but set no dirty bit and request no rebind. executeBindings only clears the flags, so
 * the item never reaches a view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

public class EmptySpaceBinding extends SpacerDataBinding  {

    // Included layouts

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes =
        null;

    // View ids mapped to binding indexes

    private static final android.util.SparseIntArray viewIdMap = null;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public EmptySpaceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root){
        // One slot, because the private constructor reads only bindings[0].
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 and requests a rebind. Since executeBindings writes nothing, that pass
                // only zeroes the flags, after which hasPendingBindings returns false.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    public void setItem(@Nullable DynamicField Item) {
        // Stores the item only; no dirty bit is set and no rebind is requested.
        this.dataHolder = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
               setItem((DynamicField) variable) ; 
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    private EmptySpaceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[0]
            );
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
