/*
 * Supplies a vertical tab layout with its tab count and, for each position, the badge, icon, title
 * and background.
 */
package com.lorrovex.hyxs.widget.verticaltablayout.adapter;

import com.lorrovex.hyxs.widget.verticaltablayout.widget.ITabView;

public interface TabAdapter{
    int getCount();
    ITabView.TabBadge getBadge(int position);
    ITabView.TabIcon getIcon(int position);
    ITabView.TabTitle getTitle(int position);
    int getBackground(int position);
}
