package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A {@code ViewBinding} implementation for the feed item layout.
 */
public final class FeedItemBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root container for the feed item.
     */
    @NonNull
    public final LinearLayout containerRoot;

    /**
     * The title of the feed item.
     */
    @NonNull
    public final TextView feedItemTitle;

    /**
     * The subtitle of the feed item.
     */
    @NonNull
    public final TextView feedItemSubtitle;

    /**
     * The summary of the feed item.
     */
    @NonNull
    public final TextView feedItemSummary;

    /**
     * The icon of the feed item.
     */
    @NonNull
    public final ImageView feedItemIcon;

    /**
     * The user avatar of the feed item.
     */
    @NonNull
    public final ImageView feedItemUserAvatar;

    /**
     * The divider view.
     */
    @NonNull
    public final View divider;

    /**
     * The recycler view of the feed item.
     */
    @NonNull
    public final RecyclerView feedItemList;

    /**
     * Constructor.
     *
     * @param rootView The root view of this binding.
     * @param containerRoot The container root.
     * @param feedItemTitle The title of the feed item.
     * @param feedItemSubtitle The subtitle of the feed item.
     * @param feedItemSummary The summary of the feed item.
     * @param feedItemIcon The icon of the feed item.
     * @param feedItemUserAvatar The user avatar of the feed item.
     * @param divider The divider view.
     * @param feedItemList The recycler view of the feed item.
     */
    private FeedItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerRoot, @NonNull
            TextView feedItemTitle, @NonNull TextView feedItemSubtitle, @NonNull TextView feedItemSummary, @NonNull ImageView
            feedItemIcon, @NonNull ImageView feedItemUserAvatar, @NonNull View divider, @NonNull RecyclerView
            feedItemList) {
        // Stores the views found by bind(); none are looked up again later, so each field stays
        // tied to the view that existed when this binding was made.
        this.rootView = rootView;
        this.containerRoot = containerRoot;
        this.feedItemTitle = feedItemTitle;
        this.feedItemSubtitle = feedItemSubtitle;
        this.feedItemSummary = feedItemSummary;
        this.feedItemIcon = feedItemIcon;
        this.feedItemUserAvatar = feedItemUserAvatar;
        this.divider = divider;
        this.feedItemList = feedItemList;
    }

    /**
     * Returns the same LinearLayout that bind() cast from its argument; the type is narrowed from
     * View so callers need no cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the layout and binds it. The precondition is a non-null parent, because
     * attachToParent adds the new view to it.
     */
    @NonNull
    public static FeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater does not attach the view itself; the parent is still used
        // to build layout params, and attaching happens once, below.
        final View root = inflater.inflate(R.layout.feed_item, parent, false);
        if (attachToParent) {
            // Attaching after inflation means the view goes into the parent even if bind() then
            // throws for a missing child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedItemBinding bind(@NonNull View rootView) {
        final LinearLayout containerRoot;
        final TextView feedItemTitle;
        final TextView feedItemSubtitle;
        final TextView feedItemSummary;
        final ImageView feedItemIcon;
        final ImageView feedItemUserAvatar;
        final View divider;
        final RecyclerView feedItemList;
        final int id = R.id.feedItemIcon;
        final ImageView feedItemIconBasic = ViewBindings.findChildViewById(rootView, id);
        if (feedItemIconBasic == null) {
            // A missing child raises NullPointerException carrying the resource name, not a null
            // field, so the error surfaces at bind time instead of at first use.
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        feedItemIcon = feedItemIconBasic;
        final int id1 = R.id.feedItemUserAvatar;
        final ImageView feedItemUserAvatarBasic = ViewBindings.findChildViewById(rootView, id1);
        if (feedItemUserAvatarBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id1)));
        }
        feedItemUserAvatar = feedItemUserAvatarBasic;
        final int id2 = R.id.list;
        final RecyclerView feedItemListBasic = ViewBindings.findChildViewById(rootView, id2);
        if (feedItemListBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id2)));
        }
        feedItemList = feedItemListBasic;
        final int id3 = R.id.divider;
        final View dividerBasic = ViewBindings.findChildViewById(rootView, id3);
        if (dividerBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id3)));
        }
        divider = dividerBasic;
        final int id4 = R.id.feedItemTitle;
        final TextView feedItemTitleBasic = ViewBindings.findChildViewById(rootView, id4);
        if (feedItemTitleBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id4)));
        }
        feedItemTitle = feedItemTitleBasic;
        final int id5 = R.id.feedItemSubtitle;
        final TextView feedItemSubtitleBasic = ViewBindings.findChildViewById(rootView, id5);
        if (feedItemSubtitleBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id5)));
        }
        feedItemSubtitle = feedItemSubtitleBasic;
        final int id6 = R.id.feedItemSummary;
        final TextView feedItemSummaryBasic = ViewBindings.findChildViewById(rootView, id6);
        if (feedItemSummaryBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id6)));
        }
        feedItemSummary = feedItemSummaryBasic;
        final int id7 = R.id.containerRoot;
        final LinearLayout containerRootBasic = ViewBindings.findChildViewById(rootView, id7);
        if (containerRootBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id7)));
        }
        containerRoot = containerRootBasic;

        // The cast happens only after all lookups succeed, so a wrong root type is reported after
        // any missing-child error.
        return new FeedItemBinding((LinearLayout) rootView, containerRoot, feedItemTitle, feedItemSubtitle, feedItemSummary,
                feedItemIcon, feedItemUserAvatar, divider, feedItemList);
    }
}
