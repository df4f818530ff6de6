/*
 * Binds an already inflated list screen made of a search input, a RecyclerView and four text
 * views. Only bind is offered, so the caller inflates the layout itself and passes its root, which
 * must be a LinearLayout. bind looks each child up by id in order and throws, naming the first one
 * missing. Otherwise all six fields are set once and never change.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

public final class InputListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText searchInput;

  public final RecyclerView recyclerView;

  public final TextView headerView;

  public final TextView summaryView;

  public final TextView footerView;

  public final TextView noteView;

  private InputListBinding(LinearLayout rootView, EditText searchInput, RecyclerView recyclerView,
      TextView headerView, TextView summaryView, TextView footerView, TextView noteView) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.recyclerView = recyclerView;
    this.headerView = headerView;
    this.summaryView = summaryView;
    this.footerView = footerView;
    this.noteView = noteView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Two fields use ids with other names: summaryView is found as R.id.titleView and footerView
    // as R.id.subtitleView. Keep these pairs in step when editing the layout.
    missingId: {
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.recyclerView14;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.headerView;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.noteView2;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      // Returning inside the block skips the error path, so the code after the block runs only
      // after a break.
      return new InputListBinding((LinearLayout) rootView, searchInput, recyclerView, headerView,
          summaryView, footerView, noteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
