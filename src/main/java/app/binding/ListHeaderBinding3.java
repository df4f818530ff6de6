/*
 * Wraps an already inflated header whose root is a RelativeLayout, giving typed access to an
 * avatar, a list, five text views and a footer. Only bind is offered, so the caller must supply
 * the inflated view. bind looks the children up one by one and fails on the first missing id. The
 * content layout is the root itself rather than a looked-up child.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * Provides type-safe and null-safe access to views declared in its layout
 * resource.
 *
 * <p>
 * It is strongly recommended not to hold reference to objects of this type
 * after the view hierarchy has been destroyed. Therefore, it is advisable to
 * obtain a reference in onCreateView and clear it in onDestroyView callback.
 */
public final class ListHeaderBinding3 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final TextView rankView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  private ListHeaderBinding3(@NonNull RelativeLayout rootView, @NonNull ImageView avatarView,
      @NonNull RecyclerView listView, @NonNull TextView nameView, @NonNull TextView levelView,
      @NonNull TextView scoreView, @NonNull TextView rankView, @NonNull TextView tagView,
      @NonNull LinearLayout footerLayout, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.listView = listView;
    this.nameView = nameView;
    this.levelView = levelView;
    this.scoreView = scoreView;
    this.rankView = rankView;
    this.tagView = tagView;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the root view binding class to the 'rootView'.
   *
   * @param rootView The root view.
   * @return A new instance of ListHeaderBinding3.
   */
  @NonNull
  public static ListHeaderBinding3 bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches beneath the root and skips the root itself, which is why
      // contentLayout is not looked up this way.
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      // Order matters only for which id is reported: when several views are missing, the first one
      // in this sequence is named.
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.scoreView;
      TextView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.rankView;
      TextView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all eight
      // children were found.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new ListHeaderBinding3((RelativeLayout) rootView, avatarView, listView, nameView,
          levelView, scoreView, rankView, tagView, footerLayout, contentLayout);
    }
    // getResourceName gives the package:type/entry form. For example, if levelView is absent, the
    // lookups stop there and the message ends in the app package followed by :id/levelView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
