/*
 * Data binding that shows one IRegEntrance as an item: its icon, title and description go into an
 * image view and two text views. setEntrance records the entrance and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings clears the bits and copies all three values whenever
 * either bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.view.ext.ViewExtKt;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.databean.IRegEntrance;

public class RegEntranceItemBinding extends AbstractRegEntranceBinding {

    /**
     * Both tables are null: the layout has no included layouts and no id-only views to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * Starts with all bits set so a new binding is pending; the constructor's invalidateAll then
     * sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RegEntranceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RegEntranceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the base class as a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
        );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2 and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is applied, as an IRegEntrance; other ids return false, and a value
        // of the wrong type for id 1 throws ClassCastException.
        if (1 == variableId) {
            setEntrance((IRegEntrance) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the entrance, possibly null, and leaves all reads to executeBindings.
     */
    public void setEntrance(@Nullable IRegEntrance Entrance) {
        this.mEntrance = Entrance;
        // OR-ing the bit keeps an earlier 0x2 pending.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed together under the lock, so a setter called during this pass
        // marks the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entranceDescribe = null;
        IRegEntrance entrance = mEntrance;
        java.lang.String entranceTitle = null;
        java.lang.Object entranceIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null entrance leaves icon, title and description null, which clears both texts and
            // gives loadImage a null source.
            if (entrance != null) {
                // read entrance.describe
                entranceDescribe = entrance.getDescribe();
                // read entrance.title
                entranceTitle = entrance.getTitle();
                // read entrance.icon
                entranceIcon = entrance.getIcon();
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Loads the icon with both middle arguments null and the default entrance mipmap as
            // the last argument.
            ViewExtKt.loadImage(this.mboundView1, entranceIcon, null, null, R.mipmap.icon_reg_entrance_default);
            TextViewBindingAdapter.setText(this.mboundView2, entranceTitle);
            TextViewBindingAdapter.setText(this.mboundView3, entranceDescribe);
        }
    }
}
