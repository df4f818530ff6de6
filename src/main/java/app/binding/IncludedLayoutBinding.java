/*
 * Binds the views of an included header layout: a logo ImageView, four TextViews for name, rank,
 * category and location, and a RecyclerView of tags. There is no inflate method; the enclosing
 * layout's view is passed to bind. bind looks up each child by id and returns the binding only
 * when all six are present. The root stays a plain View, so any root type is accepted.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * The university header included in IndicatorPagerBinding2: logo, name, rank, category, location
 * and a row of tags.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    /**
     * Kept as the View given to bind, with no cast, so getRoot returns it unchanged.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView rankView;

    @NonNull
    public final TextView categoryView;

    @NonNull
    public final TextView locationView;

    @NonNull
    public final RecyclerView tagRecycler;

    private IncludedLayoutBinding(@NonNull View rootView, @NonNull ImageView logoView,
            @NonNull TextView nameView, @NonNull TextView rankView, @NonNull TextView categoryView,
            @NonNull TextView locationView, @NonNull RecyclerView tagRecycler) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.nameView = nameView;
        this.rankView = rankView;
        this.categoryView = categoryView;
        this.locationView = locationView;
        this.tagRecycler = tagRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so when a child is null the break leaves id
        // naming that child. The exception below then reports its resource name; if only the tag
        // list is absent, that is the full name of tagRecycler.
        missingId: {
            id = R.id.logoView;
            ImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.rankView;
            TextView rankView = ViewBindings.findChildViewById(rootView, id);
            if (rankView == null) {
                break missingId;
            }
            id = R.id.categoryView;
            TextView categoryView = ViewBindings.findChildViewById(rootView, id);
            if (categoryView == null) {
                break missingId;
            }
            id = R.id.locationView;
            TextView locationView = ViewBindings.findChildViewById(rootView, id);
            if (locationView == null) {
                break missingId;
            }
            id = R.id.tagRecycler;
            RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
            if (tagRecycler == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded.
            return new IncludedLayoutBinding(rootView, logoView, nameView, rankView, categoryView,
                    locationView, tagRecycler);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
