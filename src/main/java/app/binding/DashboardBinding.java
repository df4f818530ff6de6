/*
 * Holds typed references to the twenty-one child views of the dashboard layout and to its
 * ConstraintLayout root, so callers do not repeat id lookups. inflate builds the view tree from
 * R.layout.dashboard and passes its root to bind. bind looks up every child by id in a fixed order
 * and calls the private constructor only after all of them are found. If any lookup fails, bind
 * throws a NullPointerException that names the missing id. All references are final and set once
 * per binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.lorrovex.hyxs.R;

import eo.view.batterymeter.BatteryMeterView;

import li.yz.simplemarqueeviewlib.SimpleMarqueeView;

public final class DashboardBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the inflated root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.icon. The id does not match the field name.
   */
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView centerIcon;

  /**
   * Looked up under R.id.rightIcon2.
   */
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextureMapView mapView;

  /**
   * Looked up under R.id.titleView4, while valueText below comes from R.id.titleText.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Looked up under R.id.marqueeView2.
   */
  @NonNull
  public final SimpleMarqueeView marqueeView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final BatteryMeterView batteryMeter;

  @NonNull
  public final CardView batteryCard;

  @NonNull
  public final LinearLayout batteryContainer;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The argument order must match the call in bind, because several neighbouring parameters share
   * a type and a swap would still compile.
   */
  private DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView centerIcon, @NonNull ImageView rightIcon,
      @NonNull TextureMapView mapView, @NonNull TextView titleView,
      @NonNull SimpleMarqueeView marqueeView, @NonNull TextView label,
      @NonNull TextView subtitle, @NonNull TextView valueText,
      @NonNull BatteryMeterView batteryMeter, @NonNull CardView batteryCard,
      @NonNull LinearLayout batteryContainer, @NonNull TextView percentText,
      @NonNull CardView infoCard, @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame, @NonNull CardView secondCard,
      @NonNull LinearLayout secondContainer, @NonNull CardView thirdCard,
      @NonNull LinearLayout thirdContainer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.mapView = mapView;
    this.titleView = titleView;
    this.marqueeView = marqueeView;
    this.label = label;
    this.subtitle = subtitle;
    this.valueText = valueText;
    this.batteryMeter = batteryMeter;
    this.batteryCard = batteryCard;
    this.batteryContainer = batteryContainer;
    this.percentText = percentText;
    this.infoCard = infoCard;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.secondCard = secondCard;
    this.secondContainer = secondContainer;
    this.thirdCard = thirdCard;
    this.thirdContainer = thirdContainer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false, so the inflater returns the layout's own root rather than
   * parent, and parent is still used to build the root's layout params. The root is then added by
   * hand. As a result bind always receives the ConstraintLayout. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed, and the first id that yields null is the one reported. For
   * example, if R.id.icon is found but R.id.centerIcon is not, id still holds R.id.centerIcon when
   * the block is left, and the eighteen lookups after it never run.
   */
  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the error can name its id.
    int id;
    // A successful pass returns from inside this block, so the code after it runs only after a
    // break for a missing view.
    missingId: {
      id = R.id.icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.centerIcon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon2;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.titleView4;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.marqueeView2;
      SimpleMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.batteryMeter;
      BatteryMeterView batteryMeter = ViewBindings.findChildViewById(rootView, id);
      if (batteryMeter == null) {
        break missingId;
      }

      id = R.id.batteryCard;
      CardView batteryCard = ViewBindings.findChildViewById(rootView, id);
      if (batteryCard == null) {
        break missingId;
      }

      id = R.id.batteryContainer;
      LinearLayout batteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (batteryContainer == null) {
        break missingId;
      }

      id = R.id.percentText;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.infoCard;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.firstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.secondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.secondCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.thirdCard;
      CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.thirdContainer;
      LinearLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.footerText2;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example when bind is
      // handed a view inflated from another layout.
      return new DashboardBinding((ConstraintLayout) rootView, leftIcon, centerIcon, rightIcon,
          mapView, titleView, marqueeView, label, subtitle, valueText, batteryMeter, batteryCard,
          batteryContainer, percentText, infoCard, firstFrame, secondFrame, secondCard,
          secondContainer, thirdCard, thirdContainer, footerText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
