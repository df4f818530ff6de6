package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ItemPair;

/**
 * Base for item data bindings that hold an ItemPair for subclasses to read.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    protected ItemPair presenter;

    protected BaseItemBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
