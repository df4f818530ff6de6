/*
 * Data binding that shows an SVStudentBasic.Position as two texts: its add time in dateView and
 * its position name in the inherited labelView. setPosition stores the model in the inherited
 * mPosition field, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and
 * clears the flags under a lock and writes both texts. invalidateAll, which the constructor calls,
 * sets bit 0x2 so the first pass runs even before any position is given.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrovex.hyxs.ui.synthesisevaluate.SVStudentBasic;

public class PositionBinding extends PositionBaseBinding {
    
    /**
     * Bit 0x1 means a new position and bit 0x2 a full invalidation; the -1 start is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout container;
    
    private final TextView dateView;
    
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIndexes;
    
    static {
        includedLayouts = null;
        sparseIndexes = null;
    }
    
    public PositionBinding(
            @NonNull DataBindingComponent map,
            @NonNull View view
    ) {
        // mapBindings gathers 3 views, which the private constructor reads back as bindings[0] to
        // bindings[2].
        this(map, view, mapBindings(map, view, 3, includedLayouts, sparseIndexes));
    }
    
    public void setPosition(
            @Nullable SVStudentBasic.Position position
    ) {
        super.mPosition = position;
        // This is the same lock executeBindings uses, so a position set during a pass marks the
        // flags again for the next pass.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long position;
        synchronized (this) {
            position = dirtyFlags;
            dirtyFlags = 0;
        }
        String basePositionAddTime = null;
        SVStudentBasic.Position basePosition = super.mPosition;
        String basePositionPositionName = null;
        
        // Any of 0x1, 0x2 or 0x3 triggers the rebind; with a null position, both texts are set to
        // null.
        if ((position & 0x3L) != 0) {
            if (basePosition != null) {
                // read basePosition.positionName
                basePositionPositionName = basePosition.getPositionName();
                // read basePosition.addTime
                basePositionAddTime = basePosition.getAddTime();
            }
        }
        if ((position & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, basePositionAddTime);
            TextViewBindingAdapter.setText(this.labelView, basePositionPositionName);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        switch (variableId) {
            case 1:
                // Id 1 is the only variable handled; a value that is not a Position makes this
                // cast throw a ClassCastException, and other ids return false.
                setPosition((SVStudentBasic.Position) variable);
                return true;
        }
        return false;
    }
    
    private PositionBinding(
            DataBindingComponent map,
            View view,
            Object[] bindings
    ) {
        // The base class receives bindings[1]; bindings[0], the root container, and bindings[2],
        // the date view, are kept here.
        super(map, view, 0, (TextView) bindings[1]);
        
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.dateView = (TextView) bindings[2];
        this.dateView.setTag(null);
        // labelView is not declared in this class, so it comes from the base class; its tag is
        // cleared along with the others after mapping.
        this.labelView.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }
}
