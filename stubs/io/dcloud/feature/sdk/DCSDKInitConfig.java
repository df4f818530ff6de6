// Stand-in for the uni-app mini-program SDK (io.dcloud uni-MP, not served): how the SDK is set up.
package io.dcloud.feature.sdk;

import java.util.ArrayList;
import java.util.List;

public class DCSDKInitConfig {

    public final boolean capsule;
    public final String menuDefFontSize;
    public final List<MenuActionSheetItem> menuActionSheetItems;

    DCSDKInitConfig(boolean capsule, String menuDefFontSize, List<MenuActionSheetItem> items) {
        this.capsule = capsule;
        this.menuDefFontSize = menuDefFontSize;
        this.menuActionSheetItems = items;
    }

    public static class Builder {

        private boolean mCapsule;
        private String mMenuDefFontSize;
        private List<MenuActionSheetItem> mItems = new ArrayList<>();

        public Builder setCapsule(boolean capsule) {
            mCapsule = capsule;
            return this;
        }

        public Builder setMenuDefFontSize(String size) {
            mMenuDefFontSize = size;
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            mItems = items;
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(mCapsule, mMenuDefFontSize, mItems);
        }
    }
}
