/*
 * Wraps the card grid layout so callers reach its five text views, four cards and frame container
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind resolves every child by id in a fixed order and fails on the first one
 * absent. The private constructor only stores what bind found, and getRoot returns the top
 * LinearLayout for the caller to attach or show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class CardGridBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type, so a layout whose top element
   * is anything else fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView priceView;

  public final TextView stockView;

  public final TextView tagView;

  public final CardView cardOne;

  public final CardView cardTwo;

  public final CardView cardThree;

  public final FrameLayout frameContainer;

  public final CardView cardFour;

  private CardGridBinding(LinearLayout rootView, TextView titleView, TextView subtitleView,
      TextView priceView, TextView stockView, TextView tagView, CardView cardOne, CardView cardTwo,
      CardView cardThree, FrameLayout frameContainer, CardView cardFour) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.stockView = stockView;
    this.tagView = tagView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.frameContainer = frameContainer;
    this.cardFour = cardFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the root's layout params suit that container, but
    // attach is always false. With true the inflater would return the parent instead of the
    // layout's root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.card_grid, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups search the root's descendants, not the root itself. For example, if titleView and
    // subtitleView exist but priceView does not, the block exits with id equal to R.id.priceView2
    // and the later lookups never run.
    missingId: {
      id = R.id.realNameItemTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView5;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.priceView2;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.stockView;
      TextView stockView = ViewBindings.findChildViewById(rootView, id);
      if (stockView == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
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

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.cardFour;
      CardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      return new CardGridBinding((LinearLayout) rootView, titleView, subtitleView, priceView,
          stockView, tagView, cardOne, cardTwo, cardThree, frameContainer, cardFour);
    }
    // getResourceName turns the int id into its package:type/name form so the message names the
    // layout entry. It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
