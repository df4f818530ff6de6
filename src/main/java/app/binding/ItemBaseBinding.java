/*
 * Abstract data-binding base that holds the image view and root container shared by item bindings,
 * plus the file model a subclass binds; ImageTitleBinding writes item in setItem and reads it in
 * executeBindings.
 */
package app.binding;

import com.lorrovex.hyxs.ui.dynamicfield.DynamicField;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout container;
    
    protected ItemBaseBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView imageView,
            ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
    }
    
    protected DynamicField.FileModel item;
}
