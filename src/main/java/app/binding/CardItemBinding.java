/*
 * Binds an already inflated card whose root is a CardView holding a title TextView and four
 * LinearLayouts, and also exposes the root a second time as cardView. Only bind is offered, so the
 * caller must inflate the tree. bind resolves the title and layouts in order, stops at the first
 * id it cannot find and throws with that id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * A view tree with a root {@code CardView}, also exposed as {@link #cardView}, and the
 * following five children.
 * <ol>
 *   <li>{@link #titleText}
 *   <li>{@link #layoutOne}
 *   <li>{@link #layoutTwo}
 *   <li>{@link #layoutThree}
 *   <li>{@link #layoutFour}
 * </ol>
 */
public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutFour;

    private CardItemBinding(@NonNull CardView rootView, @NonNull TextView titleText,
            @NonNull CardView cardView, @NonNull LinearLayout layoutOne,
            @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree,
            @NonNull LinearLayout layoutFour) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        missingId: {
            // The title is found under the id titleText14, not titleText; the id constant, not the
            // field name, must match the layout.
            id = R.id.titleText14;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root itself serves as cardView, so it needs no lookup and can never be the
            // missing view. If the root is another view type, this cast throws ClassCastException
            // before any of the later lookups run.
            CardView cardView = (CardView) rootView;

            id = R.id.layoutOne;
            LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.layoutTwo;
            LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.layoutThree;
            LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }

            id = R.id.layoutFour;
            LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
            if (layoutFour == null) {
                break missingId;
            }

            // rootView and cardView receive the same object, so getRoot() and the cardView field
            // return the same CardView.
            return new CardItemBinding((CardView) rootView, titleText, cardView, layoutOne,
                    layoutTwo, layoutThree, layoutFour);
        }
        // Reached only through break, so id holds the first lookup that returned null;
        // getResourceName turns it into the resource's full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
