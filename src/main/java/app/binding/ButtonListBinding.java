package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a list screen with an action button, an input, three icons, two recycler views
 * and a name label.
 */
public final class ButtonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView inputIconFir;

  @NonNull
  public final ImageView inputIconFivth;

  @NonNull
  public final ImageView inputIconFour;

  @NonNull
  public final RecyclerView recyclerViewFir;

  @NonNull
  public final RecyclerView recyclerViewSection;

  @NonNull
  public final TextView textViewName;

  private ButtonListBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull EditText inputField, @NonNull ImageView inputIconFir,
      @NonNull ImageView inputIconFivth, @NonNull ImageView inputIconFour,
      @NonNull RecyclerView recyclerViewFir, @NonNull RecyclerView recyclerViewSection,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.inputIconFir = inputIconFir;
    this.inputIconFivth = inputIconFivth;
    this.inputIconFour = inputIconFour;
    this.recyclerViewFir = recyclerViewFir;
    this.recyclerViewSection = recyclerViewSection;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131230956;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131231196;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131231634;
      ImageView inputIconFir = ViewBindings.findChildViewById(rootView, id);
      if (inputIconFir == null) {
        break missingId;
      }

      id = 2131231659;
      ImageView inputIconFivth = ViewBindings.findChildViewById(rootView, id);
      if (inputIconFivth == null) {
        break missingId;
      }

      id = 2131231673;
      ImageView inputIconFour = ViewBindings.findChildViewById(rootView, id);
      if (inputIconFour == null) {
        break missingId;
      }

      id = 2131232063;
      RecyclerView recyclerViewFir = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFir == null) {
        break missingId;
      }

      id = 2131232064;
      RecyclerView recyclerViewSection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSection == null) {
        break missingId;
      }

      id = 2131232864;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws ClassCastException even
      // though every child was found.
      return new ButtonListBinding((LinearLayout) rootView, actionButton, inputField, inputIconFir,
          inputIconFivth, inputIconFour, recyclerViewFir, recyclerViewSection, textViewName);
    }
    // The lookup fails fast with the resource name so that a mismatch between the layout and this
    // binding is easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
