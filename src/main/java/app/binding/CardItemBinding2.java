package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a CardView root with two ImageViews and two TextViews, all required.
 */
public final class CardItemBinding2 implements ViewBinding {
    @NonNull
    private final CardView rootCard;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private CardItemBinding2(
            @NonNull CardView rootCard,
            @NonNull ImageView thumbnail,
            @NonNull ImageView badge,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootCard = rootCard;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View view) {
        // missingId tracks the lookup in progress, so the exception names the first view that was
        // not found.
        int missingId;

        missingId = 2131231729;
        ImageView thumbnail = ViewBindings.findChildViewById(view, 2131231729);
        if (thumbnail != null) {

            missingId = 2131231743;
            ImageView badge = ViewBindings.findChildViewById(view, 2131231743);
            if (badge != null) {

                missingId = 2131232918;
                TextView titleText = ViewBindings.findChildViewById(view, 2131232918);
                if (titleText != null) {

                    missingId = 2131232980;
                    TextView subtitleText = ViewBindings.findChildViewById(view, 2131232980);
                    if (subtitleText != null) {

                        // The root must be a CardView. There are no inflate helpers, so this
                        // binding is built only from an existing view.
                        return new CardItemBinding2((CardView) view, thumbnail, badge, titleText,
                                subtitleText);

                    }

                }

            }

        }

        // This is reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootCard;
    }
}
