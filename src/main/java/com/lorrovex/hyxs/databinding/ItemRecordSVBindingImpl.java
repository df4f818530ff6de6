/*
 * Implements the item_record_s_v binding, showing the itemTitle of its SVRecord.CodeData variable
 * in a TextView. A long bit mask records pending work: setX sets 0x1 and invalidateAll sets 0x2.
 * executeBindings reads and clears the mask under the instance lock, then writes the title if
 * either bit was set. The constructor also wraps the view in slot 3 in a LayoutItemNoDataBinding
 * when that slot is filled.
 */
package com.lorrovex.hyxs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.R;

public class ItemRecordSVBindingImpl extends ItemRecordSVBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that carry no binding expression get fixed slots 4 and 5 in the six-entry array that
    // mapBindings fills for the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_add, 4);
    sViewsWithIds.put(R.id.rv_record, 5);
  }

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.LinearLayout mboundView2;

  @Nullable
  private final LayoutItemNoDataBinding mboundView21;

  private long mDirtyFlags = -1L;

  public ItemRecordSVBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the size of the bindings array, one slot per mapped view (indices 0 to 5).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemRecordSVBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        );
    mboundView1 = (android.widget.TextView) bindings[1];
    // Clears the tag once the view has been mapped, as is also done for vContainer below.
    mboundView1.setTag(null);
    mboundView2 = (android.widget.LinearLayout) bindings[2];
    mboundView2.setTag(null);
    // Slot 3 may be empty. In that case no nested binding is made and mboundView21 stays null.
    this.mboundView21 = bindings[3] != null ? LayoutItemNoDataBinding.bind((android.view.View) bindings[3]) : null;
    this.vContainer.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass writes the title even before setX has been called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The mask is assigned rather than ORed, since a full invalidation already covers the x
        // bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings still has work left.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the only one accepted. Any other id changes nothing and returns false. A
    // non-CodeData value for id 1 throws ClassCastException.
    if (1 == variableId) {
      setX((com.lorrovex.hyxs.ui.synthesisevaluate.SVRecord.CodeData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setX(@Nullable com.lorrovex.hyxs.ui.synthesisevaluate.SVRecord.CodeData X) {
    this.mX = X;
    synchronized(this) {
      // Only the flag update is locked; the notification and the rebind request run outside the
      // lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the mask in one locked step means a setX arriving mid-pass sets a
      // fresh bit and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lorrovex.hyxs.ui.synthesisevaluate.SVRecord.CodeData x = mX;
    java.lang.String xItemTitle = null;


    // 0x3 covers both bits. A new binding that then receives setX has mask 0x2 | 0x1 = 0x3. A
    // later setX alone gives 0x1. Both pass this test.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null x leaves xItemTitle null, so the TextView ends up with no text.
        if (x != null) {
          // read x.itemTitle
          xItemTitle = x.getItemTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, xItemTitle);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding tracks no observable fields, so this never requests a rebind.
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): x
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
