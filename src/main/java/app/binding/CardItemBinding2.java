/*
 * Wraps an already inflated card layout whose root is a CardView. It looks up the card's four
 * children by id once, so callers reach the thumbnail, the badge and the two text views through
 * fields instead of repeated lookups. Only bind creates instances, and it must be given the card's
 * root view; getRoot returns that same CardView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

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
        // Set to the id being looked up at each step, so a failed lookup makes the exception below
        // name exactly that view. For example, if thumbnail and badge are found but
        // R.id.titleText17 is not, the message ends with titleText17's resource name.
        int missingId;

        missingId = R.id.thumbnail;
        ImageView thumbnail = ViewBindings.findChildViewById(view, R.id.thumbnail);
        if (thumbnail != null) {

            missingId = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(view, R.id.badge);
            if (badge != null) {

                missingId = R.id.titleText17;
                TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText17);
                if (titleText != null) {

                    missingId = R.id.subtitleText9;
                    TextView subtitleText = ViewBindings.findChildViewById(view, R.id.subtitleText9);
                    if (subtitleText != null) {

                        // The root is cast to CardView, so binding a view whose root is another
                        // type throws ClassCastException even when every child exists.
                        return new CardItemBinding2((CardView) view, thumbnail, badge, titleText,
                                subtitleText);

                    }

                }

            }

        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootCard;
    }
}
