/*
 * Abstract data-binding base that holds a layout's root LinearLayout and the TuitionCost item that
 * a subclass observes and renders into that row.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.databean.TuitionCost;

public abstract class AbstractTuitionCostBinding extends ViewDataBinding {
    /**
     * Stored by the subclass setter and read during binding; null is allowed and renders an
     * unselected row with no text.
     */
    protected TuitionCost tuitionCost;
    // views
    @NonNull
    public final LinearLayout rootView;

    protected AbstractTuitionCostBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
    }
}
