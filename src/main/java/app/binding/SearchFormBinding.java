/*
 * Inflates the search_form layout and binds twenty-four children of its LinearLayout root: two
 * EditTexts, two ImageViews, two IRecyclerViews, eleven TextViews and seven LinearLayout sections.
 * inflate() creates the tree and passes its root to bind(). bind() resolves each id in field order
 * and returns a binding only when all are found. The first absent id ends the search and is named
 * in a NullPointerException. Several fields are read from ids that do not match their names, so
 * bind() is the only place to see which view a field refers to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.IRecyclerView;

/**
 * 包含两个输入框、两个IRecyclerView以及多个TextView和LinearLayout的表单布局绑定。
 */
public final class SearchFormBinding implements ViewBinding {
    /**
     * This is the same view passed to bind(), cast to LinearLayout and returned by getRoot().
     */
    private final LinearLayout rootView;
    public final EditText searchInput;
    public final EditText keywordInput;
    public final ImageView clearButton;
    public final ImageView searchIcon;
    /**
     * Both IRecyclerView fields rely on the views under their ids being that type. Any other view
     * class makes bind() throw ClassCastException at the assignment.
     */
    public final IRecyclerView firstRecyclerView;
    public final IRecyclerView secondRecyclerView;
    public final TextView textLabel1;
    public final TextView textLabel2;
    public final TextView textLabel3;
    public final TextView textLabel4;
    public final TextView textLabel5;
    public final TextView textLabel6;
    public final TextView textLabel7;
    public final TextView textLabel8;
    public final TextView textLabel9;
    public final TextView textLabel10;
    public final TextView textLabel11;
    public final LinearLayout section1;
    public final LinearLayout section2;
    public final LinearLayout section3;
    public final LinearLayout section4;
    public final LinearLayout section5;
    public final LinearLayout section6;
    public final LinearLayout section7;

    /**
     * Being private, this constructor is called only from bind() once all twenty-four lookups
     * succeed, so every field is non-null.
     */
    private SearchFormBinding(
            LinearLayout rootView,
            EditText searchInput,
            EditText keywordInput,
            ImageView clearButton,
            ImageView searchIcon,
            IRecyclerView firstRecyclerView,
            IRecyclerView secondRecyclerView,
            TextView textLabel1,
            TextView textLabel2,
            TextView textLabel3,
            TextView textLabel4,
            TextView textLabel5,
            TextView textLabel6,
            TextView textLabel7,
            TextView textLabel8,
            TextView textLabel9,
            TextView textLabel10,
            TextView textLabel11,
            LinearLayout section1,
            LinearLayout section2,
            LinearLayout section3,
            LinearLayout section4,
            LinearLayout section5,
            LinearLayout section6,
            LinearLayout section7) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.keywordInput = keywordInput;
        this.clearButton = clearButton;
        this.searchIcon = searchIcon;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
        this.textLabel10 = textLabel10;
        this.textLabel11 = textLabel11;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
        this.section7 = section7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params come from the XML root alone and the view is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFormBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only to derive layout params. Attachment is done below so that bind()
        // always gets this layout's root instead of the parent.
        View root = inflater.inflate(R.layout.search_form, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFormBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId:
        {
            // searchInput comes from search_input2. The next lookups fill clearButton from
            // firstImage and searchIcon from secondImage2.
            id = R.id.search_input2;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.keywordInput;
            EditText keywordInput = ViewBindings.findChildViewById(rootView, id);
            if (keywordInput == null) {
                break missingId;
            }

            id = R.id.firstImage;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.secondImage2;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.firstRecyclerView;
            IRecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) {
                break missingId;
            }

            // secondRecyclerView is read from the recyclerView id, which RefreshImageListBinding
            // also reads as a plain RecyclerView. Here the view must be an IRecyclerView or the
            // assignment throws ClassCastException.
            id = R.id.recyclerView;
            IRecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.textLabel1;
            TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel1 == null) {
                break missingId;
            }

            // textLabel2 comes from accountHolderItemTitle, textLabel6 from titleText, textLabel9
            // from stockView and textLabel11 from fifthText. The other labels use ids matching
            // their names.
            id = R.id.accountHolderItemTitle;
            TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel2 == null) {
                break missingId;
            }

            id = R.id.textLabel3;
            TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel3 == null) {
                break missingId;
            }

            id = R.id.textLabel4;
            TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel4 == null) {
                break missingId;
            }

            id = R.id.textLabel5;
            TextView textLabel5 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel5 == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView textLabel6 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel6 == null) {
                break missingId;
            }

            id = R.id.textLabel7;
            TextView textLabel7 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel7 == null) {
                break missingId;
            }

            id = R.id.textLabel8;
            TextView textLabel8 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel8 == null) {
                break missingId;
            }

            id = R.id.stockView;
            TextView textLabel9 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel9 == null) {
                break missingId;
            }

            id = R.id.textLabel10;
            TextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel10 == null) {
                break missingId;
            }

            id = R.id.fifthText;
            TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel11 == null) {
                break missingId;
            }

            // The seven section lookups follow the labels. A layout lacking section4 and section6
            // reports only section4, because the search stops at the first gap.
            id = R.id.section1;
            LinearLayout section1 = ViewBindings.findChildViewById(rootView, id);
            if (section1 == null) {
                break missingId;
            }

            id = R.id.section2;
            LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
            if (section2 == null) {
                break missingId;
            }

            id = R.id.section3;
            LinearLayout section3 = ViewBindings.findChildViewById(rootView, id);
            if (section3 == null) {
                break missingId;
            }

            id = R.id.section4;
            LinearLayout section4 = ViewBindings.findChildViewById(rootView, id);
            if (section4 == null) {
                break missingId;
            }

            id = R.id.section5;
            LinearLayout section5 = ViewBindings.findChildViewById(rootView, id);
            if (section5 == null) {
                break missingId;
            }

            id = R.id.section6;
            LinearLayout section6 = ViewBindings.findChildViewById(rootView, id);
            if (section6 == null) {
                break missingId;
            }

            id = R.id.section7;
            LinearLayout section7 = ViewBindings.findChildViewById(rootView, id);
            if (section7 == null) {
                break missingId;
            }

            // The TextViews and LinearLayouts are passed in same-typed runs of eleven and seven,
            // so reordering within a run compiles but changes which view each field holds.
            return new SearchFormBinding(
                    (LinearLayout) rootView,
                    searchInput,
                    keywordInput,
                    clearButton,
                    searchIcon,
                    firstRecyclerView,
                    secondRecyclerView,
                    textLabel1,
                    textLabel2,
                    textLabel3,
                    textLabel4,
                    textLabel5,
                    textLabel6,
                    textLabel7,
                    textLabel8,
                    textLabel9,
                    textLabel10,
                    textLabel11,
                    section1,
                    section2,
                    section3,
                    section4,
                    section5,
                    section6,
                    section7);
        }
        // Reached only through a break. For example, if keywordInput is missing, id holds
        // R.id.keywordInput and the message ends in id/keywordInput, so later views are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
