/*
 * Snaps a list laid out by OverFlyingLayoutManager so an item ends centered after each scroll, and
 * passes scroll states and the selected page to the manager's page-change listener.
 */
package com.lorrovex.hyxs.widget.recyclerbanner.layoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    /**
     * True while a centering scroll started here is running, so its end reports the page instead
     * of centering again.
     */
    private boolean mAutoSet = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The RecyclerView must use OverFlyingLayoutManager, or this cast throws.
        OverFlyingLayoutManager manager = (OverFlyingLayoutManager) recyclerView.getLayoutManager();
        OverFlyingLayoutManager.OnPageChangeListener listener = manager.onPageChangeListener;

        if (listener != null) {
            listener.onPageScrollStateChanged(newState);
        }

        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                if (mAutoSet) {
                    if (listener != null) {
                        listener.onPageSelected(manager.getCurrentPosition());
                    }
                    mAutoSet = false;
                } else {
                    // The user's scroll stopped off center, so a snap starts; the page is reported
                    // when that snap goes idle.
                    int offset = manager.getOffsetToCenter();
                    if (offset != 0) {
                        smoothScrollBy(manager, recyclerView, offset);
                    } else {
                        if (listener != null) {
                            listener.onPageSelected(manager.getCurrentPosition());
                        }
                        mAutoSet = false;
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                // A new drag or fling drops any pending snap report.
                mAutoSet = false;
                break;
        }
    }

    private void smoothScrollBy(OverFlyingLayoutManager manager, RecyclerView recyclerView, int offset) {
        if (manager.getOrientation() == RecyclerView.VERTICAL) {
            recyclerView.smoothScrollBy(0, offset);
        } else {
            recyclerView.smoothScrollBy(offset, 0);
        }
        // Set after the call so that a SETTLING callback fired while starting the scroll does not
        // clear it.
        mAutoSet = true;
    }
}
