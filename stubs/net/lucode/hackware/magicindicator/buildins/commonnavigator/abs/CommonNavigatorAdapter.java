// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served): gives a CommonNavigator its titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    private Runnable mObserver;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        if (mObserver != null) mObserver.run();
    }

    /** Set by the CommonNavigator that shows this adapter. */
    public final void setObserver(Runnable observer) {
        mObserver = observer;
    }
}
