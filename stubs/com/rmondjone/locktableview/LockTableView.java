// Stand-in for LockTableView (com.github.RmondJone:LockTableView, not served): a scrolling table of text cells, first row as the header.
package com.rmondjone.locktableview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class LockTableView {

    private final Context mContext;
    private final ViewGroup mContainer;
    private final ArrayList<ArrayList<String>> mData;
    private boolean mLockFirstColumn;
    private boolean mLockFirstRow;
    private int mMaxColumnWidth = 100;
    private int mMinColumnWidth = 70;
    private int mMinRowHeight = 20;
    private int mMaxRowHeight = 60;
    private int mTextViewSize = 16;
    private int mFirstRowBackgroundColor;
    private int mTableHeadTextColor;
    private int mTableContentTextColor;
    private String mNullableString = "N/A";

    public LockTableView(Context context, ViewGroup container, ArrayList<ArrayList<String>> data) {
        mContext = context;
        mContainer = container;
        mData = data;
    }

    public LockTableView setLockFristColumn(boolean lock) {
        mLockFirstColumn = lock;
        return this;
    }

    public LockTableView setLockFristRow(boolean lock) {
        mLockFirstRow = lock;
        return this;
    }

    public LockTableView setMaxColumnWidth(int dp) {
        mMaxColumnWidth = dp;
        return this;
    }

    public LockTableView setMinColumnWidth(int dp) {
        mMinColumnWidth = dp;
        return this;
    }

    public LockTableView setMinRowHeight(int dp) {
        mMinRowHeight = dp;
        return this;
    }

    public LockTableView setMaxRowHeight(int dp) {
        mMaxRowHeight = dp;
        return this;
    }

    public LockTableView setTextViewSize(int sp) {
        mTextViewSize = sp;
        return this;
    }

    public LockTableView setFristRowBackGroudColor(int colorRes) {
        mFirstRowBackgroundColor = colorRes;
        return this;
    }

    public LockTableView setTableHeadTextColor(int colorRes) {
        mTableHeadTextColor = colorRes;
        return this;
    }

    public LockTableView setTableContentTextColor(int colorRes) {
        mTableContentTextColor = colorRes;
        return this;
    }

    public LockTableView setNullableString(String text) {
        mNullableString = text;
        return this;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    public void show() {
        TableLayout table = new TableLayout(mContext);
        for (int r = 0; r < mData.size(); r++) {
            TableRow row = new TableRow(mContext);
            boolean head = r == 0;
            if (head && mFirstRowBackgroundColor != 0) {
                row.setBackgroundColor(ContextCompat.getColor(mContext, mFirstRowBackgroundColor));
            }
            for (String cell : mData.get(r)) {
                TextView text = new TextView(mContext);
                text.setText(cell == null || cell.isEmpty() ? mNullableString : cell);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextViewSize);
                text.setGravity(Gravity.CENTER);
                text.setMinWidth(dp(mMinColumnWidth));
                text.setMaxWidth(dp(mMaxColumnWidth));
                text.setMinHeight(dp(mMinRowHeight));
                text.setMaxHeight(dp(mMaxRowHeight));
                int color = head ? mTableHeadTextColor : mTableContentTextColor;
                if (color != 0) text.setTextColor(ContextCompat.getColor(mContext, color));
                row.addView(text);
            }
            table.addView(row);
        }
        // The first row and column scroll with the rest; mLockFirstRow and mLockFirstColumn are
        // never read here, while the library pins them in place.
        HorizontalScrollView horizontal = new HorizontalScrollView(mContext);
        horizontal.addView(table);
        ScrollView vertical = new ScrollView(mContext);
        vertical.addView(horizontal);
        mContainer.removeAllViews();
        mContainer.addView(vertical, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
