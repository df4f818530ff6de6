package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

/**
 * Message container binding class.
 * Only contains messageText and container views.
 */
public final class MessageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout container;

  private MessageTextBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate binding from layout file.
   *
   * @param inflater LayoutInflater
   * @param parent ViewGroup holding binding view
   * @param attachToParent Whether to attach to parent
   * @return MessageTextBinding
   */
  @NonNull
  public static MessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching and attaches manually below, so the same bind path runs
    // whether or not a parent is given.
    View root = inflater.inflate(R.layout.message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind view to binding class.
   *
   * @param rootView Binding root view
   * @return MessageTextBinding
   */
  @NonNull
  public static MessageTextBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the other bindings, the id is assigned only on the failure branch, which is the only
    // path that reads it.
    missingId: {
      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.tagView);
      if (messageText == null) {
        id = R.id.tagView;
        break missingId;
      }

      // The root layout doubles as the container view.
      return new MessageTextBinding((LinearLayout) rootView, messageText,
          (LinearLayout) rootView);
    }
    // The resource name is used so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
