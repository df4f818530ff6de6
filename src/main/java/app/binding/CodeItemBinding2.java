/*
 * Binds one CodeData item onto a title TextView, its CardView background and a value LinearLayout,
 * using the data-binding dirty-flag scheme. Setting the data through setVariable or setCodeData
 * marks a flag and asks for a rebind. executeBindings later takes and clears the flags under the
 * instance lock, then copies the item's title text, color, size, style, gravity and container
 * padding onto the views. The constructor ends with invalidateAll, so the first pass writes every
 * value even before any data is set.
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
import androidx.databinding.adapters.ViewBindingAdapter;

import app.view.ext.ViewExtKt;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.synthesisevaluate.SVValue.CodeData;

public class CodeItemBinding2 extends RecyclerDataBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout item;
    @NonNull
    private final TextView itemTitle;
    @NonNull
    private final CardView itemTitleBg;
    @NonNull
    private final LinearLayout itemValue;
    // bit 0: codeData changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Maps the two views found by plain id rather than by binding tag to slots 4 and 5 of the
        // array that mapBindings fills; the constructor hands exactly these two slots to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_value, 4);
        sViewsWithIds.put(R.id.item_title_bg, 5);
    }

    public CodeItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count: indices 0 to 3 hold the tagged views read in the constructor,
        // and 4 and 5 hold the id-mapped views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CodeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 are cast to RecyclerView, so the views at those ids must be RecyclerView
        // instances or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.item = (LinearLayout) bindings[0];
        // Drops the placeholder tag that mapBindings matched on; the same is done for each tagged
        // view below.
        this.item.setTag(null);
        this.itemTitle = (TextView) bindings[1];
        this.itemTitle.setTag(null);
        this.itemTitleBg = (CardView) bindings[2];
        this.itemTitleBg.setTag(null);
        this.itemValue = (LinearLayout) bindings[3];
        this.itemValue.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the views get values on the first pass even if no data is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is dropped; executeBindings treats
            // either bit the same, so nothing is lost.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted. A non-null value that is not a CodeData throws
        // ClassCastException at the cast, and any other id returns false.
        boolean variableSet = true;
        // variable id 1 is codeData
        if (1 == variableId) {
            setCodeData((CodeData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCodeData(@Nullable CodeData codeData) {
        // The field is stored before the flag is set, so the rebind that the flag triggers sees
        // the new value.
        this.codeData = codeData;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        float codeDataItemTitleSize = 0;
        int codeDataItemTitleGravity = 0;
        int codeDataItemTitleStyle = 0;
        String codeDataItemTitle = null;
        int codeDataItemTitleColorRes = 0;
        int codeDataItemItemContainerPadding = 0;
        synchronized (this) {
            // Swapping the flags out under the lock means a setCodeData call during this pass sets
            // a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CodeData codeData = this.codeData;

        // Mask 3 covers both bits. After setCodeData the flags are 1, and 1 & 3 = 1; after
        // invalidateAll they are 2, and 2 & 3 = 2; either path rebinds.
        if ((dirtyFlags & 3L) != 0) {

                // With a null codeData the defaults stay (size 0, gravity 0, style 0, color
                // resource 0, padding 0, null text), and they are still pushed to the views.
                if (codeData != null) {
                    // read codeData.itemTitleSize
                    codeDataItemTitleSize = codeData.getItemTitleSize();
                    // read codeData.itemTitleGravity
                    codeDataItemTitleGravity = codeData.getItemTitleGravity();
                    // read codeData.itemTitleStyle
                    codeDataItemTitleStyle = codeData.getItemTitleStyle();
                    // read codeData.itemValueTitle
                    codeDataItemTitle = codeData.getItemValueTitle();
                    // read codeData.itemTitleColorRes
                    codeDataItemTitleColorRes = codeData.getItemTitleColorRes();
                    // read codeData.itemContainerPadding
                    codeDataItemItemContainerPadding = codeData.getItemContainerPadding();
                }
        }
        // One value, the container padding, feeds both the title card's elevation and the value
        // layout's padding.
        if ((dirtyFlags & 3L) != 0) {
            // 文本 颜色 codeData.itemTitleColorRes
            ViewExtKt.setTextColorRes(this.itemTitle, codeDataItemTitleColorRes);

            // TextView.setTextSize(float) reads the value in scaled pixels.
            this.itemTitle.setTextSize(codeDataItemTitleSize);
            // 文本 粗细  codeDataItemTitleStyle
            ViewExtKt.setTextStyle(this.itemTitle,codeDataItemTitleStyle);
            // 文本 对齐 代码数据的项目标题重力
            this.itemTitle.setGravity(codeDataItemTitleGravity);
            // 文本 codeData.itemValueTitle
            TextViewBindingAdapter.setText(this.itemTitle, codeDataItemTitle);
            // cardView 高度 codeDataItemItemContainerPadding
            ViewExtKt.setCardElevationDp(this.itemTitleBg, codeDataItemItemContainerPadding);
            // 边距
            ViewBindingAdapter.setPadding(this.itemValue, codeDataItemItemContainerPadding);
        }
    }

}
