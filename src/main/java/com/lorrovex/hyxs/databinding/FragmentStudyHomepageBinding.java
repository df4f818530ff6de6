/*
 * Connects the fragment_study_homepage layout to typed view references. Both inflate overloads
 * build the tree from the layout resource, optionally add it to a parent, and pass the root to
 * bind. bind finds seven descendant views by id and stores them with the RelativeLayout root in
 * one object of final fields. bind can also be called directly on a tree inflated elsewhere.
 */
package com.lorrovex.hyxs.databinding;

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

public final class FragmentStudyHomepageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NestedScrollView nsvMain;

    @NonNull
    public final IRecyclerView rvHeClass;

    @NonNull
    public final IRecyclerView rvLive;

    @NonNull
    public final IRecyclerView rvLiveChannel;

    @NonNull
    public final SmartRefreshLayout srlStudy;

    @NonNull
    public final LinearLayout vAllLive;

    @NonNull
    public final LinearLayout vStudyTitle;

    /**
     * Private so that instances come only from bind, after every view argument has been found
     * non-null in the same tree.
     */
    private FragmentStudyHomepageBinding(@NonNull RelativeLayout rootView,
            @NonNull NestedScrollView nsvMain, @NonNull IRecyclerView rvHeClass,
            @NonNull IRecyclerView rvLive, @NonNull IRecyclerView rvLiveChannel,
            @NonNull SmartRefreshLayout srlStudy, @NonNull LinearLayout vAllLive,
            @NonNull LinearLayout vStudyTitle) {
        this.rootView = rootView;
        this.nsvMain = nsvMain;
        this.rvHeClass = rvHeClass;
        this.rvLive = rvLive;
        this.rvLiveChannel = rvLiveChannel;
        this.srlStudy = srlStudy;
        this.vAllLive = vAllLive;
        this.vStudyTitle = vStudyTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStudyHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root gets no layout params from a container, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyHomepageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, while a given
        // parent still shapes its layout params. Attaching is done next, so bind always receives
        // the root.
        View root = inflater.inflate(R.layout.fragment_study_homepage, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStudyHomepageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the view that was
        // absent. Lookups run in field order and stop at the first miss.
        missingId: {
            id = R.id.nsvMain;
            // findChildViewById searches only below rootView. Its generic result is cast at this
            // assignment, so a view with this id but another class throws ClassCastException here.
            NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
            if (nsvMain == null) {
                break missingId;
            }

            id = R.id.rvHeClass;
            IRecyclerView rvHeClass = ViewBindings.findChildViewById(rootView, id);
            if (rvHeClass == null) {
                break missingId;
            }

            id = R.id.rvLive;
            IRecyclerView rvLive = ViewBindings.findChildViewById(rootView, id);
            if (rvLive == null) {
                break missingId;
            }

            id = R.id.rvLiveChannel;
            IRecyclerView rvLiveChannel = ViewBindings.findChildViewById(rootView, id);
            if (rvLiveChannel == null) {
                break missingId;
            }

            id = R.id.srlStudy;
            SmartRefreshLayout srlStudy = ViewBindings.findChildViewById(rootView, id);
            if (srlStudy == null) {
                break missingId;
            }

            id = R.id.vAllLive;
            LinearLayout vAllLive = ViewBindings.findChildViewById(rootView, id);
            if (vAllLive == null) {
                break missingId;
            }

            id = R.id.vStudyTitle;
            LinearLayout vStudyTitle = ViewBindings.findChildViewById(rootView, id);
            if (vStudyTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a RelativeLayout.
            return new FragmentStudyHomepageBinding((RelativeLayout) rootView, nsvMain, rvHeClass,
                    rvLive, rvLiveChannel, srlStudy, vAllLive, vStudyTitle);
        }
        // Example: a layout lacking rvLive passes nsvMain and rvHeClass, breaks at rvLive, and the
        // message ends with rvLive's resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
