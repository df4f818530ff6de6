/*
 * Wraps the fab_list layout, which holds a floating action button, six included image-and-text
 * rows, an icon, a RecyclerView, a title and a footer. bind finds each required child in a fixed
 * order. For each row it finds the included root and delegates to ImageTextItemBinding2.bind, so a
 * row missing its own image or text fails inside that call with the row's inner id. inflate builds
 * the tree and hands its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorrovex.hyxs.R;

public final class FabListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FloatingActionButton fab;

    /**
     * Each row field is a nested binding, not a view; reach a row's widgets through it, as in
     * firstItem.textView.
     */
    public final ImageTextItemBinding2 firstItem;

    public final ImageTextItemBinding2 secondItem;

    public final ImageTextItemBinding2 thirdItem;

    public final ImageTextItemBinding2 fourthItem;

    public final ImageTextItemBinding2 fifthItem;

    public final ImageTextItemBinding2 sixthItem;

    public final ImageView iconImage;

    public final LinearLayout footerLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    /**
     * footerLayout comes last here although its field is declared before recyclerView; bind's call
     * must keep this order.
     */
    private FabListBinding(LinearLayout rootView, FloatingActionButton fab,
            ImageTextItemBinding2 firstItem, ImageTextItemBinding2 secondItem,
            ImageTextItemBinding2 thirdItem, ImageTextItemBinding2 fourthItem,
            ImageTextItemBinding2 fifthItem, ImageTextItemBinding2 sixthItem, ImageView iconImage,
            RecyclerView recyclerView, TextView titleText, LinearLayout footerLayout) {
        this.rootView = rootView;
        this.fab = fab;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FabListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies only layout params here; attaching is done separately below.
        View root = inflater.inflate(R.layout.fab_list, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FabListBinding bind(View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.first_item;
            View firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }
            // The row is bound right after its null check. A row with missing inner views
            // therefore throws before any later id in this list is checked.
            ImageTextItemBinding2 binding_firstItem = ImageTextItemBinding2.bind(firstItem);

            id = R.id.second_item;
            View secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }
            ImageTextItemBinding2 binding_secondItem = ImageTextItemBinding2.bind(secondItem);

            id = R.id.third_item;
            View thirdItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdItem == null) {
                break missingId;
            }
            ImageTextItemBinding2 binding_thirdItem = ImageTextItemBinding2.bind(thirdItem);

            id = R.id.fourth_item;
            View fourthItem = ViewBindings.findChildViewById(rootView, id);
            if (fourthItem == null) {
                break missingId;
            }
            ImageTextItemBinding2 binding_fourthItem = ImageTextItemBinding2.bind(fourthItem);

            id = R.id.fifth_item;
            View fifthItem = ViewBindings.findChildViewById(rootView, id);
            if (fifthItem == null) {
                break missingId;
            }
            ImageTextItemBinding2 binding_fifthItem = ImageTextItemBinding2.bind(fifthItem);

            id = R.id.sixth_item;
            View sixthItem = ViewBindings.findChildViewById(rootView, id);
            if (sixthItem == null) {
                break missingId;
            }
            ImageTextItemBinding2 binding_sixthItem = ImageTextItemBinding2.bind(sixthItem);

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // All twelve children were found. A root that is not a LinearLayout throws
            // ClassCastException here.
            return new FabListBinding((LinearLayout) rootView, fab, binding_firstItem,
                    binding_secondItem, binding_thirdItem, binding_fourthItem, binding_fifthItem,
                    binding_sixthItem, iconImage, recyclerView, titleText, footerLayout);
        }
        // This line is reached only through a break. id then names a direct child of this layout,
        // never a view inside a row.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
