/*
 * Wraps the list_layout tree, a LinearLayout root holding five nested RootOnlyBinding sections,
 * five RecyclerViews, one TextView and five LinearLayout panels. inflate creates the tree and
 * delegates to bind. bind resolves each id in declaration order and either builds the binding
 * through the private constructor or throws naming the first id it could not find. Each section
 * view is wrapped in its own binding as soon as it is found, so all five nested binds run before
 * any list or panel is looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each section field is a RootOnlyBinding built from the view found under its section id, not
   * the raw View.
   */
  @NonNull
  public final RootOnlyBinding sectionOne;

  @NonNull
  public final RootOnlyBinding sectionTwo;

  @NonNull
  public final RootOnlyBinding sectionThree;

  @NonNull
  public final RootOnlyBinding sectionFour;

  @NonNull
  public final RootOnlyBinding sectionFive;

  /**
   * The five lists are separate RecyclerViews; each shows nothing until it has its own adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final RecyclerView listThree;

  @NonNull
  public final RecyclerView listFour;

  @NonNull
  public final RecyclerView listFive;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final LinearLayout panelTwo;

  @NonNull
  public final LinearLayout panelThree;

  @NonNull
  public final LinearLayout panelFour;

  @NonNull
  public final LinearLayout panelFive;

  /**
   * Private; bind is the only caller, after every argument has been checked for null.
   */
  private ListLayoutBinding(@NonNull LinearLayout rootView, @NonNull RootOnlyBinding sectionOne,
      @NonNull RootOnlyBinding sectionTwo, @NonNull RootOnlyBinding sectionThree,
      @NonNull RootOnlyBinding sectionFour, @NonNull RootOnlyBinding sectionFive,
      @NonNull RecyclerView listOne, @NonNull RecyclerView listTwo,
      @NonNull RecyclerView listThree, @NonNull RecyclerView listFour,
      @NonNull RecyclerView listFive, @NonNull TextView emptyText,
      @NonNull LinearLayout panelOne, @NonNull LinearLayout panelTwo,
      @NonNull LinearLayout panelThree, @NonNull LinearLayout panelFour,
      @NonNull LinearLayout panelFive) {
    this.rootView = rootView;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.listFour = listFour;
    this.listFive = listFive;
    this.emptyText = emptyText;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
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
   * Inflates with no parent, so layout_* attributes on the root are not turned into layout params.
   */
  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it.
   */
  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, which bind needs
    // in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every id below; a view of the wrong class under any
   * id fails with ClassCastException at its assignment.
   */
  @NonNull
  public static ListLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    // Order decides which id the error names: section_one to section_five, then list_one to
    // list_five, empty_text, then panel_one to panel_five. If all sections and list_one to
    // list_three exist but list_four does not, the exception names list_four and list_five is
    // never checked.
    missingId: {
      id = R.id.section_one;
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      // The section is bound before the next id is searched; a failure inside RootOnlyBinding.bind
      // propagates out directly rather than through the missing-id message.
      RootOnlyBinding binding_sectionOne = RootOnlyBinding.bind(sectionOne);

      id = R.id.section_two;
      View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      RootOnlyBinding binding_sectionTwo = RootOnlyBinding.bind(sectionTwo);

      id = R.id.section_three;
      View sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }
      RootOnlyBinding binding_sectionThree = RootOnlyBinding.bind(sectionThree);

      id = R.id.section_four;
      View sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }
      RootOnlyBinding binding_sectionFour = RootOnlyBinding.bind(sectionFour);

      id = R.id.section_five;
      View sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }
      RootOnlyBinding binding_sectionFive = RootOnlyBinding.bind(sectionFive);

      id = R.id.list_one;
      RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = R.id.list_two;
      RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      id = R.id.list_three;
      RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
      if (listThree == null) {
        break missingId;
      }

      id = R.id.list_four;
      RecyclerView listFour = ViewBindings.findChildViewById(rootView, id);
      if (listFour == null) {
        break missingId;
      }

      id = R.id.list_five;
      RecyclerView listFive = ViewBindings.findChildViewById(rootView, id);
      if (listFive == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.panel_one;
      LinearLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.panel_two;
      LinearLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.panel_three;
      LinearLayout panelThree = ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }

      id = R.id.panel_four;
      LinearLayout panelFour = ViewBindings.findChildViewById(rootView, id);
      if (panelFour == null) {
        break missingId;
      }

      id = R.id.panel_five;
      LinearLayout panelFive = ViewBindings.findChildViewById(rootView, id);
      if (panelFive == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root; any other root type throws
      // ClassCastException even though every child was found.
      return new ListLayoutBinding((LinearLayout) rootView, binding_sectionOne, binding_sectionTwo,
          binding_sectionThree, binding_sectionFour, binding_sectionFive, listOne, listTwo,
          listThree, listFour, listFive, emptyText, panelOne, panelTwo, panelThree, panelFour,
          panelFive);
    }
    // id holds the last value assigned before the break, which is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
