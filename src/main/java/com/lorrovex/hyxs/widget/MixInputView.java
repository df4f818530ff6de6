/*
 * A titled form field that takes one of three input modes from setData: free text, a date picker,
 * or a pick-one popup list. setData decides the mode from the options array. setInputDefault and
 * setSheetTitle switch the hint, arrow and focusability between typing and tapping, and the
 * pickers write their choice back into the same EditText.
 */
package com.lorrovex.hyxs.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovex.hyxs.R;
import com.lorrovex.hyxs.ui.popup.OptionListPopup;

import java.util.Calendar;

public class MixInputView extends LinearLayout {
    private final TextView titleView;
    private final EditText input;
    private final ImageView arrowView;
    private final Context context;

    public MixInputView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_input_mix, this);
        titleView = view.findViewById(R.id.tvTitle);
        input = view.findViewById(R.id.material_edit_text);
        arrowView = view.findViewById(R.id.imgDown);
    }

    /**
     * inputType is compared against fixed keys. "input_type_long_text" gives a plain field of 6 to
     * 12 lines, "input_type_time" opens a date picker, and any other string falls back to a
     * one-to-three-line text field.
     */
    private void setupInputType(String text, String inputType
    ) {
        switch (inputType) {
            case "input_type_long_text":
                setInputDefault(text);
                setEditTextHeight(true);
                break;
            case "input_type_time":
                setSheetTitle(text);
                input.setOnClickListener(this::showDatePicker);
                break;
            default:
                setInputDefault(text);
        }
    }

    private void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1. Month 0 and day 5 are written as "1" and
        // "5" with no zero padding, so the text is "<year>-1-5".
        input.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
    }

    private void showDatePicker(View view) {
        // The picker opens on today's date every time, not on the date already in the field.
        Calendar c = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(context, this::onDateSet,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }

    private void onOptionSelected(int position, String text) {
        input.setText(text);
    }

    private void showOptionsPopup(String text, String[] options, View view) {
        new OptionListPopup(context)
                .setTitleText(text)
                .setOnOptionClickListener(this::onOptionSelected)
                .setItems(options)
                .showPopupWindow();
    }

    private void setEditTextHeight(boolean isLarge) {
        if (isLarge) {
            input.setMinLines(6);
            input.setMaxLines(12);
        } else {
            input.setMinLines(1);
            input.setMaxLines(3);
        }
    }

    private void setInputDefault(String text) {
        setEditTextHeight(false);
        arrowView.setVisibility(View.GONE);
        input.setHint("请输入" + text);
        // Clears any picker or popup listener left from an earlier setData call, and restores
        // focus so the field can be typed into again.
        input.setOnClickListener(null);
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
    }

    private void setSheetTitle(String text) {
        arrowView.setVisibility(View.VISIBLE);
        input.setHint("请选择" + text);
        // With focus off, a tap fires the click listener instead of opening the keyboard.
        input.setFocusable(false);
    }

    public EditText getEditText() {
        return input;
    }

    public void setValue(String inputValue, boolean edittable) {
        input.setText(inputValue);
        // Passing false disables the field entirely, which also blocks the picker and popup click
        // listeners.
        input.setEnabled(edittable);
    }

    /**
     * The options array chooses the mode. Null or empty gives plain text. One element is treated
     * as an input-type key, not as a choice. Two or more become the popup's list, so {"A","B"}
     * shows a picker with A and B.
     */
    public void setData(String textName, String[] options
    ) {
        titleView.setText(textName);
        setEditTextHeight(false);
        if (options != null && options.length == 1) {
            setupInputType(textName, options[0]);
        } else if (options != null && options.length > 1) {
            setSheetTitle(textName);
            input.setOnClickListener(view -> showOptionsPopup(textName, options, view));
        } else {
            setInputDefault(textName);
        }
    }

}
