/*
 * Data-binding holder for a card that shows one SVListItem's title. setItem stores the item and
 * marks it dirty, and invalidateAll marks everything dirty; both then request a rebind.
 * executeBindings later reads and clears the flags and writes the title into the text view. The
 * flags are guarded by this object's lock so they can be set and consumed from different calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.synthesisevaluate.SVListItem;

public class SynthesisListItemBinding extends SVListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 2 to 5 of the bindings array that mapBindings fills. Slots 0 and
     * 1 hold the root card and the title text, which the constructor reads directly.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list3, 2);
        sViewsWithIds.put(R.id.sectionOne2, 3);
        sViewsWithIds.put(R.id.sectionThree2, 4);
        sViewsWithIds.put(R.id.sectionTwo2, 5);
    }

    /**
     * The root card; its tag is cleared in the constructor.
     */
    @NonNull
    private final CardView mboundView0;
    /**
     * The title TextView, the only view executeBindings writes to.
     */
    @NonNull
    private final TextView mboundView1;
    // Bit 0x1: item changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public SynthesisListItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per view the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SynthesisListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the list and the three sections to the superclass as bindings[2], [3], [5], [4].
        // That is list3, sectionOne2, sectionTwo2, sectionThree2.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
        );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tag on each bound view once mapping has found it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate flag so the first executeBindings writes the title even before
        // setItem is called.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setItem((SVListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * ORs in the item flag rather than replacing, so a pending full invalidate is kept.
     * notifyPropertyChanged reports id 1, the same id setVariable accepts.
     */
    public void setItem(@Nullable SVListItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, dropping any pending item flag; 0x2 alone still makes
            // executeBindings write the title.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so a setItem arriving during the write sets
        // a fresh flag for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SVListItem item = this.item;
        String itemTitle = null;

        // 0x3 covers both flags. Example: after setItem only, dirtyFlags is 0x1, 0x1 & 0x3 is
        // nonzero, and the title is read. A null item leaves itemTitle null, which is written as
        // the text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
    }
}
