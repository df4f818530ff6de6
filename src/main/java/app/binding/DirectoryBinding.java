/*
 * Binds an SvRecordDirectory into a directory card. codeCustom is loaded into coverImage through
 * ViewExtKt.loadImage with its three extra arguments null, and codeAllName is written to
 * subtitleText. titleText, badgeImage and recyclerView go to the base class but are never written
 * here. setDirectory, or setVariable with id 1, stores the record, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock and rebinds both views when either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.view.ext.ViewExtKt;

import com.lorrovex.hyxs.R;

public class DirectoryBinding extends AbstractDirectoryBinding  {

    // Included layouts

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes =
        null;

    // View ids mapped to binding indexes

    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Indexes 3, 4 and 5 must match the bindings[3], bindings[4] and bindings[5] casts in the
        // private constructor.
        viewIdMap.put(R.id.badgeImage, 3);
        viewIdMap.put(R.id.titleText8, 4);
        viewIdMap.put(R.id.recyclerView4, 5);
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public DirectoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root){
        // 6 is the slot count; the private constructor reads indexes 0 through 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x2 alone passes the 0x3 mask in
                // executeBindings and both views are rebound.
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
        // The flags are copied and zeroed in one locked step, so a setDirectory arriving mid-bind
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorrovex.hyxs.ui.synthesisevaluate.SvRecordDirectory directory = this.directory;
        java.lang.String codeDataCodeCustom = null;
        java.lang.String codeDataCodeAllName = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so an
        // unset directory still binds null into both views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (directory != null) {
                    // read directory.codeCustom
                    codeDataCodeCustom = directory.getCodeCustom();
                    // read directory.codeAllName
                    codeDataCodeAllName = directory.getCodeAllName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtKt.loadImage(this.coverImage,
                codeDataCodeCustom,
                null,
                null,
                null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, codeDataCodeAllName);
        }
    }

    public void setDirectory(@Nullable com.lorrovex.hyxs.ui.synthesisevaluate.SvRecordDirectory Directory) {
        this.directory = Directory;
        synchronized(this) {
            // OR keeps any pending 0x2, so a full rebind is not downgraded.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
               setDirectory((com.lorrovex.hyxs.ui.synthesisevaluate.SvRecordDirectory) variable) ; 
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    private DirectoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.coverImage.setTag(null);
        this.subtitleText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // The first rebind request sets the flags to 0x2, so both views are written on the first
        // pass.
        invalidateAll();
    }

}
