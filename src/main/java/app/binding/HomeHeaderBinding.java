/*
 * Binds the home header layout: a LinearLayout holding two images, two RecyclerViews, twelve text
 * views and a BannerLayout. inflate builds the tree from R.layout.home_header, optionally adds it
 * to parent, then calls bind. bind looks up all seventeen children by id in a fixed order and
 * builds the binding only if every one is present. Callers reach the children through the public
 * fields and the root through getRoot. Nothing in this class sets adapters, text or images; that
 * work falls to whoever holds the binding.
 */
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
import com.lorrovex.hyxs.widget.recyclerbanner.BannerLayout;

public final class HomeHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Taken from R.id.avatar_image.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * firstRecycler and secondRecycler are taken from R.id.firstRecycler2 and
     * R.id.secondRecycler2.
     */
    @NonNull
    public final RecyclerView firstRecycler;

    @NonNull
    public final RecyclerView secondRecycler;

    /**
     * textFirst through textTwelfth map one to one onto R.id.text_first through R.id.text_twelfth,
     * and bind checks them in that order.
     */
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textSixth;

    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final TextView textEighth;

    @NonNull
    public final TextView textNinth;

    @NonNull
    public final TextView textTenth;

    @NonNull
    public final TextView textEleventh;

    @NonNull
    public final TextView textTwelfth;

    /**
     * The last child checked in bind, so it is searched only after every image, list and text view
     * has been found.
     */
    @NonNull
    public final BannerLayout banner;

    private HomeHeaderBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView avatarImage,
            @NonNull ImageView backgroundImage,
            @NonNull RecyclerView firstRecycler,
            @NonNull RecyclerView secondRecycler,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull TextView textThird,
            @NonNull TextView textFourth,
            @NonNull TextView textFifth,
            @NonNull TextView textSixth,
            @NonNull TextView textSeventh,
            @NonNull TextView textEighth,
            @NonNull TextView textNinth,
            @NonNull TextView textTenth,
            @NonNull TextView textEleventh,
            @NonNull TextView textTwelfth,
            @NonNull BannerLayout banner
    ) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.textEleventh = textEleventh;
        this.textTwelfth = textTwelfth;
        this.banner = banner;
    }

    @NonNull
    public static HomeHeaderBinding bind(@NonNull View view) {
        // Reassigned before each of the seventeen lookups, so it always names the view being
        // searched. When a search returns null, control drops out of all the enclosing ifs to the
        // throw. For example, if text_fourth is missing, the exception names R.id.text_fourth and
        // text_fifth through banner are never searched. Because of the nesting, a binding exists
        // only when all seventeen views were found.
        int missingId;

        missingId = R.id.avatar_image;
        // findChildViewById searches the root's children, so every id must belong to a descendant
        // of the root; an id on the root itself is not matched.
        ImageView avatarImage = ViewBindings.findChildViewById(view, R.id.avatar_image);
        if (avatarImage != null) {

            missingId = R.id.backgroundImage;
            ImageView backgroundImage = ViewBindings.findChildViewById(view, R.id.backgroundImage);
            if (backgroundImage != null) {

                missingId = R.id.firstRecycler2;
                RecyclerView firstRecycler = ViewBindings.findChildViewById(view, R.id.firstRecycler2);
                if (firstRecycler != null) {

                    missingId = R.id.secondRecycler2;
                    RecyclerView secondRecycler = ViewBindings.findChildViewById(view, R.id.secondRecycler2);
                    if (secondRecycler != null) {

                        missingId = R.id.text_first;
                        TextView textFirst = ViewBindings.findChildViewById(view, R.id.text_first);
                        if (textFirst != null) {

                            missingId = R.id.text_second;
                            TextView textSecond = ViewBindings.findChildViewById(view, R.id.text_second);
                            if (textSecond != null) {

                                missingId = R.id.text_third;
                                TextView textThird = ViewBindings.findChildViewById(view, R.id.text_third);
                                if (textThird != null) {

                                    missingId = R.id.text_fourth;
                                    TextView textFourth = ViewBindings.findChildViewById(view, R.id.text_fourth);
                                    if (textFourth != null) {

                                        missingId = R.id.text_fifth;
                                        TextView textFifth = ViewBindings.findChildViewById(view, R.id.text_fifth);
                                        if (textFifth != null) {

                                            missingId = R.id.text_sixth;
                                            TextView textSixth = ViewBindings.findChildViewById(view, R.id.text_sixth);
                                            if (textSixth != null) {

                                                missingId = R.id.text_seventh;
                                                TextView textSeventh = ViewBindings.findChildViewById(view, R.id.text_seventh);
                                                if (textSeventh != null) {

                                                    missingId = R.id.text_eighth;
                                                    TextView textEighth = ViewBindings.findChildViewById(view, R.id.text_eighth);
                                                    if (textEighth != null) {

                                                        missingId = R.id.text_ninth;
                                                        TextView textNinth = ViewBindings.findChildViewById(view, R.id.text_ninth);
                                                        if (textNinth != null) {

                                                            missingId = R.id.text_tenth;
                                                            TextView textTenth = ViewBindings.findChildViewById(view, R.id.text_tenth);
                                                            if (textTenth != null) {

                                                                missingId = R.id.text_eleventh;
                                                                TextView textEleventh = ViewBindings.findChildViewById(view, R.id.text_eleventh);
                                                                if (textEleventh != null) {

                                                                    missingId = R.id.text_twelfth;
                                                                    TextView textTwelfth = ViewBindings.findChildViewById(view, R.id.text_twelfth);
                                                                    if (textTwelfth != null) {

                                                                        missingId = R.id.banner;
                                                                        BannerLayout banner = ViewBindings.findChildViewById(view, R.id.banner);
                                                                        if (banner != null) {

                                                                            // The root is cast to LinearLayout, so a root of
                                                                            // another type throws ClassCastException here even
                                                                            // after every child was found. The arguments must
                                                                            // follow the constructor's parameter order: many
                                                                            // parameters share a type, so a swap would still
                                                                            // compile.
                                                                            return new HomeHeaderBinding((LinearLayout) view, avatarImage, backgroundImage,
                                                                                    firstRecycler, secondRecycler, textFirst, textSecond, textThird,
                                                                                    textFourth, textFifth, textSixth, textSeventh, textEighth,
                                                                                    textNinth, textTenth, textEleventh, textTwelfth, banner);

                                                                        }

                                                                    }

                                                                }

                                                            }

                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // getResourceName turns missingId into the resource's full name for the message. The
        // exception is a NullPointerException even though the cause is a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

    }

    /**
     * The only inflate entry point in this class; pass null and false to get a detached header
     * built without container layout params.
     */
    @NonNull
    public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the header's own root, which bind needs; with
        // true it would return parent. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.home_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
