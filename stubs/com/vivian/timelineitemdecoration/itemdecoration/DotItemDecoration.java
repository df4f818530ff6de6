// Stand-in for TimeLineItemDecoration (com.vivian.widgets, not served): a timeline line with a dot per item, drawn beside a list.
package com.vivian.timelineitemdecoration.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DotItemDecoration extends RecyclerView.ItemDecoration {

    /** Told the span (column) of each item as it is laid out. */
    public interface SpanIndexListener {
        void onSpanIndexChange(View view, int spanIndex);
    }

    private final Builder mConfig;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SpanIndexListener mSpanIndexListener;

    private DotItemDecoration(Builder config) {
        mConfig = config;
    }

    public void setSpanIndexListener(SpanIndexListener listener) {
        mSpanIndexListener = listener;
    }

    private float dp(float value) {
        return value * mConfig.mContext.getResources().getDisplayMetrics().density;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int spanIndex = 0;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        if (mSpanIndexListener != null) mSpanIndexListener.onSpanIndexChange(view, spanIndex);
        outRect.set((int) dp(mConfig.mItemPaddingLeft), position == 0 ? (int) dp(mConfig.mTopDistance) : (int) dp(mConfig.mItemInterval),
                (int) dp(mConfig.mItemPaddingRight), position == count - 1 ? (int) dp(mConfig.mBottomDistance) : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        float x = parent.getWidth() / 2f;
        mPaint.setColor(mConfig.mLineColor);
        mPaint.setStrokeWidth(dp(mConfig.mLineWidth));
        canvas.drawLine(x, 0, x, parent.getHeight(), mPaint);
        mPaint.setColor(mConfig.mDotColor);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawCircle(x, child.getTop() + dp(mConfig.mDotPaddingTop), dp(mConfig.mDotRadius), mPaint);
        }
        if (mConfig.mEndText != null) {
            mPaint.setColor(mConfig.mTextColor);
            mPaint.setTextSize(dp(mConfig.mTextSize));
            mPaint.setTextAlign(Paint.Align.CENTER);
            View last = parent.getChildAt(parent.getChildCount() - 1);
            canvas.drawText(mConfig.mEndText, x, last.getBottom() + dp(mConfig.mBottomDistance) / 2 + dp(mConfig.mDotPaddingText), mPaint);
        }
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Orientation, item style and dot centring are stored but never read in this stub, which
         * always draws one vertical line down the middle of the list; the library lays out its
         * timeline by these settings.
         */
        private int mOrientation;
        private int mItemStyle;
        private float mTopDistance;
        private float mBottomDistance;
        private float mItemInterval;
        private float mItemPaddingLeft;
        private float mItemPaddingRight;
        private int mDotColor;
        private int mDotRadius = 3;
        private int mDotPaddingTop;
        private boolean mDotInItemOrientationCenter;
        private int mLineColor;
        private float mLineWidth = 1f;
        private String mEndText;
        private int mTextColor;
        private float mTextSize = 10f;
        private float mDotPaddingText;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setOrientation(int orientation) {
            mOrientation = orientation;
            return this;
        }

        public Builder setItemStyle(int style) {
            mItemStyle = style;
            return this;
        }

        public Builder setTopDistance(float distance) {
            mTopDistance = distance;
            return this;
        }

        public Builder setBottomDistance(float distance) {
            mBottomDistance = distance;
            return this;
        }

        public Builder setItemInterVal(float interval) {
            mItemInterval = interval;
            return this;
        }

        public Builder setItemPaddingLeft(float padding) {
            mItemPaddingLeft = padding;
            return this;
        }

        public Builder setItemPaddingRight(float padding) {
            mItemPaddingRight = padding;
            return this;
        }

        public Builder setDotColor(int color) {
            mDotColor = color;
            return this;
        }

        public Builder setDotRadius(int radius) {
            mDotRadius = radius;
            return this;
        }

        public Builder setDotPaddingTop(int padding) {
            mDotPaddingTop = padding;
            return this;
        }

        public Builder setDotInItemOrientationCenter(boolean center) {
            mDotInItemOrientationCenter = center;
            return this;
        }

        public Builder setLineColor(int color) {
            mLineColor = color;
            return this;
        }

        public Builder setLineWidth(float width) {
            mLineWidth = width;
            return this;
        }

        public Builder setEndText(String text) {
            mEndText = text;
            return this;
        }

        public Builder setTextColor(int color) {
            mTextColor = color;
            return this;
        }

        public Builder setTextSize(float size) {
            mTextSize = size;
            return this;
        }

        public Builder setDotPaddingText(float padding) {
            mDotPaddingText = padding;
            return this;
        }

        public DotItemDecoration create() {
            return new DotItemDecoration(this);
        }
    }
}
