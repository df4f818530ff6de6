/*
 * Gives typed access to the five text inputs and the submit TextView of the form layout. Either
 * inflate overload inflates the layout and delegates to bind. bind looks up each child by ID in a
 * fixed order, throws on the first one missing and passes the results to the private constructor.
 * getRoot returns the root that bind was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A {@code ViewBinding} implementation for the form layout.
 */
public final class FormBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The name input.
     */
    @NonNull
    public final EditText name;

    /**
     * The email input.
     */
    @NonNull
    public final EditText email;

    /**
     * The phone number input.
     */
    @NonNull
    public final EditText phone;

    /**
     * The address input.
     */
    @NonNull
    public final EditText address;

    /**
     * The note input.
     */
    @NonNull
    public final EditText note;

    /**
     * The submit text view.
     */
    @NonNull
    public final TextView submit;

    /**
     * Constructor.
     *
     * @param rootView The root view of this binding.
     * @param name The name input.
     * @param email The email input.
     * @param phone The phone number input.
     * @param address The address input.
     * @param note The note input.
     * @param submit The submit text view.
     */
    private FormBinding(@NonNull LinearLayout rootView, @NonNull EditText name, @NonNull EditText email, @NonNull EditText
            phone, @NonNull EditText address, @NonNull EditText note, @NonNull TextView submit) {
        // Reached only from bind with views that have all passed their null checks, so every
        // public field is non-null once construction ends.
        this.rootView = rootView;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.note = note;
        this.submit = submit;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach; the caller is responsible for placing getRoot()
     * in a hierarchy.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean
            attachToRoot) {
        // Inflating with attachToRoot false returns the new view itself, with root, when present,
        // used only for its layout parameters. The explicit addView below does the attaching and
        // requires root to be non-null when attachToRoot is true.
        final View view = inflater.inflate(R.layout.form, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches rootView's
     * descendants and yields null when the ID is absent. A null throws a NullPointerException
     * carrying the resource name, and later lookups are skipped.
     */
    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        final EditText name;
        final EditText email;
        final EditText phone;
        final EditText address;
        final EditText note;
        final TextView submit;
        // Every lookup keeps its ID in its own local, so the error message is built from the ID
        // that actually failed.
        final int id = R.id.name;
        final EditText nameBasic = ViewBindings.findChildViewById(rootView, id);
        if (nameBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        name = nameBasic;
        final int id1 = R.id.phoneEdit;
        final EditText emailBasic = ViewBindings.findChildViewById(rootView, id1);
        if (emailBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id1)));
        }
        email = emailBasic;
        final int id2 = R.id.emailEdit;
        final EditText phoneBasic = ViewBindings.findChildViewById(rootView, id2);
        if (phoneBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id2)));
        }
        phone = phoneBasic;
        final int id3 = R.id.addressEdit;
        final EditText addressBasic = ViewBindings.findChildViewById(rootView, id3);
        if (addressBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id3)));
        }
        address = addressBasic;
        final int id4 = R.id.note;
        final EditText noteBasic = ViewBindings.findChildViewById(rootView, id4);
        if (noteBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id4)));
        }
        note = noteBasic;
        final int id5 = R.id.stockView;
        final TextView submitBasic = ViewBindings.findChildViewById(rootView, id5);
        if (submitBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id5)));
        }
        submit = submitBasic;

        // rootView is cast to LinearLayout only at this point, after all six lookups have
        // succeeded; a root of another type fails here with ClassCastException.
        return new FormBinding((LinearLayout) rootView, name, email, phone, address, note, submit);
    }
}
