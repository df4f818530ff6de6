/*
 * Abstract data-binding base for a layout holding two RecyclerViews. It passes the root and local
 * field count on to ViewDataBinding and keeps the two lists as fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovex.hyxs.ui.synthesisevaluate.SVValue;

public abstract class RecyclerDataBinding2 extends ViewDataBinding {
    /**
     * Never assigned in this class, so it stays null until other code sets it.
     */
    protected SVValue.CodeData codeData;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    protected RecyclerDataBinding2(
            @Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstList = firstList;
        this.secondList = secondList;
    }
}
