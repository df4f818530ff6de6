// Stand-in for TitleBar (com.github.getActivity:TitleBar, not served): the look a TitleBar takes from its style.
package com.hjq.bar.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public abstract class CommonBarStyle {

    public Drawable getTitleBarBackground(Context context) { return null; }

    public Drawable getLeftTitleBackground(Context context) { return null; }

    public Drawable getRightTitleBackground(Context context) { return null; }

    public Drawable getBackButtonDrawable(Context context) { return null; }

    public ColorStateList getTitleColor(Context context) { return null; }

    public ColorStateList getLeftTitleColor(Context context) { return null; }

    public ColorStateList getRightTitleColor(Context context) { return null; }

    public Drawable getLineDrawable(Context context) { return null; }

    public int getLineSize(Context context) { return 0; }
}
