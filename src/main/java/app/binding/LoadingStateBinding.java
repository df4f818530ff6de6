/*
 * Holds typed references to the loading_state layout: a ConstraintLayout root with a FrameLayout
 * container, a Material CircularProgressIndicator, an ImageView and two TextViews. inflate
 * delegates to bind, which finds each child by ID, throws on the first one missing, and then
 * constructs the binding. The root is kept private and exposed through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorrovex.hyxs.R;

/**
 * A {@code ViewBinding} implementation for the loading state layout.
 */
public final class LoadingStateBinding implements ViewBinding {

    /**
     * The root view of the binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The container frame layout of the loading state.
     */
    @NonNull
    public final FrameLayout container;

    /**
     * The circular progress indicator.
     */
    @NonNull
    public final CircularProgressIndicator progress;

    /**
     * The image view of the loading state.
     */
    @NonNull
    public final ImageView successBackground;

    /**
     * The title or main text.
     */
    @NonNull
    public final TextView title;

    /**
     * The message text.
     */
    @NonNull
    public final TextView message;

    /**
     * Constructor.
     *
     * @param rootView The root constraint layout.
     * @param successBackground The image view of the loading state.
     * @param progress The circular progress indicator.
     * @param title The title, main text of the UI.
     * @param message The message text.
     * @param container The container frame layout of the loading state.
     */
    private LoadingStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView successBackground,
            @NonNull CircularProgressIndicator progress, @NonNull
            TextView title, @NonNull TextView message, @NonNull FrameLayout container) {
        // Called only by bind after all five lookups succeed, so none of the stored views is null.
        this.rootView = rootView;
        this.successBackground = successBackground;
        this.progress = progress;
        this.title = title;
        this.message = message;
        this.container = container;
    }

    /**
     * Returns the ConstraintLayout that bind cast from its argument.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parentless overload: nothing is attached, and no parent supplies layout parameters.
     */
    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot false makes inflate return the inflated view rather than root; attaching,
        // if requested, happens through addView, which needs a non-null root.
        final View view = inflater.inflate(R.layout.loading_state, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in the order background image, progress indicator, title, message, container.
     * The first ID not found among rootView's descendants throws a NullPointerException with its
     * resource name and stops the rest.
     */
    @NonNull
    public static LoadingStateBinding bind(@NonNull View rootView) {
        final ImageView successBackground;
        final CircularProgressIndicator progress;
        final TextView title;
        final TextView message;
        final FrameLayout container;
        final int id = R.id.successBackground;
        final ImageView successBackgroundBasic = ViewBindings.findChildViewById(rootView, id);
        if (successBackgroundBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        successBackground = successBackgroundBasic;
        // The generic lookup result is cast to CircularProgressIndicator on assignment, so a view
        // of another class under this ID throws ClassCastException here instead of failing the
        // null check.
        final int id1 = R.id.progress;
        final CircularProgressIndicator progressBasic = ViewBindings.findChildViewById(rootView, id1);
        if (progressBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id1)));
        }
        progress = progressBasic;
        final int id2 = R.id.title5;
        final TextView titleBasic = ViewBindings.findChildViewById(rootView, id2);
        if (titleBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id2)));
        }
        title = titleBasic;
        final int id3 = R.id.primaryText;
        final TextView messageBasic = ViewBindings.findChildViewById(rootView, id3);
        if (messageBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id3)));
        }
        message = messageBasic;
        final int id4 = R.id.container2;
        final FrameLayout containerBasic = ViewBindings.findChildViewById(rootView, id4);
        if (containerBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id4)));
        }
        container = containerBasic;

        // The cast to ConstraintLayout comes last, so a wrong root type is reported with
        // ClassCastException only after all children were found.
        return new LoadingStateBinding((ConstraintLayout) rootView, successBackground, progress, title, message, container);
    }
}
