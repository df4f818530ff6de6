/*
 * Inflates the image_header_list layout and binds eight children of its LinearLayout root: an
 * ImageView, a RecyclerView, three AppCompatTextViews and three container layouts. Both inflate()
 * overloads end in bind(). bind() resolves each id in order and stops at the first absent one with
 * a NullPointerException naming it. Several fields are read from ids unlike their names, so bind()
 * is the one place that records which view each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * 包含ImageView、RecyclerView和三个AppCompatTextView的布局绑定
 */
public final class ImageHeaderListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView actionText;

    public final RelativeLayout headerLayout;

    public final LinearLayout footerLayout;

    public final RelativeLayout bottomLayout;

    private ImageHeaderListBinding(LinearLayout rootView, ImageView imageView,
            RecyclerView recyclerView, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView actionText,
            RelativeLayout headerLayout, LinearLayout footerLayout,
            RelativeLayout bottomLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build params from, and
        // the view is left unattached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageHeaderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is consulted only for layout params here. Attachment is handled separately below,
        // so bind() always receives this layout's root.
        View root = inflater.inflate(R.layout.image_header_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageHeaderListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            // The imageView field is filled from the ivArrowRight id.
            id = R.id.ivArrowRight;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recyclerView2;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleText16;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText8;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.actionText;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // footerLayout is read from the rootView_ id. findChildViewById searches the root's
            // descendants only, so this id must belong to a child, not to the root itself.
            id = R.id.rootView_;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.bottomLayout2;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // Several arguments share a type, so swapping them here would still compile while
            // binding fields to different views.
            return new ImageHeaderListBinding((LinearLayout) rootView, imageView, recyclerView,
                    titleText, subtitleText, actionText, headerLayout, footerLayout, bottomLayout);
        }
        // Reached only through a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
