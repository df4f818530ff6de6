/*
 * Inflates record_detail and locates twelve child views in order, from image_grid through footer,
 * then returns them in a binding whose root is cast to LinearLayout. inflate never attaches during
 * inflation; it adds the root to the parent itself when asked, then calls bind. bind records each
 * id before its lookup and stops at the first null result, so the exception names exactly one
 * missing id even when several are absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.recycler.ImageGridView;

public final class RecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageGridView imageGrid;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final RelativeLayout footer;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private RecordDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageGridView imageGrid,
      @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView timeText,
      @NonNull TextView scoreText, @NonNull TextView nameText, @NonNull TextView levelText,
      @NonNull TextView rankText, @NonNull TextView remarkText, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull RelativeLayout footer) {
    this.rootView = rootView;
    this.imageGrid = imageGrid;
    this.imageView = imageView;
    this.titleText = titleText;
    this.timeText = timeText;
    this.scoreText = scoreText;
    this.nameText = nameText;
    this.levelText = levelText;
    this.rankText = rankText;
    this.remarkText = remarkText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so root is the inflated layout. Forwarding true would make
    // inflate return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.record_detail, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path after it can read the last id
    // tried.
    int id;
    // Example: with image_grid present but imageView4 missing, id is imageView4 at the break and
    // the message reports that name.
    missingId: {
      id = R.id.image_grid;
      ImageGridView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleText12;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.nameText2;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      // remarkText comes from the primaryText id; if that id is renamed in the layout, this lookup
      // must change with it.
      id = R.id.primaryText;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.leftPanel3;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel2;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The argument order must match the constructor's parameters,
      // and several of them share the TextView type, so a swap would still compile.
      return new RecordDetailBinding((LinearLayout) rootView, imageGrid, imageView, titleText,
          timeText, scoreText, nameText, levelText, rankText, remarkText, leftPanel, rightPanel,
          footer);
    }
    // Only reached through a break, so id always refers to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
