/*
 * Binds an existing view tree to three LinearLayout rows kept in final fields. It fails fast with
 * a NullPointerException that names the first row id not found. It offers only bind, so the caller
 * supplies the inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorrovex.hyxs.R;

/**
 * Linear group binding class for containing three rows.
 */
public final class LinearGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  private LinearGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Bind view to binding class.
   *
   * @param rootView Binding root view
   * @return LinearGroupBinding
   */
  @NonNull
  public static LinearGroupBinding bind(@NonNull View rootView) {
    // Unlike the other bindings here, id is assigned only on the failure path. Java's
    // definite-assignment rule therefore needs an assignment before each break, because the code
    // after the block reads it.
    int id;
    missingId: {
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, R.id.firstRow);
      if (firstRow == null) {
        id = R.id.firstRow;
        break missingId;
      }

      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, R.id.secondRow);
      if (secondRow == null) {
        id = R.id.secondRow;
        break missingId;
      }

      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, R.id.thirdRow);
      if (thirdRow == null) {
        id = R.id.thirdRow;
        break missingId;
      }

      // Reached only when all three rows exist; the root must be a LinearLayout.
      return new LinearGroupBinding((LinearLayout) rootView, firstRow, secondRow, thirdRow);
    }
    // Example: if firstRow and secondRow are found but thirdRow is not, the message ends in
    // thirdRow's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
