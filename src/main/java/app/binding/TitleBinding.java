/*
 * Binds a DynamicField's title into titleText inside a LinearLayout root. mapBindings fills two
 * slots, the root at 0 and the title text at 1, with no id map. setItem, called directly or
 * through setVariable with id 1, stores the field, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock; when either
 * bit is set it writes item.getTitle(), or null when no item is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

public class TitleBinding extends AbstractTitleBinding  {

    // Included layouts

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes =
        null;

    // View ids mapped to binding indexes

    private static final android.util.SparseIntArray viewIdMap = null;

    // Views

    private final android.widget.LinearLayout rootLayout;


    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public TitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough for a full pass, because executeBindings tests the
                // combined mask 0x3.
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setItem arriving mid-bind sets
        // new bits for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DynamicField item = this.item;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override
    public void setItem(@Nullable DynamicField Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id that setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    private TitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // First bind: the flags become 0x2, so titleText is written once, with null, even before
        // setItem.
        invalidateAll();
    }

}
