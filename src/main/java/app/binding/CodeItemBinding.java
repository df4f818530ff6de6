/*
 * Shows the item title of an SVRecord.CodeData in a list row. The private constructor takes the
 * slots filled by mapBindings and hands three of them to the superclass. It keeps the title text,
 * an inner layout and an optional included no-data layout for itself, then calls invalidateAll so
 * the first bind runs. setCodeData stores the record and sets bit 0x1. executeBindings copies and
 * clears the flags under the lock; on bit 0x1 or 0x2 it writes the title, or null when no record
 * is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovex.hyxs.R;

public class CodeItemBinding extends RecyclerDataBinding  {

    // Included layouts

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes =
        null;

    // View ids mapped to binding indexes

    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Slots 4 and 5 must match the bindings[4] and bindings[5] casts in the private
        // constructor.
        viewIdMap.put(R.id.empty_text, 4);
        viewIdMap.put(R.id.recyclerView11, 5);
    }

    // Views

    private final android.widget.LinearLayout contentLayout2;
        private final com.lorrovex.hyxs.databinding.LayoutItemNoDataBinding includedBinding;
    private final android.widget.TextView titleText2;

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public CodeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, but 0x2 on its own still passes the 0x3
                // mask in executeBindings, so the title is rewritten.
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
        // Copying and zeroing the flags inside the lock means a setter called during this bind
        // leaves fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorrovex.hyxs.ui.synthesisevaluate.SVRecord.CodeData codeData = this.codeData;
        java.lang.String codeDataItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (codeData != null) {
                    // read codeData.itemTitle
                    codeDataItemTitle = codeData.getItemTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, codeDataItemTitle);
        }
    }

    public void setCodeData(@Nullable com.lorrovex.hyxs.ui.synthesisevaluate.SVRecord.CodeData CodeData) {
        this.codeData = CodeData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 1 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there is no observed field to change, and nothing is re-dirtied
        // from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
               setCodeData((com.lorrovex.hyxs.ui.synthesisevaluate.SVRecord.CodeData) variable) ; 
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    private CodeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.titleText2 = (android.widget.TextView) bindings[1];
        this.titleText2.setTag(null);
        this.contentLayout2 = (android.widget.LinearLayout) bindings[2];
        this.contentLayout2.setTag(null);
            // Slot 3 may be empty, in which case includedBinding stays null.
            this.includedBinding = bindings[3] != null ? com.lorrovex.hyxs.databinding.LayoutItemNoDataBinding.bind((android.view.View) bindings[3]) : null;
                this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
