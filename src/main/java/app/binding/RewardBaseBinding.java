/*
 * Abstract data-binding base that holds a title and a subtitle text view plus an
 * SVStudentBasic.Reward field, giving subclasses the views and the model their bindings read.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorrovex.hyxs.ui.synthesisevaluate.SVStudentBasic;

public abstract class RewardBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    
    protected RewardBaseBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleView,
            TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    
    /**
     * Protected and never assigned here, so it stays null until a subclass sets it.
     */
    protected SVStudentBasic.Reward reward;
}
