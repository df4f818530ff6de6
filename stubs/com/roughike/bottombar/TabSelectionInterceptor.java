// Stand-in for BottomBar (com.roughike:bottom-bar, not served): may refuse a tab switch by returning true.
package com.roughike.bottombar;

public interface TabSelectionInterceptor {
    boolean shouldInterceptTabSelection(int oldTabId, int newTabId);
}
