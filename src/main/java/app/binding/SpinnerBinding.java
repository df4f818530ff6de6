package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;

/**
 * A {@code ViewBinding} implementation for the spinner layout.
 */
public final class SpinnerBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The first inner linear layout.
     */
    @NonNull
    public final LinearLayout first;

    /**
     * The second inner linear layout.
     */
    @NonNull
    public final LinearLayout second;

    /**
     * The root linear layout itself.
     */
    @NonNull
    public final LinearLayout third;

    /**
     * The caption text.
     */
    @NonNull
    public final TextView caption;

    /**
     * The label text.
     */
    @NonNull
    public final TextView label;

    /**
     * The spinner loading indicator.
     */
    @NonNull
    public final SpinKitView spinner;

    /**
     * The container of the spinner.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Constructor.
     *
     * @param rootView The root linear layout view.
     * @param container The container of the spinner.
     * @param caption The caption text.
     * @param first The first inner linear layout.
     * @param second The second inner linear layout.
     * @param third The root linear layout itself.
     * @param label The label text.
     * @param spinner The spinner loading indicator.
     */
    private SpinnerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull TextView caption,
            @NonNull LinearLayout first,
            @NonNull LinearLayout second,
            @NonNull LinearLayout third,
            @NonNull TextView label,
            @NonNull SpinKitView spinner) {
        // rootView and third receive the same object from bind(), so both fields point to the root
        // LinearLayout.
        this.rootView = rootView;
        this.container = container;
        this.caption = caption;
        this.first = first;
        this.second = second;
        this.third = third;
        this.label = label;
        this.spinner = spinner;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the root, which is the same instance as the field third.
        return this.rootView;
    }

    @NonNull
    public static SpinnerBinding bind(@NonNull View rootView) {
        final LinearLayout container;
        final TextView caption;
        final LinearLayout first;
        final LinearLayout second;
        final LinearLayout third;
        final TextView label;
        final SpinKitView spinner;
        final int id = R.id.container;
        final LinearLayout containerBasic = ViewBindings.findChildViewById(rootView, id);
        if (containerBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        container = containerBasic;
        final int id1 = R.id.caption;
        final TextView captionBasic = ViewBindings.findChildViewById(rootView, id1);
        if (captionBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id1)));
        }
        caption = captionBasic;
        final int id2 = R.id.first;
        // first and second are looked up by id, while third is not; only third is guaranteed to be
        // the root itself.
        final LinearLayout firstBasic = ViewBindings.findChildViewById(rootView, id2);
        if (firstBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id2)));
        }
        first = firstBasic;
        final int id3 = R.id.second;
        final LinearLayout secondBasic = ViewBindings.findChildViewById(rootView, id3);
        if (secondBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id3)));
        }
        second = secondBasic;
        // This cast runs midway through the lookups. A root that is not a LinearLayout therefore
        // throws ClassCastException before label and spinner are checked.
        third = (LinearLayout) rootView;
        final int id4 = R.id.label;
        final TextView labelBasic = ViewBindings.findChildViewById(rootView, id4);
        if (labelBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id4)));
        }
        label = labelBasic;
        final int id5 = R.id.spinner;
        // The spinner must be a SpinKitView; a view of any other type under this id fails the
        // typed assignment.
        final SpinKitView spinnerBasic = ViewBindings.findChildViewById(rootView, id5);
        if (spinnerBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id5)));
        }
        spinner = spinnerBasic;

        // third is passed twice, once as the root view and once as the third field, so both refer
        // to the same view.
        return new SpinnerBinding(
                third,
                container,
                caption,
                first,
                second,
                third,
                label,
                spinner);
    }
}
