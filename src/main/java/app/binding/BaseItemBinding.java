package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;


/**
 * Base for item data bindings that hold an kotlin.Pair for subclasses to read.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    protected kotlin.Pair presenter;

    protected BaseItemBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
