/*
 * Connects androidx data binding to this module's layouts by turning layout resource ids and view
 * tag strings into ViewDataBinding objects. A static SparseIntArray first turns an R.layout id
 * into a local constant from 1 to 21. getDataBinder then switches on that constant, checks the
 * root view's tag string, and builds the binding class for that case. getLayoutId does the reverse
 * lookup from tag to R.layout id, and convertBrIdToString turns a binding variable id into its
 * name, each through a nested holder class whose table is filled on first use. collectDependencies
 * returns four further mappers from other modules.
 */
package com.lorrovex.hyxs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.EmptySpaceBinding;
import app.binding.EditTextFieldBinding;
import app.binding.EditDialogBinding;
import app.binding.SvRecordNameBinding;
import app.binding.TitleBinding;
import app.binding.RegEntranceItemBinding;
import app.binding.TitleBinding2;
import app.binding.PositionBinding;
import app.binding.ImageTitleBinding;
import app.binding.RewardItemBinding;
import app.binding.FieldTitleBinding;
import app.binding.TuitionCostItemBinding;
import app.binding.TitleFieldBindingImpl;
import app.binding.TuitionPayItemBindingImpl;
import app.binding.DynamicFieldSwitchBinding;
import app.binding.ItemTuitionReductionBinding;

/**
 * The class holds no instance state. Every instance reads the same static tables, so creating
 * several instances costs nothing beyond the objects themselves.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local ids run from 1 to 21, one per layout. They only have to be distinct and positive,
   * because getDataBinder reads a lookup result of 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_DYNAMICFIELDDATA = 1;

  private static final int LAYOUT_DYNAMICFIELDGENERALTITLE = 2;

  private static final int LAYOUT_DYNAMICFIELDINPUT = 3;

  private static final int LAYOUT_DYNAMICFIELDITEM = 4;

  private static final int LAYOUT_DYNAMICFIELDITEMCHILDPREVIEW = 5;

  private static final int LAYOUT_DYNAMICFIELDITEMFILE = 6;

  private static final int LAYOUT_DYNAMICFIELDNONE = 7;

  private static final int LAYOUT_DYNAMICFIELDSELECT = 8;

  private static final int LAYOUT_DYNAMICFIELDSWITCH = 9;

  private static final int LAYOUT_ITEMRECORDSV = 10;

  private static final int LAYOUT_ITEMRECORDSVDIRECTORY = 11;

  private static final int LAYOUT_ITEMRECORDSVDIRECTORYCHILD = 12;

  private static final int LAYOUT_ITEMREGENTRANCE = 13;

  private static final int LAYOUT_ITEMSVSTUDENTPOSITION = 14;

  private static final int LAYOUT_ITEMSVSTUDENTREWARD = 15;

  private static final int LAYOUT_ITEMTUITIONCOST = 16;

  private static final int LAYOUT_ITEMTUITIONMIXPAY = 17;

  private static final int LAYOUT_ITEMTUITIONREDUCTION = 18;

  private static final int LAYOUT_ITEMVALUESV = 19;

  private static final int LAYOUT_ITEMVALUESVCONENT = 20;

  private static final int LAYOUT_ITEMVALUESYNTHESISEVALUATE = 21;

  /**
   * Maps R.layout ids to the local constants above, and its capacity of 21 equals the number of
   * puts below. SparseIntArray.get returns 0 for an absent key, which is why no local constant may
   * be 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Every layout that getDataBinder handles must be registered here. Without an entry its lookup
    // yields 0, and getDataBinder returns null instead of a binding, even for a correctly tagged
    // view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_field_data, LAYOUT_DYNAMICFIELDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_field_general_title, LAYOUT_DYNAMICFIELDGENERALTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_field_input, LAYOUT_DYNAMICFIELDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_field_item, LAYOUT_DYNAMICFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_field_item_child_preview, LAYOUT_DYNAMICFIELDITEMCHILDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_field_item_file, LAYOUT_DYNAMICFIELDITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_field_none, LAYOUT_DYNAMICFIELDNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_field_select, LAYOUT_DYNAMICFIELDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_field_switch, LAYOUT_DYNAMICFIELDSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_s_v, LAYOUT_ITEMRECORDSV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_s_v_directory, LAYOUT_ITEMRECORDSVDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_s_v_directory_child, LAYOUT_ITEMRECORDSVDIRECTORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reg_entrance, LAYOUT_ITEMREGENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_s_v_student_position, LAYOUT_ITEMSVSTUDENTPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_s_v_student_reward, LAYOUT_ITEMSVSTUDENTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tuition_cost, LAYOUT_ITEMTUITIONCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tuition_mix_pay, LAYOUT_ITEMTUITIONMIXPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tuition_reduction, LAYOUT_ITEMTUITIONREDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_value_s_v, LAYOUT_ITEMVALUESV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_value_s_v_conent, LAYOUT_ITEMVALUESVCONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_value_synthesise_valuate, LAYOUT_ITEMVALUESYNTHESISEVALUATE);
  }

  /**
   * Builds the binding for a layout with a single root view in three steps: map layoutId to its
   * local constant, require a non-null tag on view, then pick the binding class whose expected tag
   * string equals that tag. For example, R.layout.item_tuition_cost maps to 16, and a view tagged
   * "layout/item_tuition_cost_0" yields a new TuitionCostItemBinding. An unregistered layoutId
   * returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, so control skips the whole
    // switch and reaches the final return null.
    if(localizedLayoutId > 0) {
      // For a registered layout, a missing tag is treated as an error and throws, rather than
      // returning null the way an unknown layout does.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name with a "layout/" prefix and a
      // "_0" suffix. Any other tag throws an IllegalArgumentException that quotes the received
      // value, so a registered layout never falls through to null.
      switch(localizedLayoutId) {
        case  LAYOUT_DYNAMICFIELDDATA: {
          // Calling equals on the string literal means a tag that is not a String simply fails the
          // match and reaches the throw. No cast is attempted, so no ClassCastException can occur.
          if("layout/dynamic_field_data_0".equals(tag)) {
            return new EmptySpaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_field_data is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFIELDGENERALTITLE: {
          if("layout/dynamic_field_general_title_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_field_general_title is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFIELDINPUT: {
          if("layout/dynamic_field_input_0".equals(tag)) {
            return new EditTextFieldBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_field_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFIELDITEM: {
          if("layout/dynamic_field_item_0".equals(tag)) {
            return new EditDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFIELDITEMCHILDPREVIEW: {
          if("layout/dynamic_field_item_child_preview_0".equals(tag)) {
            return new TitleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_field_item_child_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFIELDITEMFILE: {
          if("layout/dynamic_field_item_file_0".equals(tag)) {
            return new ImageTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_field_item_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFIELDNONE: {
          if("layout/dynamic_field_none_0".equals(tag)) {
            return new FieldTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_field_none is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFIELDSELECT: {
          if("layout/dynamic_field_select_0".equals(tag)) {
            return new TitleFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_field_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFIELDSWITCH: {
          if("layout/dynamic_field_switch_0".equals(tag)) {
            return new DynamicFieldSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_field_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDSV: {
          if("layout/item_record_s_v_0".equals(tag)) {
            return new com.lorrovex.hyxs.databinding.ItemRecordSVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_s_v is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDSVDIRECTORY: {
          if("layout/item_record_s_v_directory_0".equals(tag)) {
            return new com.lorrovex.hyxs.databinding.ItemRecordSVDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_s_v_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDSVDIRECTORYCHILD: {
          if("layout/item_record_s_v_directory_child_0".equals(tag)) {
            return new SvRecordNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_s_v_directory_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGENTRANCE: {
          if("layout/item_reg_entrance_0".equals(tag)) {
            return new RegEntranceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reg_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSVSTUDENTPOSITION: {
          if("layout/item_s_v_student_position_0".equals(tag)) {
            return new PositionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_s_v_student_position is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSVSTUDENTREWARD: {
          if("layout/item_s_v_student_reward_0".equals(tag)) {
            return new RewardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_s_v_student_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUITIONCOST: {
          if("layout/item_tuition_cost_0".equals(tag)) {
            return new TuitionCostItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tuition_cost is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUITIONMIXPAY: {
          if("layout/item_tuition_mix_pay_0".equals(tag)) {
            return new TuitionPayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tuition_mix_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUITIONREDUCTION: {
          if("layout/item_tuition_reduction_0".equals(tag)) {
            return new ItemTuitionReductionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tuition_reduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVALUESV: {
          if("layout/item_value_s_v_0".equals(tag)) {
            return new com.lorrovex.hyxs.databinding.ItemValueSVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_value_s_v is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVALUESVCONENT: {
          if("layout/item_value_s_v_conent_0".equals(tag)) {
            return new com.lorrovex.hyxs.databinding.ItemValueSVConentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_value_s_v_conent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVALUESYNTHESISEVALUATE: {
          if("layout/item_value_synthesise_valuate_0".equals(tag)) {
            return new com.lorrovex.hyxs.databinding.ItemValueSynthesiseValuateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_value_synthesise_valuate is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown, because every case of the switch either returns a
    // binding or throws, and the table holds only the values 1 to 21.
    return null;
  }

  /**
   * Reverse lookup from a tag such as "layout/item_reg_entrance_0" to its R.layout id. A return of
   * 0 covers both a null tag and an unregistered tag, so a caller cannot tell these two cases
   * apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key. Unboxing that null directly would throw a
    // NullPointerException, so the value is checked before it is returned as an int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0 ) return null;
    // Only the first view's tag is checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a binding variable id to its name: 0 gives "_all" and 1 gives "x". SparseArray.get yields
   * null for any other id, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, so callers may change it without affecting later calls. The
   * initial capacity of 4 matches the four adds, and the list keeps their insertion order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.drake.spannable.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id names. As a nested class, its static block runs only when sKeys is first
   * read, which happens the first time convertBrIdToString is called.
   */
  private abstract static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "x");
    }
  }

  /**
   * Holds the tag-to-layout mappings. Each key is the same string that getDataBinder compares
   * against. Adding a layout therefore takes three matching changes: an entry here, a put in
   * INTERNAL_LAYOUT_ID_LOOKUP, and a case in getDataBinder. Without all three, the lookups in the
   * two directions disagree.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * Capacity 21 equals the number of puts below. Because keys are unique tag strings, a
     * duplicate put would silently replace the earlier layout id rather than fail.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/dynamic_field_data_0", R.layout.dynamic_field_data);
      sKeys.put("layout/dynamic_field_general_title_0", R.layout.dynamic_field_general_title);
      sKeys.put("layout/dynamic_field_input_0", R.layout.dynamic_field_input);
      sKeys.put("layout/dynamic_field_item_0", R.layout.dynamic_field_item);
      sKeys.put("layout/dynamic_field_item_child_preview_0", R.layout.dynamic_field_item_child_preview);
      sKeys.put("layout/dynamic_field_item_file_0", R.layout.dynamic_field_item_file);
      sKeys.put("layout/dynamic_field_none_0", R.layout.dynamic_field_none);
      sKeys.put("layout/dynamic_field_select_0", R.layout.dynamic_field_select);
      sKeys.put("layout/dynamic_field_switch_0", R.layout.dynamic_field_switch);
      sKeys.put("layout/item_record_s_v_0", R.layout.item_record_s_v);
      sKeys.put("layout/item_record_s_v_directory_0", R.layout.item_record_s_v_directory);
      sKeys.put("layout/item_record_s_v_directory_child_0", R.layout.item_record_s_v_directory_child);
      sKeys.put("layout/item_reg_entrance_0", R.layout.item_reg_entrance);
      sKeys.put("layout/item_s_v_student_position_0", R.layout.item_s_v_student_position);
      sKeys.put("layout/item_s_v_student_reward_0", R.layout.item_s_v_student_reward);
      sKeys.put("layout/item_tuition_cost_0", R.layout.item_tuition_cost);
      sKeys.put("layout/item_tuition_mix_pay_0", R.layout.item_tuition_mix_pay);
      sKeys.put("layout/item_tuition_reduction_0", R.layout.item_tuition_reduction);
      sKeys.put("layout/item_value_s_v_0", R.layout.item_value_s_v);
      sKeys.put("layout/item_value_s_v_conent_0", R.layout.item_value_s_v_conent);
      sKeys.put("layout/item_value_synthesise_valuate_0", R.layout.item_value_synthesise_valuate);
    }
  }
}
