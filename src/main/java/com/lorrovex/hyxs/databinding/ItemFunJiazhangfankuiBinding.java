/*
 * Wraps one inflated item_fun_jiazhangfankui layout and holds typed references to its ten child
 * views, split into a stu group and a tea group. Each group has a LinearLayout, an ImageView and
 * info, name and time TextViews. Callers get an instance from inflate, which builds the view tree
 * and passes it to bind, or they call bind directly on a view that already exists. bind looks up
 * every child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding has every field set.
 */
package com.lorrovex.hyxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrovex.hyxs.R;

public final class ItemFunJiazhangfankuiBinding implements ViewBinding {
  /**
   * The root of the item layout, returned by getRoot. bind casts the passed view to LinearLayout
   * to fill it, so the layout's top element must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemStufankuiStu;

  @NonNull
  public final ImageView itemStufankuiStuimg;

  @NonNull
  public final TextView itemStufankuiStuinfo;

  @NonNull
  public final TextView itemStufankuiStuname;

  @NonNull
  public final TextView itemStufankuiStutime;

  @NonNull
  public final LinearLayout itemStufankuiTea;

  @NonNull
  public final ImageView itemStufankuiTeaimg;

  @NonNull
  public final TextView itemStufankuiTeainfo;

  @NonNull
  public final TextView itemStufankuiTeaname;

  @NonNull
  public final TextView itemStufankuiTeatime;

  /**
   * Private, so instances come only through bind, which has already checked that every view is
   * non-null.
   */
  private ItemFunJiazhangfankuiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemStufankuiStu, @NonNull ImageView itemStufankuiStuimg,
      @NonNull TextView itemStufankuiStuinfo, @NonNull TextView itemStufankuiStuname,
      @NonNull TextView itemStufankuiStutime, @NonNull LinearLayout itemStufankuiTea,
      @NonNull ImageView itemStufankuiTeaimg, @NonNull TextView itemStufankuiTeainfo,
      @NonNull TextView itemStufankuiTeaname, @NonNull TextView itemStufankuiTeatime) {
    this.rootView = rootView;
    this.itemStufankuiStu = itemStufankuiStu;
    this.itemStufankuiStuimg = itemStufankuiStuimg;
    this.itemStufankuiStuinfo = itemStufankuiStuinfo;
    this.itemStufankuiStuname = itemStufankuiStuname;
    this.itemStufankuiStutime = itemStufankuiStutime;
    this.itemStufankuiTea = itemStufankuiTea;
    this.itemStufankuiTeaimg = itemStufankuiTeaimg;
    this.itemStufankuiTeainfo = itemStufankuiTeainfo;
    this.itemStufankuiTeaname = itemStufankuiTeaname;
    this.itemStufankuiTeatime = itemStufankuiTeatime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root is returned on its own.
   */
  @NonNull
  public static ItemFunJiazhangfankuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunJiazhangfankuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false, so the parent can supply layout params for the
    // root without the root being added; adding, if wanted, is done explicitly below.
    View root = inflater.inflate(R.layout.item_fun_jiazhangfankui, parent, false);
    // parent is marked @Nullable but is dereferenced here, so passing true for attachToParent
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child view throws only after the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemFunJiazhangfankuiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is assigned before each search, it still holds the unmatched id after a break.
    // For example, if item_stufankui_stuname is absent, the checks for stu, stuimg and stuinfo
    // pass and the error names item_stufankui_stuname.
    missingId: {
      id = R.id.item_stufankui_stu;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches; the result is typed by the declared variable.
      LinearLayout itemStufankuiStu = ViewBindings.findChildViewById(rootView, id);
      if (itemStufankuiStu == null) {
        break missingId;
      }

      id = R.id.item_stufankui_stuimg;
      ImageView itemStufankuiStuimg = ViewBindings.findChildViewById(rootView, id);
      if (itemStufankuiStuimg == null) {
        break missingId;
      }

      id = R.id.item_stufankui_stuinfo;
      TextView itemStufankuiStuinfo = ViewBindings.findChildViewById(rootView, id);
      if (itemStufankuiStuinfo == null) {
        break missingId;
      }

      id = R.id.item_stufankui_stuname;
      TextView itemStufankuiStuname = ViewBindings.findChildViewById(rootView, id);
      if (itemStufankuiStuname == null) {
        break missingId;
      }

      id = R.id.item_stufankui_stutime;
      TextView itemStufankuiStutime = ViewBindings.findChildViewById(rootView, id);
      if (itemStufankuiStutime == null) {
        break missingId;
      }

      // The tea views are checked only after all five stu views, so a layout missing views from
      // both groups reports the stu one.
      id = R.id.item_stufankui_tea;
      LinearLayout itemStufankuiTea = ViewBindings.findChildViewById(rootView, id);
      if (itemStufankuiTea == null) {
        break missingId;
      }

      id = R.id.item_stufankui_teaimg;
      ImageView itemStufankuiTeaimg = ViewBindings.findChildViewById(rootView, id);
      if (itemStufankuiTeaimg == null) {
        break missingId;
      }

      id = R.id.item_stufankui_teainfo;
      TextView itemStufankuiTeainfo = ViewBindings.findChildViewById(rootView, id);
      if (itemStufankuiTeainfo == null) {
        break missingId;
      }

      id = R.id.item_stufankui_teaname;
      TextView itemStufankuiTeaname = ViewBindings.findChildViewById(rootView, id);
      if (itemStufankuiTeaname == null) {
        break missingId;
      }

      id = R.id.item_stufankui_teatime;
      TextView itemStufankuiTeatime = ViewBindings.findChildViewById(rootView, id);
      if (itemStufankuiTeatime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ItemFunJiazhangfankuiBinding((LinearLayout) rootView, itemStufankuiStu,
          itemStufankuiStuimg, itemStufankuiStuinfo, itemStufankuiStuname, itemStufankuiStutime,
          itemStufankuiTea, itemStufankuiTeaimg, itemStufankuiTeainfo, itemStufankuiTeaname,
          itemStufankuiTeatime);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
