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

import com.lorrovex.hyxs.widget.recyclerbanner.BannerLayout;

/**
 * View binding for a header layout with two images, two RecyclerViews, twelve TextViews and a
 * BannerLayout, all required.
 */
public final class HomeHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final RecyclerView firstRecycler;

    @NonNull
    public final RecyclerView secondRecycler;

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
        // missingId is set before each lookup so the final exception reports exactly the first
        // absent view.
        int missingId;

        // The lookups run in a fixed order and stop at the first failure. Views after a missing
        // one are never checked, so only one missing id is reported per call.
        missingId = 2131231646;
        ImageView avatarImage = ViewBindings.findChildViewById(view, 2131231646);
        if (avatarImage != null) {

            missingId = 2131231675;
            ImageView backgroundImage = ViewBindings.findChildViewById(view, 2131231675);
            if (backgroundImage != null) {

                missingId = 2131232112;
                RecyclerView firstRecycler = ViewBindings.findChildViewById(view, 2131232112);
                if (firstRecycler != null) {

                    missingId = 2131232117;
                    RecyclerView secondRecycler = ViewBindings.findChildViewById(view, 2131232117);
                    if (secondRecycler != null) {

                        missingId = 2131232596;
                        TextView textFirst = ViewBindings.findChildViewById(view, 2131232596);
                        if (textFirst != null) {

                            missingId = 2131232597;
                            TextView textSecond = ViewBindings.findChildViewById(view, 2131232597);
                            if (textSecond != null) {

                                missingId = 2131232598;
                                TextView textThird = ViewBindings.findChildViewById(view, 2131232598);
                                if (textThird != null) {

                                    missingId = 2131232599;
                                    TextView textFourth = ViewBindings.findChildViewById(view, 2131232599);
                                    if (textFourth != null) {

                                        missingId = 2131232600;
                                        TextView textFifth = ViewBindings.findChildViewById(view, 2131232600);
                                        if (textFifth != null) {

                                            missingId = 2131232601;
                                            TextView textSixth = ViewBindings.findChildViewById(view, 2131232601);
                                            if (textSixth != null) {

                                                missingId = 2131232602;
                                                TextView textSeventh = ViewBindings.findChildViewById(view, 2131232602);
                                                if (textSeventh != null) {

                                                    missingId = 2131232604;
                                                    TextView textEighth = ViewBindings.findChildViewById(view, 2131232604);
                                                    if (textEighth != null) {

                                                        missingId = 2131232710;
                                                        TextView textNinth = ViewBindings.findChildViewById(view, 2131232710);
                                                        if (textNinth != null) {

                                                            missingId = 2131232711;
                                                            TextView textTenth = ViewBindings.findChildViewById(view, 2131232711);
                                                            if (textTenth != null) {

                                                                missingId = 2131232873;
                                                                TextView textEleventh = ViewBindings.findChildViewById(view, 2131232873);
                                                                if (textEleventh != null) {

                                                                    missingId = 2131232874;
                                                                    TextView textTwelfth = ViewBindings.findChildViewById(view, 2131232874);
                                                                    if (textTwelfth != null) {

                                                                        missingId = 2131233323;
                                                                        BannerLayout banner = ViewBindings.findChildViewById(view, 2131233323);
                                                                        if (banner != null) {

                                                                            // This is reached only after all seventeen lookups
                                                                            // succeed. The root view must be a LinearLayout for
                                                                            // this cast to pass.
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

        // This is the only failure exit from bind. It is reached when any nested lookup returns
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

    }

    /**
     * Unlike the sibling bindings, there is no parentless inflate overload here. Callers always
     * pass a parent and the attach flag.
     */
    @NonNull
    public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false so bind validates it before the view
        // joins the parent.
        View root = inflater.inflate(2131427563, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws here.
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
