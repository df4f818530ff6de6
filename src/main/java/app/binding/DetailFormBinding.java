/*
 * Looks up and holds typed references to the views of the detail_form layout, so callers can reach
 * them without their own findViewById calls. Callers go through either inflate overload, which
 * inflates the layout and passes its root to bind, or they call bind directly on a root that is
 * already inflated. bind resolves one search field, nine included input items, five title labels
 * and three section layouts under the root, and throws as soon as one of them is absent. It then
 * hands everything to the private constructor. The fields are final and set once, and getRoot
 * gives back the same root view that bind received.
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
 * A {@code ViewBinding} implementation for the detail form layout.
 */
public final class DetailFormBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The first section layout.
     */
    @NonNull
    public final LinearLayout section1;

    /**
     * The second section layout.
     */
    @NonNull
    public final LinearLayout section2;

    /**
     * The third section layout.
     */
    @NonNull
    public final LinearLayout section3;

    /**
     * The first field in the form for inputs.
     */
    @NonNull
    public final EditText search;

    /**
     * An included item binding.
     */
    @NonNull
    public final ShadowInputBinding accountHolderItem;

    /**
     * An included item binding.
     */
    @NonNull
    public final ShadowInputBinding realNameItem;

    /**
     * Further included item bindings.
     */
    @NonNull
    public final ShadowInputBinding bloodTypeItem, phoneNumberItem, emailItem, passwordItem, genderItem, addressItem, notesItem;

    /**
     * The title text views.
     */
    @NonNull
    public final TextView accountHolderItemTitle, realNameItemTitle, bloodTypeItemTitle, phoneNumberItemTitle, emailItemTitle;

    /**
     * Constructor.
     * @param rootView The root view of this binding.
     * @param search The first field in the form for inputs.
     * @param accountHolderItem An included item binding.
     * @param realNameItem An included item binding.
     * @param bloodTypeItem An included item binding.
     * @param phoneNumberItem An included item binding.
     * @param emailItem An included item binding.
     * @param passwordItem An included item binding.
     * @param genderItem An included item binding.
     * @param addressItem An included item binding.
     * @param notesItem An included item binding.
     * @param accountHolderItemTitle A title text view.
     * @param realNameItemTitle A title text view.
     * @param bloodTypeItemTitle A title text view.
     * @param phoneNumberItemTitle A title text view.
     * @param emailItemTitle A title text view.
     * @param section1 The first section layout.
     * @param section2 The second section layout.
     * @param section3 The third section layout.
     */
    private DetailFormBinding(@NonNull LinearLayout rootView, @NonNull EditText search, @NonNull ShadowInputBinding accountHolderItem, @NonNull
            ShadowInputBinding realNameItem, @NonNull ShadowInputBinding bloodTypeItem, @NonNull ShadowInputBinding phoneNumberItem,
            @NonNull ShadowInputBinding emailItem, @NonNull ShadowInputBinding passwordItem, @NonNull ShadowInputBinding genderItem,
            @NonNull ShadowInputBinding addressItem, @NonNull ShadowInputBinding notesItem, @NonNull TextView accountHolderItemTitle,
            @NonNull TextView realNameItemTitle, @NonNull TextView bloodTypeItemTitle, @NonNull TextView phoneNumberItemTitle,
            @NonNull TextView emailItemTitle, @NonNull LinearLayout section1, @NonNull LinearLayout section2,
            @NonNull LinearLayout section3) {
        // Only bind calls this private constructor, after every lookup has succeeded, so each
        // field is assigned a non-null view. The parameter order differs from the field order, so
        // a new view must be added at matching positions in both this signature and the call at
        // the end of bind.
        this.rootView = rootView;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.search = search;
        this.accountHolderItem = accountHolderItem;
        this.realNameItem = realNameItem;
        this.bloodTypeItem = bloodTypeItem;
        this.phoneNumberItem = phoneNumberItem;
        this.emailItem = emailItem;
        this.passwordItem = passwordItem;
        this.genderItem = genderItem;
        this.addressItem = addressItem;
        this.notesItem = notesItem;
        this.accountHolderItemTitle = accountHolderItemTitle;
        this.realNameItemTitle = realNameItemTitle;
        this.bloodTypeItemTitle = bloodTypeItemTitle;
        this.phoneNumberItemTitle = phoneNumberItemTitle;
        this.emailItemTitle = emailItemTitle;
    }

    /**
     * Returns the same LinearLayout that bind received and cast, which is the top view to place in
     * a window or parent.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent, so no layout parameters come from a parent and nothing
     * is attached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detail_form and binds it; a non-null root is required whenever attachToRoot is
     * true, because root is used directly to add the view.
     */
    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false here makes LayoutInflater return the inflated view itself rather than the
        // parent, while still using root, when given, to build the view's layout parameters;
        // attaching is then done explicitly below.
        final View view = inflater.inflate(R.layout.detail_form, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // Binding runs after any attach, so when a required view is missing the exception is
        // thrown after the view has already been added to root.
        return bind(view);
    }

    /**
     * Resolves every required child of rootView and builds the binding. Lookups run in a fixed
     * order, and the first absent ID throws a NullPointerException naming that resource, so later
     * views are never checked. The final cast throws ClassCastException if rootView is not a
     * LinearLayout.
     */
    @NonNull
    public static DetailFormBinding bind(@NonNull View rootView) {
        final LinearLayout section1;
        final LinearLayout section2;
        final LinearLayout section3;
        final EditText searchInput;
        final ShadowInputBinding item1;
        final ShadowInputBinding item2;
        final ShadowInputBinding item3;
        final ShadowInputBinding item4;
        final ShadowInputBinding item5;
        final ShadowInputBinding item6;
        final ShadowInputBinding item7;
        final ShadowInputBinding item8;
        final ShadowInputBinding item9;
        final TextView label1;
        final TextView label2;
        final TextView label3;
        final TextView label4;
        final TextView label5;

        // One mutable id variable is reused for every lookup, so each error message reports the
        // resource name of the ID that was just searched.
        int id = R.id.search;
        // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
        // itself, and returns null when nothing carries the ID. Its generic result is cast to the
        // declared type of the variable, so a view of another class under this ID fails with
        // ClassCastException.
        searchInput = ViewBindings.findChildViewById(rootView, id);
        // getResourceName turns the numeric ID into its full resource name, so the message
        // identifies the missing view by name rather than by number.
        if (searchInput == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }

        // Each item is first found as a plain View under this ID. The null check must come before
        // ShadowInputBinding.bind so that a missing item is reported with this ID's name.
        id = R.id.accountHolderItem;
        View basicItem1 = ViewBindings.findChildViewById(rootView, id);
        if (basicItem1 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        // The located view is handed to ShadowInputBinding.bind, and only the resulting binding is
        // kept, not the raw view; the same find, check and bind sequence repeats for the remaining
        // eight items.
        item1 = ShadowInputBinding.bind(basicItem1);

        id = R.id.realNameItem;
        View basicItem2 = ViewBindings.findChildViewById(rootView, id);
        if (basicItem2 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        item2 = ShadowInputBinding.bind(basicItem2);

        id = R.id.bloodTypeItem;
        View basicItem3 = ViewBindings.findChildViewById(rootView, id);
        if (basicItem3 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        item3 = ShadowInputBinding.bind(basicItem3);

        id = R.id.phoneNumberItem;
        View basicItem4 = ViewBindings.findChildViewById(rootView, id);
        if (basicItem4 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        item4 = ShadowInputBinding.bind(basicItem4);

        id = R.id.emailItem;
        View basicItem5 = ViewBindings.findChildViewById(rootView, id);
        if (basicItem5 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        item5 = ShadowInputBinding.bind(basicItem5);

        id = R.id.passwordItem;
        View basicItem6 = ViewBindings.findChildViewById(rootView, id);
        if (basicItem6 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        item6 = ShadowInputBinding.bind(basicItem6);

        id = R.id.genderItem;
        View basicItem7 = ViewBindings.findChildViewById(rootView, id);
        if (basicItem7 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        item7 = ShadowInputBinding.bind(basicItem7);

        id = R.id.addressItem;
        View basicItem8 = ViewBindings.findChildViewById(rootView, id);
        if (basicItem8 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        item8 = ShadowInputBinding.bind(basicItem8);

        id = R.id.notesItem;
        View basicItem9 = ViewBindings.findChildViewById(rootView, id);
        if (basicItem9 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        item9 = ShadowInputBinding.bind(basicItem9);

        // Title labels are plain TextView lookups with no nested binding; as with every other
        // step, a missing one aborts the whole bind.
        id = R.id.accountHolderItemTitle;
        label1 = ViewBindings.findChildViewById(rootView, id);
        if (label1 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }

        id = R.id.realNameItemTitle;
        label2 = ViewBindings.findChildViewById(rootView, id);
        if (label2 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }

        id = R.id.bloodTypeItemTitle;
        label3 = ViewBindings.findChildViewById(rootView, id);
        if (label3 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }

        id = R.id.stockView;
        label4 = ViewBindings.findChildViewById(rootView, id);
        if (label4 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }

        id = R.id.tagView;
        label5 = ViewBindings.findChildViewById(rootView, id);
        if (label5 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }

        id = R.id.section2;
        section1 = ViewBindings.findChildViewById(rootView, id);
        if (section1 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }

        id = R.id.cardOne;
        section2 = ViewBindings.findChildViewById(rootView, id);
        if (section2 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }

        id = R.id.cardFour;
        section3 = ViewBindings.findChildViewById(rootView, id);
        if (section3 == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }

        // Arguments follow the constructor's parameter order rather than the order of the lookups
        // above: root, search field, nine items, five labels, then the three sections. rootView is
        // cast here, so its type is checked only after all child lookups succeed.
        return new DetailFormBinding(
                (LinearLayout) rootView,
                searchInput,
                item1,
                item2,
                item3,
                item4,
                item5,
                item6,
                item7,
                item8,
                item9,
                label1,
                label2,
                label3,
                label4,
                label5,
                section1,
                section2,
                section3);
    }
}
