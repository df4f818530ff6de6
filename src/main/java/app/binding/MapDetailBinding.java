/*
 * Gives typed access to a detail screen that combines a map view, a RecyclerView, a scroll
 * container and a column of text, tag, note, footer and action views. inflate builds the tree from
 * the map detail layout and passes it to bind. bind checks twenty-four child ids one after another
 * and either returns a binding holding all of them or throws, naming the first absent id. There is
 * no single-argument inflate, so callers always state a parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.ExpandableTextView;

public final class MapDetailBinding implements ViewBinding {
  /**
   * The layout's top element must be a LinearLayout, since bind casts the root to this type.
   */
  private final LinearLayout rootView;

  /**
   * This is the first lookup in bind, so a layout without it fails before any other view is
   * checked.
   */
  public final TextureMapView mapView;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final TextView priceView;

  public final TextView addressView;

  public final TextView phoneView;

  public final TextView openTimeView;

  public final TextView ratingView;

  /**
   * reviewCountView, noteView and actionView are declared as AppCompatTextView. The generic lookup
   * is cast at assignment, so a view of another class under those ids throws ClassCastException
   * rather than the missing-id exception.
   */
  public final AppCompatTextView reviewCountView;

  public final TextView categoryView;

  public final ExpandableTextView descriptionExpand;

  public final TextView tagView1;

  public final TextView tagView2;

  public final TextView tagView3;

  public final TextView tagView4;

  public final TextView tagView5;

  public final TextView tagView6;

  public final ExpandableTextView noteExpand;

  public final AppCompatTextView noteView;

  public final TextView footerView1;

  public final TextView footerView2;

  public final TextView footerView3;

  public final AppCompatTextView actionView;

  public final NestedScrollView scrollContainer;

  /**
   * Only bind calls this. Argument order must match the assignments below, because many parameters
   * share the TextView type and a swap would still compile.
   */
  private MapDetailBinding(LinearLayout rootView, TextureMapView mapView,
      RecyclerView recyclerView, TextView titleView, TextView priceView, TextView addressView,
      TextView phoneView, TextView openTimeView, TextView ratingView, AppCompatTextView reviewCountView,
      TextView categoryView, ExpandableTextView descriptionExpand, TextView tagView1,
      TextView tagView2, TextView tagView3, TextView tagView4, TextView tagView5, TextView tagView6,
      ExpandableTextView noteExpand, AppCompatTextView noteView, TextView footerView1,
      TextView footerView2, TextView footerView3, AppCompatTextView actionView,
      NestedScrollView scrollContainer) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.priceView = priceView;
    this.addressView = addressView;
    this.phoneView = phoneView;
    this.openTimeView = openTimeView;
    this.ratingView = ratingView;
    this.reviewCountView = reviewCountView;
    this.categoryView = categoryView;
    this.descriptionExpand = descriptionExpand;
    this.tagView1 = tagView1;
    this.tagView2 = tagView2;
    this.tagView3 = tagView3;
    this.tagView4 = tagView4;
    this.tagView5 = tagView5;
    this.tagView6 = tagView6;
    this.noteExpand = noteExpand;
    this.noteView = noteView;
    this.footerView1 = footerView1;
    this.footerView2 = footerView2;
    this.footerView3 = footerView3;
    this.actionView = actionView;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params, optionally added, then bound. Because
    // bind runs after addView, a bind that throws still leaves the view attached to parent.
    View root = inflater.inflate(R.layout.map_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the fixed order written here. For example, if all six tag views are present
    // but noteExpand is not, seventeen lookups succeed and the exception names R.id.noteExpand.
    missingId: {
      id = R.id.mapView2;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyclerView15;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView3;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.addressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.phoneView;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.openTimeView;
      TextView openTimeView = ViewBindings.findChildViewById(rootView, id);
      if (openTimeView == null) {
        break missingId;
      }

      id = R.id.ratingView;
      TextView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.reviewCountView;
      AppCompatTextView reviewCountView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountView == null) {
        break missingId;
      }

      id = R.id.categoryView;
      TextView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      // descriptionExpand is found under R.id.expandableText, not under an id matching its field
      // name.
      id = R.id.expandableText;
      ExpandableTextView descriptionExpand = ViewBindings.findChildViewById(rootView, id);
      if (descriptionExpand == null) {
        break missingId;
      }

      id = R.id.tagView1;
      TextView tagView1 = ViewBindings.findChildViewById(rootView, id);
      if (tagView1 == null) {
        break missingId;
      }

      id = R.id.tagView2;
      TextView tagView2 = ViewBindings.findChildViewById(rootView, id);
      if (tagView2 == null) {
        break missingId;
      }

      id = R.id.tagView3;
      TextView tagView3 = ViewBindings.findChildViewById(rootView, id);
      if (tagView3 == null) {
        break missingId;
      }

      id = R.id.tagView4;
      TextView tagView4 = ViewBindings.findChildViewById(rootView, id);
      if (tagView4 == null) {
        break missingId;
      }

      id = R.id.tagView5;
      TextView tagView5 = ViewBindings.findChildViewById(rootView, id);
      if (tagView5 == null) {
        break missingId;
      }

      id = R.id.tagView6;
      TextView tagView6 = ViewBindings.findChildViewById(rootView, id);
      if (tagView6 == null) {
        break missingId;
      }

      id = R.id.noteExpand;
      ExpandableTextView noteExpand = ViewBindings.findChildViewById(rootView, id);
      if (noteExpand == null) {
        break missingId;
      }

      // noteView is found under R.id.noteView3 and is a separate view from noteExpand, which has
      // its own id.
      id = R.id.noteView3;
      AppCompatTextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.footerView1;
      TextView footerView1 = ViewBindings.findChildViewById(rootView, id);
      if (footerView1 == null) {
        break missingId;
      }

      id = R.id.footerView2;
      TextView footerView2 = ViewBindings.findChildViewById(rootView, id);
      if (footerView2 == null) {
        break missingId;
      }

      id = R.id.footerView3;
      TextView footerView3 = ViewBindings.findChildViewById(rootView, id);
      if (footerView3 == null) {
        break missingId;
      }

      id = R.id.actionView3;
      AppCompatTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all twenty-four lookups pass, so a wrong root
      // type shows up as ClassCastException, not the missing-id message.
      return new MapDetailBinding((LinearLayout) rootView, mapView, recyclerView, titleView,
          priceView, addressView, phoneView, openTimeView, ratingView, reviewCountView, categoryView,
          descriptionExpand, tagView1, tagView2, tagView3, tagView4, tagView5, tagView6, noteExpand,
          noteView, footerView1, footerView2, footerView3, actionView, scrollContainer);
    }
    // id is always assigned here, because each break follows an assignment. The name comes from
    // rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
