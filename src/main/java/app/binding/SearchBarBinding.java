/*
 * Gives typed access to a search edit field, an icon, a list and an inner container inside a
 * LinearLayout-rooted layout. inflate creates the layout and passes its root to bind. bind
 * resolves the four children by id in order, and either returns a complete binding or throws with
 * the resource name of the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

public final class SearchBarBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout container;

  private SearchBarBinding(@NonNull LinearLayout root, @NonNull EditText searchEdit,
      @NonNull ImageView clearIcon, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout container) {
    this.root = root;
    this.searchEdit = searchEdit;
    this.clearIcon = clearIcon;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so the error can name the missing one
    int id;
    // The order is search_edit, ivArrowRight, recyclerView, rootView_; a missing recyclerView
    // stops the search before rootView_, and the message names recyclerView.
    missingId: {
      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootView_;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // container is a child LinearLayout found by id and is separate from the root that getRoot
      // returns; the root itself must be a LinearLayout for this cast.
      return new SearchBarBinding((LinearLayout) rootView, searchEdit, clearIcon, recyclerView,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
