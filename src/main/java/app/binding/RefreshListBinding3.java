/*
 * Binds the refresh_list3 layout, which sits under a RelativeLayout root. The layout contains
 * three IRecyclerView lists, a NestedScrollView, a SmartRefreshLayout and two LinearLayouts.
 * inflate inflates the layout, optionally adds it to parent, and passes it to bind. bind finds the
 * seven children by ID in a fixed order, throws on the first missing one, and builds the binding
 * through the private constructor. The root is kept private and returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.IRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A {@code ViewBinding} implementation for a refreshable layout with three lists.
 */
public final class RefreshListBinding3 implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The first recycler view.
     */
    @NonNull
    public final IRecyclerView musicList;

    /**
     * The second recycler view.
     */
    @NonNull
    public final IRecyclerView artistList;

    /**
     * The third recycler view.
     */
    @NonNull
    public final IRecyclerView albumList;

    /**
     * The nested scroll view.
     */
    @NonNull
    public final NestedScrollView header;

    /**
     * The first linear layout.
     */
    @NonNull
    public final LinearLayout bottomNavigationView;

    /**
     * The smart refresh layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The second linear layout.
     */
    @NonNull
    public final LinearLayout footer;

    /**
     * Constructor.
     *
     * @param rootView The root view of this binding.
     * @param header The nested scroll view.
     * @param musicList The first recycler view.
     * @param artistList The second recycler view.
     * @param albumList The third recycler view.
     * @param refreshLayout The smart refresh layout.
     * @param bottomNavigationView The first linear layout.
     * @param footer The second linear layout.
     */
    private RefreshListBinding3(@NonNull RelativeLayout rootView, @NonNull NestedScrollView header, @NonNull IRecyclerView
            musicList, @NonNull IRecyclerView artistList, @NonNull IRecyclerView albumList,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout bottomNavigationView,
            @NonNull LinearLayout footer) {
        // Only bind calls this, passing views that have all passed null checks, so each public
        // field is non-null.
        this.rootView = rootView;
        this.header = header;
        this.musicList = musicList;
        this.artistList = artistList;
        this.albumList = albumList;
        this.refreshLayout = refreshLayout;
        this.bottomNavigationView = bottomNavigationView;
        this.footer = footer;
    }

    /**
     * Returns the RelativeLayout cast in bind, which is the view to place into a window or parent.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's root rather than parent, with parent,
        // when given, supplying layout parameters. Attaching is done explicitly with addView,
        // which needs a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.refresh_list3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step calls ViewBindings.findChildViewById, which searches rootView's descendants and
     * returns null when the ID is absent. A null ends the bind with a NullPointerException
     * carrying the resource name of that ID, so only the first missing view in the order below is
     * reported.
     */
    @NonNull
    public static RefreshListBinding3 bind(@NonNull View rootView) {
        final NestedScrollView header;
        final SmartRefreshLayout refreshLayout;
        final IRecyclerView musicList;
        final IRecyclerView artistList;
        final IRecyclerView albumList;
        final LinearLayout bottomNavigationView;
        final LinearLayout footer;
        final int id = R.id.bottomView;
        final NestedScrollView headerBasic = ViewBindings.findChildViewById(rootView, id);
        if (headerBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id)));
        }
        header = headerBasic;
        final int id1 = R.id.musicList;
        // The generic lookup result is cast to IRecyclerView on assignment, so a view of another
        // class under this ID throws ClassCastException here rather than a NullPointerException.
        final IRecyclerView musicListBasic = ViewBindings.findChildViewById(rootView, id1);
        if (musicListBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id1)));
        }
        musicList = musicListBasic;
        final int id2 = R.id.artistList;
        final IRecyclerView artistListBasic = ViewBindings.findChildViewById(rootView, id2);
        if (artistListBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id2)));
        }
        artistList = artistListBasic;
        final int id3 = R.id.albumList;
        final IRecyclerView albumListBasic = ViewBindings.findChildViewById(rootView, id3);
        if (albumListBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id3)));
        }
        albumList = albumListBasic;
        final int id4 = R.id.refreshLayout3;
        final SmartRefreshLayout refreshLayoutBasic = ViewBindings.findChildViewById(rootView, id4);
        if (refreshLayoutBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id4)));
        }
        refreshLayout = refreshLayoutBasic;
        final int id5 = R.id.bottomNavigationView;
        final LinearLayout bottomNavigationViewBasic = ViewBindings.findChildViewById(rootView, id5);
        if (bottomNavigationViewBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id5)));
        }
        bottomNavigationView = bottomNavigationViewBasic;
        final int id6 = R.id.footer2;
        final LinearLayout footerBasic = ViewBindings.findChildViewById(rootView, id6);
        if (footerBasic == null) {
            throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(id6)));
        }
        footer = footerBasic;

        // Arguments follow the constructor's order (root, header, three lists, refresh layout,
        // then the two LinearLayouts), which differs from the lookup order. The RelativeLayout
        // cast of rootView runs only after all seven lookups succeed.
        return new RefreshListBinding3((RelativeLayout) rootView, header, musicList, artistList, albumList,
                refreshLayout, bottomNavigationView, footer);
    }
}
