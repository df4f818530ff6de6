/*
 * Wraps a layout whose only bound child is a RecyclerView, found under R.id.recyclerView2 beneath
 * a LinearLayout root. inflate creates the tree and passes it to bind, which checks that single id
 * and throws with its resource name if it is absent.
 */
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
import com.lorrovex.hyxs.R;

public final class RecyclerListBinding3 implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private RecyclerListBinding3(LinearLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_list3, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding3 bind(@NonNull View rootView) {
    // With one lookup no id variable is needed. The error path below names R.id.recyclerView2
    // directly and is reached only through the break.
    considered: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView2);
      if (recyclerView == null) {
        break considered;
      }

      // The root cast requires a LinearLayout; any other top element throws ClassCastException
      // here.
      return new RecyclerListBinding3((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(R.id.recyclerView2);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
