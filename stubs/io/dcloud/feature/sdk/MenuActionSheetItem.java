// Stand-in for the uni-app mini-program SDK (io.dcloud uni-MP, not served): one item of the capsule menu.
package io.dcloud.feature.sdk;

public class MenuActionSheetItem {

    public final String title;
    public final String id;

    public MenuActionSheetItem(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
