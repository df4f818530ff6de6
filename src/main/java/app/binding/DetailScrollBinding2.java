/*
 * Holds typed references to the views of the detail_scroll2 layout, whose root is a
 * NestedScrollView. That root contains two ImageViews, a RecyclerView, six TextViews and three
 * LinearLayouts. The single inflate method inflates the layout and passes the result to bind. bind
 * looks each child up by id in declaration order and builds the holder only when every one is
 * present. A missing child ends the search at once and raises an exception carrying that child's
 * resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class DetailScrollBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView headerImage;

  /**
   * Read from the avatar2 id.
   */
  @NonNull
  public final ImageView avatar;

  /**
   * Read from the list4 id. This class only stores the reference and configures nothing on the
   * list.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Private, so holders come only from bind after all twelve lookups have succeeded.
   */
  private DetailScrollBinding2(@NonNull NestedScrollView rootView, @NonNull ImageView headerImage,
      @NonNull ImageView avatar, @NonNull RecyclerView list, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView descriptionView, @NonNull TextView dateView,
      @NonNull TextView timeView, @NonNull LinearLayout sectionLayout, @NonNull TextView footerView,
      @NonNull LinearLayout actionsLayout, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.avatar = avatar;
    this.list = list;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
    this.dateView = dateView;
    this.timeView = timeView;
    this.sectionLayout = sectionLayout;
    this.footerView = footerView;
    this.actionsLayout = actionsLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here; there is no parent-less form, so a caller without a container
   * passes null and false. With attachToParent true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static DetailScrollBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, while still letting parent
    // supply layout params. Attaching then happens only in the addView below.
    View root = inflater.inflate(R.layout.detail_scroll2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so when a view is missing the labeled block breaks with that
   * view's id still in id. Example: if headerImage and avatar2 are found but list4 is not, the
   * message names R.id.list4.
   */
  @NonNull
  public static DetailScrollBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.list4;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titleView6;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView4;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a NestedScrollView, so bind must get this layout's root.
      return new DetailScrollBinding2((NestedScrollView) rootView, headerImage, avatar, list,
          titleView, subtitleView, descriptionView, dateView, timeView, sectionLayout, footerView,
          actionsLayout, footerLayout);
    }
    // Converts the id saved at the break into a resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
