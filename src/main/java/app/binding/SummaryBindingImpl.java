/*
 * Shows two strings in two text views using ViewDataBinding's dirty-flag cycle. setData, or
 * setVariable with id 1, stores a Pair and sets bit 0x1; invalidateAll sets bit 0x2; both then
 * request a rebind, which schedules executeBindings. executeBindings reads and clears the flags
 * under the lock. If either bit was set, it copies the Pair's first and second values into the
 * title and subtitle views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Data-binding class for a layout with a root LinearLayout and two TextViews, filled from an
 * kotlin.Pair held in the presenter field.
 */
public class SummaryBindingImpl extends BaseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final TextView mSubtitle;
    private final TextView mTitle;
    // views
    @NonNull
    private final LinearLayout mRoot;
    // state
    private long mDirtyFlags = -1L;

    public SummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the root and the two text views by their binding tags and puts them
        // into a three-slot array, in the order the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private SummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Each view's layout tag is cleared once the view has been taken from the array.
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        this.mSubtitle = (TextView) bindings[2];
        this.mSubtitle.setTag(null);
        setRootTag(root);
        // Forces a first bind so the texts are set even if setData is never called; with no Pair
        // stored, both views get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in; 0x2 alone is enough to pass the 0x3
            // test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id leaves state untouched and returns false.
        // The value must be a kotlin.Pair or the cast throws.
        if (1 == variableId) {
            setData((kotlin.Pair) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable kotlin.Pair Data) {
        this.presenter = Data;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        java.lang.String subtitle = null;
        kotlin.Pair presenter = this.presenter;

        // The mask 0x3 covers both the data bit and the full-invalidate bit. For example, flags of
        // 0x1 after setData give 0x1 & 0x3 = 1, so the views update.
        if ((dirtyFlags & 0x3L) != 0) {

                // Both Pair elements are cast to String, so a Pair holding other types throws
                // ClassCastException. A null Pair leaves both texts null.
                if (presenter != null) {
                    // read Data.getFirst()
                    title = (java.lang.String) presenter.getFirst();
                    // read Data.getSecond()
                    subtitle = (java.lang.String) presenter.getSecond();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, subtitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
