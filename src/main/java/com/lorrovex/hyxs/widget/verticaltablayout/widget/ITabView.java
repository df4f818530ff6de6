/*
 * Declares no methods; its nested classes are fixed holders for a badge number, an icon resource
 * id and a title string.
 */
package com.lorrovex.hyxs.widget.verticaltablayout.widget;

/**
 * A tab of VerticalTabLayout, and the badge, icon and title a TabAdapter gives each tab.
 */
public interface ITabView {

    class TabBadge {
        public final int number;

        public TabBadge(int number) {
            this.number = number;
        }
    }

    class TabIcon {
        public final int iconRes;

        public TabIcon(int iconRes) {
            this.iconRes = iconRes;
        }
    }

    class TabTitle {
        public final String title;

        public TabTitle(String title) {
            this.title = title;
        }
    }
}
