/*
 * Groups three lists of DaYiAddData records, each with a getter and a setter.
 */
package com.lorrovex.hyxs.databean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DaYiAdd {
    /**
     * The lists have no initializer, so each stays null until something assigns it. The getters
     * return the stored reference itself.
     */
    List<DaYiAddData> BBlist,HYlist,KMlist;

    public List<DaYiAddData> getBBlist() {
        return BBlist;
    }

    public void setBBlist(List<DaYiAddData> BBlist) {
        this.BBlist = BBlist;
    }

    public List<DaYiAddData> getHYlist() {
        return HYlist;
    }

    public void setHYlist(List<DaYiAddData> HYlist) {
        this.HYlist = HYlist;
    }

    public List<DaYiAddData> getKMlist() {
        return KMlist;
    }

    public void setKMlist(List<DaYiAddData> KMlist) {
        this.KMlist = KMlist;
    }
}
