/*
 * Data binding that writes a DynamicField's title and text into two text views. setItem stores the
 * model in the inherited mModel field, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later takes and clears the flags under a lock and pushes both strings. invalidateAll sets bit
 * 0x2 and is called from the constructor, so the first pass runs before any model is set and
 * writes null to both views.
 */
package app.binding;

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleBinding2 extends ModelBaseBinding {

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation; the constructor overwrites the -1
     * start with 0x2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView textView;
    
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIndexes;
    
    static {
        includedLayouts = null;
        sparseIndexes = null;
    }
    
    public TitleBinding2(
            @NonNull DataBindingComponent map,
            @NonNull View view
    ) {
        // Three views are mapped, and the private constructor reads them back as bindings[0] to
        // bindings[2].
        this(map, view, mapBindings(map, view, 3, includedLayouts, sparseIndexes));
    }
    
    public void setItem(
            @Nullable DynamicField model
    ) {
        super.mModel = model;
        // This lock is shared with executeBindings, so a model set during a pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long position;
        synchronized(this) {
            position = dirtyFlags;
            dirtyFlags = 0;
        }
        String baseModelTitle = null;
        DynamicField model = super.mModel;
        String baseModelText = null;
    
        // Runs for bit 0x1, bit 0x2 or both; with a null model, title and text are both null.
        if((position & 0x3L) != 0) {
            if(model != null) {
                // read baseModel.text
                baseModelText = model.getText();
                // read baseModel.title
                baseModelTitle = model.getTitle();
            }
        }
        if((position & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, baseModelTitle);
            TextViewBindingAdapter.setText(this.textView, baseModelText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(
            int variableId,
            @Nullable Object variable
    ) {
        switch(variableId) {
           case 1 :
                // Id 1 is the only variable handled; the cast throws a ClassCastException if the
                // value is not a DynamicField.
                setItem((DynamicField)variable);
                return true;
        }
        return false;
    }
    
    private TitleBinding2(
        DataBindingComponent map,
        View view,
        Object[] bindings
    ) {
        // bindings[0], the root LinearLayout, goes to the base class; rootLayout, whose tag is
        // cleared below, is declared there, not here.
        super(map, view, 0, (LinearLayout) bindings[0]);
        
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.rootLayout.setTag(null);
        
        setRootTag(view);
        // Sets bit 0x2 and requests a rebind so both text views are filled on the first pass.
        invalidateAll();
    }
}
