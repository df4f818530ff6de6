// Stand-in for ShadowLayout (io.github.lihangleo2:ShadowLayout, not served): a frame that keeps its shadow settings.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    private boolean mShadowHidden;
    private int mShadowLimit;

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShadowHidden(boolean hidden) {
        mShadowHidden = hidden;
        setElevation(hidden ? 0 : mShadowLimit / 2f);
    }

    public void setShadowLimit(int limit) {
        mShadowLimit = limit;
        // Platform elevation of half the limit stands in for the library's own drawn shadow.
        setElevation(mShadowHidden ? 0 : limit / 2f);
    }
}
