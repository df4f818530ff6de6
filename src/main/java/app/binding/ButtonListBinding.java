/*
 * View binding for an input bar whose root is a LinearLayout. The caller passes an already
 * inflated root to bind, because this class has no inflate method. bind looks up eight child views
 * by resource ID and hands them to the private constructor, which stores them in public final
 * fields. If any lookup fails, bind stops and throws a NullPointerException that names the missing
 * ID.
 */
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

import com.lorrovex.hyxs.R;

/**
 * Every view field is set once in the constructor, so none is null after bind returns.
 */
public final class ButtonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final ImageView ivInputSwitch;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivEmoticon;

  @NonNull
  public final RecyclerView rvBottomAction;

  @NonNull
  public final RecyclerView rvBottomEmoticon;

  @NonNull
  public final TextView tvSend;

  private ButtonListBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull EditText etInputContent, @NonNull ImageView ivInputSwitch,
      @NonNull ImageView ivAction, @NonNull ImageView ivEmoticon,
      @NonNull RecyclerView rvBottomAction, @NonNull RecyclerView rvBottomEmoticon,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.etInputContent = etInputContent;
    this.ivInputSwitch = ivInputSwitch;
    this.ivAction = ivAction;
    this.ivEmoticon = ivEmoticon;
    this.rvBottomAction = rvBottomAction;
    this.rvBottomEmoticon = rvBottomEmoticon;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return and falls through to the throw below, so the first
    // failed lookup decides the reported ID and later views are never searched.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Field names differ from resource IDs here. For example, etInputContent is read from
      // input_text and ivInputSwitch from inputIconFir, so renaming either side must keep this
      // mapping.
      id = R.id.input_text;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.inputIconFir;
      ImageView ivInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivInputSwitch == null) {
        break missingId;
      }

      id = R.id.inputIconFivth;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.inputIconFour;
      ImageView ivEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticon == null) {
        break missingId;
      }

      id = R.id.recyclerViewFir;
      RecyclerView rvBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomAction == null) {
        break missingId;
      }

      id = R.id.recyclerViewSection;
      RecyclerView rvBottomEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomEmoticon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ButtonListBinding((LinearLayout) rootView, actionButton, etInputContent, ivInputSwitch,
          ivAction, ivEmoticon, rvBottomAction, rvBottomEmoticon, tvSend);
    }
    // getResourceName turns the int ID into its package:type/name form. For example, a missing
    // text field gives a message ending in id/input_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
