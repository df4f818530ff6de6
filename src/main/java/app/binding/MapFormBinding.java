/*
 * Wraps the map_form layout, which mixes three text inputs, a photo, a map view, a marquee,
 * labels, cards, frames, sections and a shadow container. The one-argument inflate delegates with
 * a null parent. The three-argument form inflates the layout and passes the root to bind. bind
 * looks up all twenty-two required children by id in a fixed order and stops at the first absent
 * one with a NullPointerException naming it. Every reference is stored in a final field, so the
 * holder never changes after bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.lorrovex.hyxs.R;
import com.lihang.ShadowLayout;

import li.yz.simplemarqueeviewlib.SimpleMarqueeView;

public final class MapFormBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The EditText fields are the live inputs; read current text from them, because the binding
     * keeps no copy.
     */
    public final EditText nameInput;

    public final EditText phoneInput;

    public final EditText emailInput;

    public final ImageView photoImage;

    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    public final FrameLayout frameThree;

    /**
     * Only held here; this class makes no calls on the map view.
     */
    public final TextureMapView mapView;

    public final ShadowLayout shadowLayout;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView captionText;

    public final TextView hintText;

    public final SimpleMarqueeView marqueeView;

    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    public final LinearLayout sectionThree;

    public final LinearLayout sectionFour;

    public final CardView cardOne;

    public final CardView cardTwo;

    public final CardView cardThree;

    /**
     * The parameter order differs from the field order: mapView is fifth and the frames come late.
     * bind must pass arguments in exactly this order. Five TextView, four LinearLayout, three
     * CardView, three FrameLayout and three EditText parameters share types, so a swap compiles
     * silently.
     */
    private MapFormBinding(LinearLayout rootView, EditText nameInput, EditText phoneInput,
            EditText emailInput, ImageView photoImage, TextureMapView mapView, TextView labelOne,
            TextView labelTwo, TextView labelThree, SimpleMarqueeView marqueeView,
            TextView captionText, TextView hintText, LinearLayout sectionOne,
            LinearLayout sectionTwo, CardView cardOne, CardView cardTwo, CardView cardThree,
            FrameLayout frameOne, FrameLayout frameTwo, LinearLayout sectionThree,
            ShadowLayout shadowLayout, LinearLayout sectionFour, FrameLayout frameThree) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.photoImage = photoImage;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.mapView = mapView;
        this.shadowLayout = shadowLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.captionText = captionText;
        this.hintText = hintText;
        this.marqueeView = marqueeView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout_ attributes on the root have nothing to build params from, and the
     * view is left unattached.
     */
    public static MapFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and attaching manually keeps the returned root the layout's own
        // view in both cases.
        View root = inflater.inflate(R.layout.map_form, parent, false);
        if (attachToParent) {
            // The short overload always passes false, so it never reaches here. A direct call with
            // true and a null parent throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapFormBinding bind(View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // id is reassigned before every lookup, so after a break it holds the missing id.
        missingId: {
            id = R.id.nameInput;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.phoneInput;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.emailInput;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.photoImage;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            // For example, if mapView is absent, the four earlier lookups succeed and id stays at
            // R.id.mapView. The message names that id even if later views are also missing.
            id = R.id.mapView;
            TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.marqueeView;
            SimpleMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.sectionOne;
            LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.sectionTwo;
            LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = R.id.cardOne;
            CardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.cardTwo;
            CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.cardThree;
            CardView cardThree = ViewBindings.findChildViewById(rootView, id);
            if (cardThree == null) {
                break missingId;
            }

            id = R.id.frameOne;
            FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            id = R.id.frameTwo;
            FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = R.id.sectionThree;
            LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = R.id.shadowLayout;
            ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.sectionFour;
            LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingId;
            }

            id = R.id.frameThree;
            FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
            if (frameThree == null) {
                break missingId;
            }

            // This line is reached only after all twenty-two checks pass. A root that is not a
            // LinearLayout throws ClassCastException.
            return new MapFormBinding((LinearLayout) rootView, nameInput, phoneInput, emailInput,
                    photoImage, mapView, labelOne, labelTwo, labelThree, marqueeView, captionText,
                    hintText, sectionOne, sectionTwo, cardOne, cardTwo, cardThree, frameOne,
                    frameTwo, sectionThree, shadowLayout, sectionFour, frameThree);
        }
        // getResourceName gives the package:type/name form of the id for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
