// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served): a title whose text takes the clip colour when selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * The library's title is a View that paints its text and sweeps the clip colour across it while
 * scrolling; here the colour switches on selection.
 */
public class ClipPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private int mTextColor;
    private int mClipColor;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    /** The library's title takes its text size in pixels (its callers pass UIUtil.dip2px values). */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setTextColor(int color) {
        mTextColor = color;
        if (!isSelected()) super.setTextColor(color);
    }

    public int getClipColor() {
        return mClipColor;
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        if (isSelected()) super.setTextColor(clipColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        super.setTextColor(mClipColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        super.setTextColor(mTextColor);
    }
}
