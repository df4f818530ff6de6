// Stand-in for TitleBar (com.github.getActivity:TitleBar, not served): a bar with a left, a title and a right text view.
package com.hjq.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.hjq.bar.style.CommonBarStyle;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static CommonBarStyle sDefaultStyle;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    /** The style every TitleBar made afterwards takes its background, colours and back icon from. */
    public static void setDefaultStyle(CommonBarStyle style) {
        sDefaultStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads none of the XML attributes the library takes, such as the title and the left and right
     * text and icons, so a title set in layout XML never shows. Only the default style and the
     * activity's title apply.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLeftView = newText(context, Gravity.START | Gravity.CENTER_VERTICAL);
        mTitleView = newText(context, Gravity.CENTER);
        mRightView = newText(context, Gravity.END | Gravity.CENTER_VERTICAL);
        // The style's line drawable and line size are never read, so no bottom line is drawn,
        // unlike the library.
        CommonBarStyle style = sDefaultStyle;
        if (style != null) {
            setBackground(style.getTitleBarBackground(context));
            mLeftView.setBackground(style.getLeftTitleBackground(context));
            mRightView.setBackground(style.getRightTitleBackground(context));
            setLeftIcon(style.getBackButtonDrawable(context));
            setColor(mTitleView, style.getTitleColor(context));
            setColor(mLeftView, style.getLeftTitleColor(context));
            setColor(mRightView, style.getRightTitleColor(context));
        }
        if (getContext() instanceof android.app.Activity && mTitleView.getText().length() == 0) {
            mTitleView.setText(((android.app.Activity) getContext()).getTitle());
        }
    }

    private TextView newText(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private static void setColor(TextView view, ColorStateList color) {
        if (color != null) view.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) return;
        if (v == mLeftView) {
            mListener.onLeftClick(this);
        } else if (v == mTitleView) {
            mListener.onTitleClick(this);
        } else if (v == mRightView) {
            mListener.onRightClick(this);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setTitle(int id) {
        setTitle(getResources().getString(id));
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setRightTitle(CharSequence title) {
        mRightView.setText(title);
    }

    public CharSequence getRightTitle() {
        return mRightView.getText();
    }

    public TitleBar setLeftIcon(int id) {
        return setLeftIcon(id == 0 ? null : getContext().getDrawable(id));
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    /** A drawable, or a menu whose first item shows on the right: its icon, else its title. */
    public TitleBar setRightIcon(int id) {
        if (id != 0 && "menu".equals(getResources().getResourceTypeName(id))) {
            Menu menu = new PopupMenu(getContext(), this).getMenu();
            new MenuInflater(getContext()).inflate(id, menu);
            MenuItem item = menu.size() == 0 ? null : menu.getItem(0);
            if (item != null && item.getIcon() == null) setRightTitle(item.getTitle());
            return setRightIcon(item == null ? null : item.getIcon());
        }
        return setRightIcon(id == 0 ? null : getContext().getDrawable(id));
    }

    public TitleBar setRightIcon(Drawable drawable) {
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public TitleBar setRightIconPadding(int padding) {
        mRightView.setCompoundDrawablePadding(padding);
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
