package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.widget.ChatInputView;

/**
 * Provides type-safe and null-safe access to views declared in layout resource
 * base_chat.
 *
 * <p>
 * It is strongly recommended not to hold reference to objects of this type
 * after the view hierarchy has been destroyed. Therefore, it is advisable to
 * obtain a reference in onCreateView and clear it in onDestroyView callback.
 */
public final class ChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatInputView chatInput;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final SpinKitView loadingView;

  /**
   * Private, so instances come only from bind after all three child views were found.
   */
  private ChatBinding(@NonNull LinearLayout rootView, @NonNull ChatInputView chatInput,
      @NonNull RecyclerView messageList, @NonNull SpinKitView loadingView) {
    this.rootView = rootView;
    this.chatInput = chatInput;
    this.messageList = messageList;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ChatBinding from 'inflater' resources.
   *
   * @param inflater Inflater used to inflate resources.
   * @return A new instance of ChatBinding.
   */
  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ChatBinding from 'inflater' resources.
   *
   * @param inflater       Inflater used to inflate resources.
   * @param parent         Optional view to be the parent of the inflated
   *                       hierarchy. If 'attachToParent' is
   *                       set, the 'parent' must not be null.
   * @param attachToParent Whether the inflated hierarchy should be attached to
   *                       the 'parent' view. If
   *                       false, 'parent' is only used to create the correct
   *                       subclass of LayoutParams for the root
   *                       view in the XML.
   * @return A new instance of ChatBinding.
   */
  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToParent false, so the root gets LayoutParams from parent without
    // being added. Attaching is done once by hand below.
    View root = inflater.inflate(R.layout.base_chat, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the root view binding class to the 'rootView'.
   *
   * @param rootView The root view.
   * @return A new instance of ChatBinding.
   */
  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still naming the missing view.
    missingId: {
      // Resource ids here are snake_case while the fields are camelCase. Renaming an id in the
      // layout requires changing the matching R.id reference here.
      id = R.id.chat_input;
      ChatInputView chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ChatBinding((LinearLayout) rootView, chatInput, messageList, loadingView);
    }
    // Reached only through break, so id is the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
