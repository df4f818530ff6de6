/*
 * View binding for the video_detail layout. inflate builds the layout, and bind fetches eleven
 * child views: a StandardGSYVideoPlayer, a RecyclerView, an EditText, two ImageViews and six
 * TextViews. It stores them in a new instance. Lookups follow a fixed order and stop at the first
 * missing view, whose ID name goes into a NullPointerException. The layout root must be a
 * LinearLayout for the final cast to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * All eleven view fields plus the root are assigned once, in the private constructor, which only
 * bind calls.
 */
public final class VideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView inputIcon;

  @NonNull
  public final ImageView inputIconGallery;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNameSon;

  @NonNull
  public final TextView textViewPriceNumber;

  @NonNull
  public final TextView textViewProcessingRatio;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTouTiao;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private VideoDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText inputField,
      @NonNull ImageView inputIcon, @NonNull ImageView inputIconGallery,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewName,
      @NonNull TextView textViewNameSon, @NonNull TextView textViewPriceNumber,
      @NonNull TextView textViewProcessingRatio, @NonNull TextView textViewTime,
      @NonNull TextView textViewTouTiao, @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.inputIcon = inputIcon;
    this.inputIconGallery = inputIconGallery;
    this.recyclerView = recyclerView;
    this.textViewName = textViewName;
    this.textViewNameSon = textViewNameSon;
    this.textViewPriceNumber = textViewPriceNumber;
    this.textViewProcessingRatio = textViewProcessingRatio;
    this.textViewTime = textViewTime;
    this.textViewTouTiao = textViewTouTiao;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the layout's own top view;
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.video_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being searched, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.inputIcon;
      ImageView inputIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputIcon == null) {
        break missingId;
      }

      // inputIconGallery is read from the cover ID, unlike inputIcon, which uses an ID of its own
      // name.
      id = R.id.cover;
      ImageView inputIconGallery = ViewBindings.findChildViewById(rootView, id);
      if (inputIconGallery == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // textViewNameSon is mapped to the valueText ID rather than to its own name.
      id = R.id.valueText;
      TextView textViewNameSon = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameSon == null) {
        break missingId;
      }

      id = R.id.textViewPriceNumber;
      TextView textViewPriceNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceNumber == null) {
        break missingId;
      }

      id = R.id.textViewProcessingRatio;
      TextView textViewProcessingRatio = ViewBindings.findChildViewById(rootView, id);
      if (textViewProcessingRatio == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textViewTouTiao;
      TextView textViewTouTiao = ViewBindings.findChildViewById(rootView, id);
      if (textViewTouTiao == null) {
        break missingId;
      }

      // findChildViewById infers the type from the variable, so a view of another class at
      // video_player throws ClassCastException on this assignment.
      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new VideoDetailBinding((LinearLayout) rootView, inputField, inputIcon,
          inputIconGallery, recyclerView, textViewName, textViewNameSon, textViewPriceNumber,
          textViewProcessingRatio, textViewTime, textViewTouTiao, videoPlayer);
    }
    // Example: if textViewTime is missing, the nine earlier lookups succeed and the message ends
    // with id/textViewTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
