/*
 * Binds one TuitionMixPay to a pay row: a title, a coloured cost text, a paid-state icon, a
 * loading spinner, and a cost view whose background and enabled state follow the item. setPayItem
 * stores the item and registers it as observable slot 0. A change the item notifies then reaches
 * onFieldChange, sets the same dirty bit and triggers a rebind. executeBindings reads all item
 * values once per pass and applies them together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.view.ext.ViewExtKt;
import com.lorrovex.hyxs.R;

public class TuitionPayItemBindingImpl extends TuitionPayItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView payStateIcon;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView itemCostText;

    public TuitionPayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 container, 1 loading, 2 payStateIcon, 3 titleText, 4 itemCostText, 5
        // costText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TuitionPayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, matching the single updateRegistration slot used by
        // setPayItem.
        super(bindingComponent, root, 1
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears each tag that mapBindings used to find the view once it is captured.
        this.container.setTag(null);
        this.costText.setTag(null);
        this.loading.setTag(null);
        this.payStateIcon = (android.widget.ImageView) bindings[2];
        this.payStateIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.itemCostText = (android.widget.TextView) bindings[4];
        this.itemCostText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; it satisfies the 0x3 test, so every view is
                // rewritten on the next pass.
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
        // Only id 1 is handled: a value that is not a TuitionMixPay throws ClassCastException, and
        // other ids return false.
        if (1 == variableId) {
            setPayItem((com.lorrovex.hyxs.databean.TuitionMixPay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayItem(@Nullable com.lorrovex.hyxs.databean.TuitionMixPay PayItem) {
        // Registration comes before storing the value, so the previous item stops reporting
        // changes and the new one starts before the rebind is queued.
        updateRegistration(0, PayItem);
        this.mPayItem = PayItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePayItem((com.lorrovex.hyxs.databean.TuitionMixPay) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayItem(com.lorrovex.hyxs.databean.TuitionMixPay PayItem, int fieldId) {
        // Only field id 0 dirties the binding; returning false for any other property id means no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int payItemItemTextColorId = 0;
        java.lang.String payItemItemCost = null;
        boolean payItemItemPay = false;
        java.lang.String payItemTitle = null;
        boolean payItemEnable = false;
        boolean payItemNotPaid = false;
        int payItemBackgroundRes = 0;
        com.lorrovex.hyxs.databean.TuitionMixPay payItem = mPayItem;

        // Example with a null payItem: strings stay null, and itemPay and enable stay false. So
        // payItemNotPaid is true and the disabled background is chosen. loading then receives
        // true, while costText receives false for invisibility and is disabled.
        if ((dirtyFlags & 0x3L) != 0) {



                if (payItem != null) {
                    // read payItem.getItemCost()
                    payItemItemCost = payItem.getItemCost();
                    // read payItem.getItemPay()
                    payItemItemPay = payItem.getItemPay();
                    // read payItem.getTitle()
                    payItemTitle = payItem.getTitle();
                    // read payItem.isEnable()
                    payItemEnable = payItem.isEnable();
                    // read payItem.getItemTextColorId()
                    payItemItemTextColorId = payItem.getItemTextColorId();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(payItemEnable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // The loading view and the paid icon take opposite flags: with itemPay false, the
                // spinner receives true and payStateIcon receives false.
                payItemNotPaid = !payItemItemPay;
                // background drawable depends on payItem.isEnable()
                payItemBackgroundRes = payItemEnable ? R.drawable.tuition_pay_item_enabled_bg : R.drawable.tuition_pay_item_disabled_bg;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtKt.setVisible(this.payStateIcon, payItemItemPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, payItemTitle);
            // The colour is applied before the text on itemCostText; a zero id is passed through
            // when payItem is null.
            ViewExtKt.setTextColorRes(this.itemCostText, payItemItemTextColorId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCostText, payItemItemCost);
            ViewExtKt.setVisible(this.loading, payItemNotPaid);
            ViewExtKt.setBackgroundRes(this.costText, payItemBackgroundRes);
            ViewExtKt.setInvisible(this.costText, payItemItemPay);
            // The enabled state and the background both derive from isEnable, so they never
            // disagree.
            this.costText.setEnabled(payItemEnable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payItem
        flag 1 (0x2L): null
        flag 2 (0x4L): !payItem.enable
        flag 3 (0x8L): payItem.enable
    flag mapping end*/
}
