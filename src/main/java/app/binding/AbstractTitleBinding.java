package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.constant.FormItem;

/**
 * Base for bindings that show a FormItem in titleText; subclasses decide what setItem refreshes.
 */
public abstract class AbstractTitleBinding extends ViewDataBinding {
    protected AbstractTitleBinding(@Nullable Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText    ) {
        super(bindingComponent, root, localFieldCount);
            this.titleText = titleText;
    }

    public abstract void setItem(@Nullable FormItem Item);
    

    public final android.widget.TextView titleText;

    /**
     * Set by subclass setItem and read during their bind pass.
     */
    protected FormItem item;

}
