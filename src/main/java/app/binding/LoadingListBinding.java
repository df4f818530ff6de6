/*
 * Binds a loading_list layout rooted at a LinearLayout into one object. The object exposes images,
 * three RecyclerViews, a spinner, twenty text views, a scroll container, LinearLayout sections, a
 * ConstraintLayout and a nested ContainerBinding. Callers either inflate the layout through one of
 * the two inflate overloads or pass an already-inflated view to bind. Both paths end in bind,
 * which resolves every child by id in a fixed order. The first id that cannot be found stops the
 * lookup and raises a NullPointerException naming it, so a returned binding has every field
 * non-null. Fields are final and set once in the private constructor, so the binding reflects the
 * views present when bind ran.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; everything else is reached through the public final fields.
 */
public final class LoadingListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ImageViews are the first lookups in bind, so a layout missing one of them fails
   * before any RecyclerView or text view is checked.
   */
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageExtra;

  /**
   * This class only locates the three RecyclerViews and sets nothing on them, so any adapter or
   * layout manager has to be attached by the caller.
   */
  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final RecyclerView recyclerThree;

  /**
   * Holds a binding for an included layout rather than a raw view. bind finds the include's root
   * by id and hands it to ContainerBinding.bind, whose own views are then reached through this
   * field.
   */
  @NonNull
  public final ContainerBinding includedBinding;

  /**
   * A SpinKitView from the spinkit library; like the other fields it is only located here, and
   * this class neither starts nor stops it.
   */
  @NonNull
  public final SpinKitView loadingView;

  /**
   * The twenty TextViews map in order to ids text_first through text_twentieth, with field and id
   * sharing the same ordinal, which is the quickest way to match a field to its view in the
   * layout.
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

  @NonNull
  public final TextView textThirteenth;

  @NonNull
  public final TextView textFourteenth;

  @NonNull
  public final TextView textFifteenth;

  @NonNull
  public final TextView textSixteenth;

  @NonNull
  public final TextView textSeventeenth;

  @NonNull
  public final TextView textEighteenth;

  @NonNull
  public final TextView textNineteenth;

  @NonNull
  public final TextView textTwentieth;

  /**
   * Bound to R.id.scroll_container. ScrollListBinding uses the same id name for its scroll view,
   * which does no harm because each lookup is confined to the root passed to bind.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * sectionOne to sectionEight come from section_one to section_eight and are looked up before
   * constraintContainer, with sectionNine to sectionEleven after it. That order decides which id
   * the error names when several are missing.
   */
  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final LinearLayout sectionFive;

  @NonNull
  public final LinearLayout sectionSix;

  @NonNull
  public final LinearLayout sectionSeven;

  @NonNull
  public final LinearLayout sectionEight;

  /**
   * Resolved from R.id.constraintContainer, which is camel case unlike the snake-case section ids
   * around it, so this reference has to follow that exact spelling in the layout.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearLayout sectionNine;

  @NonNull
  public final LinearLayout sectionTen;

  @NonNull
  public final LinearLayout sectionEleven;

  /**
   * Private so that instances only come from bind, which has already checked every argument. The
   * parameter order mirrors the lookup order in bind and the field declaration order.
   */
  private LoadingListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull ImageView imageTop, @NonNull ImageView imageBottom,
      @NonNull ImageView imageExtra, @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerTwo, @NonNull RecyclerView recyclerThree,
      @NonNull ContainerBinding includedBinding, @NonNull SpinKitView loadingView,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird,
      @NonNull TextView textFourth, @NonNull TextView textFifth, @NonNull TextView textSixth,
      @NonNull TextView textSeventh, @NonNull TextView textEighth, @NonNull TextView textNinth,
      @NonNull TextView textTenth, @NonNull TextView textEleventh, @NonNull TextView textTwelfth,
      @NonNull TextView textThirteenth, @NonNull TextView textFourteenth,
      @NonNull TextView textFifteenth, @NonNull TextView textSixteenth,
      @NonNull TextView textSeventeenth, @NonNull TextView textEighteenth,
      @NonNull TextView textNineteenth, @NonNull TextView textTwentieth,
      @NonNull NestedScrollView scrollContainer, @NonNull LinearLayout sectionOne,
      @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
      @NonNull LinearLayout sectionFour, @NonNull LinearLayout sectionFive,
      @NonNull LinearLayout sectionSix, @NonNull LinearLayout sectionSeven,
      @NonNull LinearLayout sectionEight, @NonNull ConstraintLayout constraintContainer,
      @NonNull LinearLayout sectionNine, @NonNull LinearLayout sectionTen,
      @NonNull LinearLayout sectionEleven) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.imageExtra = imageExtra;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.recyclerThree = recyclerThree;
    this.includedBinding = includedBinding;
    this.loadingView = loadingView;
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
    this.textThirteenth = textThirteenth;
    this.textFourteenth = textFourteenth;
    this.textFifteenth = textFifteenth;
    this.textSixteenth = textSixteenth;
    this.textSeventeenth = textSeventeenth;
    this.textEighteenth = textEighteenth;
    this.textNineteenth = textNineteenth;
    this.textTwentieth = textTwentieth;
    this.scrollContainer = scrollContainer;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.sectionSeven = sectionSeven;
    this.sectionEight = sectionEight;
    this.constraintContainer = constraintContainer;
    this.sectionNine = sectionNine;
    this.sectionTen = sectionTen;
    this.sectionEleven = sectionEleven;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, typed as LinearLayout rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached view. It passes a null parent and false, so the root has
   * no parent to generate layout params from.
   */
  @NonNull
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent is used only to build the root's layout
   * params. It then adds the view itself when attachToParent is true; true with a null parent
   * fails with NullPointerException at addView.
   */
  @NonNull
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate goes through bind, so an inflated layout missing any expected id fails here
    // rather than later when a field is used.
    return bind(root);
  }

  /**
   * Walks the ids from image_left through section_eleven in a fixed sequence. For example, if both
   * text_fifth and section_two are absent, id holds R.id.text_fifth at the break, because text
   * views are checked before sections, and section_two is never searched.
   */
  @NonNull
  public static LoadingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.image_bottom;
      ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.image_extra;
      ImageView imageExtra = ViewBindings.findChildViewById(rootView, id);
      if (imageExtra == null) {
        break missingId;
      }

      id = R.id.recycler_one;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.recycler_two;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.recycler_three;
      RecyclerView recyclerThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThree == null) {
        break missingId;
      }

      id = R.id.included_binding;
      // Typed as View because only the include's root is needed here. The null check comes before
      // ContainerBinding.bind, so a missing include is reported by id with this class's own
      // message.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Runs inside the lookup sequence, so the include's views are bound before loadingView and
      // the rest are searched. Any exception ContainerBinding.bind throws leaves this method
      // before the later checks.
      ContainerBinding binding_includedBinding = ContainerBinding.bind(includedBinding);

      id = R.id.loadingView;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_fifth;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_sixth;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.text_seventh;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.text_eighth;
      TextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.text_ninth;
      TextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.text_tenth;
      TextView textTenth = ViewBindings.findChildViewById(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      id = R.id.text_eleventh;
      TextView textEleventh = ViewBindings.findChildViewById(rootView, id);
      if (textEleventh == null) {
        break missingId;
      }

      id = R.id.text_twelfth;
      TextView textTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (textTwelfth == null) {
        break missingId;
      }

      id = R.id.text_thirteenth;
      TextView textThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (textThirteenth == null) {
        break missingId;
      }

      id = R.id.text_fourteenth;
      TextView textFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (textFourteenth == null) {
        break missingId;
      }

      id = R.id.text_fifteenth;
      TextView textFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (textFifteenth == null) {
        break missingId;
      }

      id = R.id.text_sixteenth;
      TextView textSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (textSixteenth == null) {
        break missingId;
      }

      id = R.id.text_seventeenth;
      TextView textSeventeenth = ViewBindings.findChildViewById(rootView, id);
      if (textSeventeenth == null) {
        break missingId;
      }

      id = R.id.text_eighteenth;
      TextView textEighteenth = ViewBindings.findChildViewById(rootView, id);
      if (textEighteenth == null) {
        break missingId;
      }

      id = R.id.text_nineteenth;
      TextView textNineteenth = ViewBindings.findChildViewById(rootView, id);
      if (textNineteenth == null) {
        break missingId;
      }

      id = R.id.text_twentieth;
      TextView textTwentieth = ViewBindings.findChildViewById(rootView, id);
      if (textTwentieth == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.section_one;
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.section_three;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.section_four;
      LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.section_five;
      LinearLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.section_six;
      LinearLayout sectionSix = ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = R.id.section_seven;
      LinearLayout sectionSeven = ViewBindings.findChildViewById(rootView, id);
      if (sectionSeven == null) {
        break missingId;
      }

      id = R.id.section_eight;
      LinearLayout sectionEight = ViewBindings.findChildViewById(rootView, id);
      if (sectionEight == null) {
        break missingId;
      }

      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.section_nine;
      LinearLayout sectionNine = ViewBindings.findChildViewById(rootView, id);
      if (sectionNine == null) {
        break missingId;
      }

      id = R.id.section_ten;
      LinearLayout sectionTen = ViewBindings.findChildViewById(rootView, id);
      if (sectionTen == null) {
        break missingId;
      }

      id = R.id.section_eleven;
      LinearLayout sectionEleven = ViewBindings.findChildViewById(rootView, id);
      if (sectionEleven == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to LinearLayout still throws
      // ClassCastException if bind was given a root of another type, even though all children were
      // found.
      return new LoadingListBinding((LinearLayout) rootView, imageLeft, imageRight, imageTop,
          imageBottom, imageExtra, recyclerOne, recyclerTwo, recyclerThree, binding_includedBinding,
          loadingView, textFirst, textSecond, textThird, textFourth, textFifth, textSixth,
          textSeventh, textEighth, textNinth, textTenth, textEleventh, textTwelfth, textThirteenth,
          textFourteenth, textFifteenth, textSixteenth, textSeventeenth, textEighteenth,
          textNineteenth, textTwentieth, scrollContainer, sectionOne, sectionTwo, sectionThree,
          sectionFour, sectionFive, sectionSix, sectionSeven, sectionEight, constraintContainer,
          sectionNine, sectionTen, sectionEleven);
    }
    // Only reached through a break, so id is the first missing view; getResourceName turns it into
    // a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
