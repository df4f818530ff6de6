/*
 * Implements the item_record_s_v_directory binding, loading an icon from the codeCustom of its
 * SvRecordDirectory variable and showing codeAllName as the title. setX sets mask bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the instance lock,
 * and when either bit was set it re-reads both fields and pushes them to the views. ivMore,
 * tvDivider and rvChild are mapped but never written by this class.
 */
package com.lorrovex.hyxs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.R;

public class ItemRecordSVDirectoryBindingImpl extends ItemRecordSVDirectoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids of views without binding expressions get slots 3 to 5. The bound views take slots 0 to
    // 2: the CardView root at 0, the icon at 1 and the title at 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_more, 3);
    sViewsWithIds.put(R.id.tv_divider, 4);
    sViewsWithIds.put(R.id.rv_child, 5);
  }

  private long mDirtyFlags = -1L;

  public ItemRecordSVDirectoryBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array, matching the highest slot, 5, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemRecordSVDirectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The slot order here must match the base constructor's parameter order: icon 1, more 3, child
    // list 5, divider 4, title 2, container 0.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[0]
        );
    // Clears the tags on the three bound views once they have been mapped.
    this.ivIcon.setTag(null);
    this.tvTitle.setTag(null);
    this.vContainer.setTag(null);
    setRootTag(root);
    // Forces the first pass so icon and title are written even if setX is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The mask is assigned rather than ORed; a full invalidation subsumes the x bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted; any other id returns false, and a wrong type for id 1 throws
    // ClassCastException.
    if (1 == variableId) {
      setX((com.lorrovex.hyxs.ui.synthesisevaluate.SvRecordDirectory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setX(@Nullable com.lorrovex.hyxs.ui.synthesisevaluate.SvRecordDirectory X) {
    this.mX = X;
    synchronized(this) {
      // The flag is set under the lock; notification and rebind request happen after it is
      // released.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is swapped to zero atomically, so a setX during this pass schedules a fresh one
      // instead of being cleared.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lorrovex.hyxs.ui.synthesisevaluate.SvRecordDirectory x = mX;
    java.lang.String xCodeCustom = null;
    java.lang.String xCodeAllName = null;

    // 0x3 covers both bits. A new binding has 0x2, and setX adds 0x1 to make 0x3; a later setX
    // alone gives 0x1. Either passes.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null x, both strings stay null and are still passed to the views below.
        if (x != null) {
          // read x.codeCustom
          xCodeCustom = x.getCodeCustom();
          // read x.codeAllName
          xCodeAllName = x.getCodeAllName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Hands codeCustom to the project's loadImage helper, with its other three arguments null.
      com.lorrovex.hyxs.ext.DataBindingHelperKt.loadImage(this.ivIcon, xCodeCustom, null, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, xCodeAllName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): x
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
