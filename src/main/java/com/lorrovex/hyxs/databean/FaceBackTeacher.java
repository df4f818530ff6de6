/*
 * Plain holder for five string fields, each defaulting to "", with getters and setters and no
 * Parcelable support.
 */
package com.lorrovex.hyxs.databean;

import androidx.annotation.Keep;

@Keep
public class FaceBackTeacher {
    /**
     * JHXKEYA has the same name as a field in FaceBackMain, but no code here links the two.
     */
    String JHXKEYA = "",A01003 = "",A01ZC = "",A01SCKM = "",A01BYYX = "";

    public String getA01003() {
        return A01003;
    }

    public void setA01003(String a01003) {
        A01003 = a01003;
    }

    public String getA01BYYX() {
        return A01BYYX;
    }

    public void setA01BYYX(String a01BYYX) {
        A01BYYX = a01BYYX;
    }

    public String getA01SCKM() {
        return A01SCKM;
    }

    public void setA01SCKM(String a01SCKM) {
        A01SCKM = a01SCKM;
    }

    public String getA01ZC() {
        return A01ZC;
    }

    public void setA01ZC(String a01ZC) {
        A01ZC = a01ZC;
    }

    public String getJHXKEYA() {
        return JHXKEYA;
    }

    public void setJHXKEYA(String JHXKEYA) {
        this.JHXKEYA = JHXKEYA;
    }
}
