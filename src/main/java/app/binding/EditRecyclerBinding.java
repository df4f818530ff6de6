/*
 * Wraps an inflated popup_edit_recycler layout: the root LinearLayout with a title TextView, a
 * search EditText and a RecyclerView. inflate creates the view tree unattached and optionally adds
 * it to the parent. Both paths end in bind, which resolves the three children in order and builds
 * the binding only when all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

/**
 * View binding for layout popup_edit_recycler: a title, a search box and the result list (written
 * from its callers, SearchCodePopup and SpecialtySearchPopup).
 */
public final class EditRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recycler;

  private EditRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull EditText etSearch, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.label = label;
    this.etSearch = etSearch;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params; attaching happens
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_edit_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run label, etSearch, recycler; the first null breaks out with id left at that view,
    // so the NullPointerException names the resource that is absent.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new EditRecyclerBinding((LinearLayout) rootView, label, etSearch, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
