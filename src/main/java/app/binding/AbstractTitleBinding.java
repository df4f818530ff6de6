/*
 * Holds the one TextView that a subclass passes at construction, after handing bindingComponent,
 * root and localFieldCount to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;

/**
 * Base for bindings that show a DynamicField in titleText; subclasses decide what setItem refreshes.
 */
public abstract class AbstractTitleBinding extends ViewDataBinding {
    protected AbstractTitleBinding(@Nullable Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText    ) {
        super(bindingComponent, root, localFieldCount);
            this.titleText = titleText;
    }

    public abstract void setItem(@Nullable DynamicField Item);
    

    public final android.widget.TextView titleText;

    /**
     * Protected so that a subclass's setItem can store the field and its executeBindings can read
     * the title from it. It stays null until set.
     */
    protected DynamicField item;

}
