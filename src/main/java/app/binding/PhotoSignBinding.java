/*
 * Binds the photos_and_signature layout, exposing twenty-four child views under a LinearLayout
 * root. The children include platform widgets, several of the app's own widget classes and a
 * SpinKitView from the SpinKit library. inflate builds the tree and passes it to bind. bind looks
 * up each id in a fixed order and either returns a binding with every reference set or throws a
 * NullPointerException naming the first absent id. The fields are final, so each newly inflated
 * tree needs a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.EnableStateNestedScrollView;
import com.lorrovex.hyxs.widget.recycler.ImageGridView;
import com.lorrovex.hyxs.widget.recycler.SelectImageView;
import com.lorrovex.hyxs.widget.signature.SignatureView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * the concrete layout.
 */
public final class PhotoSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageGridView imageGrid;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  /**
   * Typed as the app's EnableStateNestedScrollView, so the view under scroll_view must be that
   * class or a subclass; any other class there fails with ClassCastException in bind.
   */
  @NonNull
  public final EnableStateNestedScrollView scrollView;

  @NonNull
  public final SelectImageView selectImage;

  /**
   * Comes from the SpinKit library, so that library must be on the classpath for bind to run.
   */
  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final LinearLayout panelTwo;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout panelThree;

  @NonNull
  public final LinearLayout panelFour;

  @NonNull
  public final LinearLayout panelFive;

  /**
   * Private; argument order follows the field declarations, with relativeLayout between panelTwo
   * and panelThree, so swapping two arguments of the same type would still compile.
   */
  private PhotoSignBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText,
      @NonNull FrameLayout frameLayout, @NonNull ImageGridView imageGrid,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull ImageView imageFive,
      @NonNull EnableStateNestedScrollView scrollView, @NonNull SelectImageView selectImage,
      @NonNull SpinKitView loadingView, @NonNull SignatureView signatureView,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
      @NonNull LinearLayout panelOne, @NonNull LinearLayout panelTwo,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout panelThree,
      @NonNull LinearLayout panelFour, @NonNull LinearLayout panelFive) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.frameLayout = frameLayout;
    this.imageGrid = imageGrid;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.scrollView = scrollView;
    this.selectImage = selectImage;
    this.loadingView = loadingView;
    this.signatureView = signatureView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.relativeLayout = relativeLayout;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.panelFive = panelFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not applied as layout params.
   */
  @NonNull
  public static PhotoSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form with a container so the root gets layout params from it, whether or not it is
   * attached.
   */
  @NonNull
  public static PhotoSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is this layout's root, not parent;
    // attaching happens separately below, and bind then casts that root.
    View root = inflater.inflate(R.layout.photos_and_signature, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all twenty-four ids; each found view must also
   * match its field's class, or its assignment throws ClassCastException.
   */
  @NonNull
  public static PhotoSignBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    // The first null ends the search. For example, if input_text through image_three resolve but
    // image_four does not, the message names image_four and image_five onward are never looked up.
    missingId: {
      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_grid;
      ImageGridView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.image_five;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      EnableStateNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // SelectImageView is another app widget class; a view of any other class under select_image
      // fails at this assignment.
      id = R.id.select_image;
      SelectImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.signature_view;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.sign_text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.sign_text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.sign_text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.sign_text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // Looked up under empty_text, an id ListLayoutBinding also uses; R.id values are shared
      // across layouts, so both bindings depend on that id staying declared.
      id = R.id.empty_text;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // Looked up under card_text_three, the same id ItemCardBinding uses for its textThree, so
      // this binding also depends on that id staying declared.
      id = R.id.card_text_three;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.sign_panel_one;
      LinearLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.sign_panel_two;
      LinearLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      // Unlike the panels around it, this container is a RelativeLayout, so the view under
      // relative_layout must be one.
      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.sign_panel_three;
      LinearLayout panelThree = ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = R.id.sign_panel_four;
      LinearLayout panelFour = ViewBindings.findChildViewById(rootView, id);
      if (panelFour == null) {
        break missingId;
      }

      id = R.id.sign_panel_five;
      LinearLayout panelFive = ViewBindings.findChildViewById(rootView, id);
      if (panelFive == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new PhotoSignBinding((LinearLayout) rootView, inputText, frameLayout, imageGrid,
          imageOne, imageTwo, imageThree, imageFour, imageFive, scrollView, selectImage, loadingView,
          signatureView, textOne, textTwo, textThree, textFour, textFive, textSix, panelOne,
          panelTwo, relativeLayout, panelThree, panelFour, panelFive);
    }
    // Reached only by a break, so id names the first missing view; getResourceName would throw
    // Resources.NotFoundException for an id these resources don't define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
