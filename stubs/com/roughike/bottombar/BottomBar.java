// Stand-in for BottomBar (com.roughike:bottom-bar, not served): a row of tabs read from the XML named by app:bb_tabXmlResource.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovex.hyxs.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {

    private static final String RES_NS = null;

    private final List<TextView> mTabs = new ArrayList<>();
    private int mCurrentPosition = -1;
    private OnTabSelectListener mListener;
    private TabSelectionInterceptor mInterceptor;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // Only bb_tabXmlResource is read; the library's other bb_ styling attributes have no
        // effect here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBar, defStyleAttr, 0);
        int tabXml = a.getResourceId(R.styleable.BottomBar_bb_tabXmlResource, 0);
        a.recycle();
        if (tabXml != 0) readTabs(tabXml);
        if (!mTabs.isEmpty()) select(0, false);
    }

    private void readTabs(int xmlRes) {
        try (XmlResourceParser parser = getResources().getXml(xmlRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) continue;
                TextView tab = new TextView(getContext());
                tab.setId(parser.getAttributeResourceValue(RES_NS, "id", View.generateViewId()));
                int titleRes = parser.getAttributeResourceValue(RES_NS, "title", 0);
                tab.setText(titleRes != 0 ? getResources().getText(titleRes) : parser.getAttributeValue(RES_NS, "title"));
                int iconRes = parser.getAttributeResourceValue(RES_NS, "icon", 0);
                if (iconRes != 0) tab.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
                tab.setGravity(Gravity.CENTER);
                int position = mTabs.size();
                tab.setOnClickListener(v -> selectTabAtPosition(position));
                mTabs.add(tab);
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the tabs of BottomBar", e);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
        if (listener != null && mCurrentPosition >= 0) listener.onTabSelected(mTabs.get(mCurrentPosition).getId());
    }

    public void setTabSelectionInterceptor(TabSelectionInterceptor interceptor) {
        mInterceptor = interceptor;
    }

    public void selectTabAtPosition(int position) {
        select(position, true);
    }

    private void select(int position, boolean ask) {
        if (position < 0 || position >= mTabs.size() || position == mCurrentPosition) return;
        int newId = mTabs.get(position).getId();
        if (ask && mInterceptor != null && mCurrentPosition >= 0
                && mInterceptor.shouldInterceptTabSelection(mTabs.get(mCurrentPosition).getId(), newId)) {
            return;
        }
        mCurrentPosition = position;
        for (int i = 0; i < mTabs.size(); i++) mTabs.get(i).setSelected(i == position);
        if (mListener != null) mListener.onTabSelected(newId);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Saves no tab position, unlike the library, so a recreated bar starts on its first tab
        // again.
        return super.onSaveInstanceState();
    }
}
