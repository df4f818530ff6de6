/*
 * Binds the split_list layout's RecyclerView, title TextView and left and right LinearLayout
 * panels to fields. inflate inflates detached, adds the root to the parent only on request, and
 * calls bind. bind checks the four children in order and throws a NullPointerException naming the
 * first absent ID. The root must itself be a LinearLayout.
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

public final class SplitListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView title;

  private SplitListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
                           @NonNull TextView title, @NonNull LinearLayout leftPanel,
                           @NonNull LinearLayout rightPanel) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitListBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.split_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list field comes from ID list2 and title from ID tv02, so field and resource names do
      // not match.
      id = R.id.list2;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv02;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (list, title, leftPanel, rightPanel), not the
      // field declaration order.
      return new SplitListBinding((LinearLayout) rootView, list, title, leftPanel, rightPanel);
    }
    // id holds the ID of the lookup that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
