/*
 * Binds an already-inflated card view. bind looks up eight child views by id, wraps the header
 * view in its own SpinnerBinding, and passes them with the LinearLayout root to the private
 * constructor. No inflate method is offered, so the tree must be created elsewhere before bind is
 * called. Any absent id ends in a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view, built by SpinnerBinding.bind from the view found
   * under header_section.
   */
  @NonNull
  public final SpinnerBinding headerSection;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final LinearLayout panelTwo;

  /**
   * Private; bind is its only caller and has checked every argument for null first.
   */
  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull SpinnerBinding headerSection,
      @NonNull ImageView imageView, @NonNull RecyclerView listView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull LinearLayout panelOne,
      @NonNull LinearLayout panelTwo) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.imageView = imageView;
    this.listView = listView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, as the final cast requires.
   */
  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.header_section;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // Bound right after its lookup, so an exception thrown inside SpinnerBinding.bind leaves
      // this method before image_view or any later id is checked.
      SpinnerBinding binding_headerSection = SpinnerBinding.bind(headerSection);

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The field is named listView but its id is card_list, so searching the layout for the field
      // name will not find it.
      id = R.id.card_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.card_text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.card_text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.card_text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.card_panel_one;
      LinearLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.card_panel_two;
      LinearLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      return new ItemCardBinding((LinearLayout) rootView, binding_headerSection, imageView,
          listView, textOne, textTwo, textThree, panelOne, panelTwo);
    }
    // Reached only through a break, so id is the first id not found; e.g. card_text_two when
    // header_section, image_view, card_list and card_text_one all resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
