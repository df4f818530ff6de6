/*
 * Wraps an already inflated LinearLayout for ViewBinding access. bind() performs no id lookup and
 * no inflation, and it exposes the same view as both getRoot() and contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 根视图LinearLayout本身即为内容布局的绑定
 */
public final class ContainerBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, so changes made through either reference affect a
     * single view.
     */
    public final LinearLayout contentLayout;

    private ContainerBinding(LinearLayout rootView, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new ContainerBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
