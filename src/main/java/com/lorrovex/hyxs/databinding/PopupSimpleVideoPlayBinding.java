/*
 * Binds the popup_simple_video_play layout, whose LinearLayout root holds a single
 * StandardGSYVideoPlayer. Either inflate overload inflates the layout and hands it to bind, which
 * finds the player by id. If the player is missing, bind throws, so a returned binding always has
 * a non-null videoPlay.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A view binding class for the layout popup_simple_video_play.xml
 */
public final class PopupSimpleVideoPlayBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The video player view found by the video_play id.
     */
    public final StandardGSYVideoPlayer videoPlay;

    private PopupSimpleVideoPlayBinding(final LinearLayout rootView,
                                        final StandardGSYVideoPlayer videoPlay) {
        this.rootView = rootView;
        this.videoPlay = videoPlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSimpleVideoPlayBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSimpleVideoPlayBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup parent,
                                                      final boolean attachToParent) {
        // Passing parent here only gives root layout params; the view is added below when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.popup_simple_video_play, parent, false);
        // A non-null parent is required when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSimpleVideoPlayBinding bind(@NonNull final View rootView) {
        // With only one view to find, a plain if replaces the labeled block used for several
        // lookups.
        final int id = R.id.video_play;
        final StandardGSYVideoPlayer videoPlay = ViewBindings.findChildViewById(rootView, id);
        if (videoPlay == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new PopupSimpleVideoPlayBinding((LinearLayout) rootView, videoPlay);
    }
}
