/*
 * Data binding for an item that shows a DynamicField.FileModel by loading its preview image into
 * imageView and its file name into textView. setItem stores the model in the inherited item field,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later takes a copy of the dirty flags,
 * clears them under a lock and pushes the values to the views. invalidateAll sets bit 0x2 so the
 * next pass rebinds even without a new item, and the private constructor calls it so the first
 * pass always runs.
 */
package app.binding;

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.view.ext.ViewExtKt;

public class ImageTitleBinding extends ItemBaseBinding {

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation; the -1 start sets every bit, but
     * the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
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
    
    public ImageTitleBinding(
            @NonNull DataBindingComponent map,
            @NonNull View view
    ) {
        // mapBindings collects 3 views from the inflated tree, which the private constructor reads
        // back as bindings[0] to bindings[2].
        this(map, view, mapBindings(map, view, 3, includedLayouts, sparseIndexes));
    }
    
    public void setItem(
            @Nullable DynamicField.FileModel item
    ) {
        super.item = item;
        // executeBindings reads and clears the flags under the same lock, so an item set during a
        // pass sets the bit again for the next pass instead of being lost.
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
            // Copying and then clearing keeps any flags set while the views are being updated for
            // the following pass.
            position = dirtyFlags;
            dirtyFlags = 0;
        }
        String baseFileFileName = null;
        boolean shouldShow = false;
        DynamicField.FileModel baseFile = super.item;
        Object baseFilePayload = null;
    
        // True for either bit: after setItem (0x1), after invalidateAll (0x2), or after both
        // (0x3).
        if((position & 0x3L) != 0) {
            if(baseFile != null) {
                // read baseFile.fileName
                baseFileFileName = baseFile.getFileName();
                // read baseFile.payload
                baseFilePayload = baseFile.getPreviewImage();
            }
            // read shouldShow
            shouldShow = !"".equals(baseFileFileName);
        }
        if((position & 0x3L) != 0) {
            ViewExtKt.loadImage(this.imageView, baseFilePayload, true, null, null);
            // The text view is hidden only for an empty file name; a null name, as when item is
            // null, leaves it visible with null text.
            ViewExtKt.setVisible(this.textView, shouldShow);
            TextViewBindingAdapter.setText(this.textView, baseFileFileName);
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
                // Id 1 is the only variable accepted; any other id returns false so the caller
                // knows it was not applied.
                setItem((DynamicField.FileModel)variable);
                return true;
        }
        return false;
    }
    
    private ImageTitleBinding(
        DataBindingComponent map,
        View view,
        Object[] bindings
    ) {
        // The base class receives bindings[0] as the root container and bindings[1] as the image
        // view; bindings[2], the text view, is kept here.
        super(map, view, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        
        this.imageView.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.container.setTag(null);
        
        setRootTag(view);
        // Makes the first executeBindings push the current item, possibly null, to all views.
        invalidateAll();
    }
}
