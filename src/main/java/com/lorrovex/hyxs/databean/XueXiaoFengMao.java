/*
 * Mutable holder of a type, a message, descriptive text fields and five image strings. Each is
 * reachable through a get/set pair that returns or stores the field unchanged.
 */
package com.lorrovex.hyxs.databean;

import androidx.annotation.Keep;

@Keep
public class XueXiaoFengMao {
    /**
     * Every field defaults to "", so a getter never returns null on a fresh instance, only after a
     * setter stores null.
     */
    String type="";
    String message="";
    String name="";
    String address="";
    String motto="";
    String principal="";
    String info="";
    /**
     * Five separate image slots, imageA through imageE, with no list or count. Code needing more
     * slots must add fields and accessors.
     */
    String imageA="";
    String imageB="";
    String imageC="";
    String imageD="";
    String imageE="";

    /**
     * Accessors keep the lowercase field name after get or set, such as getaddress, so callers
     * must use these exact spellings.
     */
    public String getaddress() {
        return address;
    }

    public String getimageA() {
        return imageA;
    }

    public String getimageB() {
        return imageB;
    }

    public String getimageC() {
        return imageC;
    }

    public String getimageD() {
        return imageD;
    }

    public String getimageE() {
        return imageE;
    }

    public String getinfo() {
        return info;
    }

    public String getmessage() {
        return message;
    }

    public String getmotto() {
        return motto;
    }

    public String getname() {
        return name;
    }

    public String getprincipal() {
        return principal;
    }

    public String gettype() {
        return type;
    }

    public void setaddress(String address) {
        this.address = address;
    }

    public void setimageA(String imageA) {
        this.imageA = imageA;
    }

    public void setimageB(String imageB) {
        this.imageB = imageB;
    }

    public void setimageC(String imageC) {
        this.imageC = imageC;
    }

    public void setimageD(String imageD) {
        this.imageD = imageD;
    }

    public void setimageE(String imageE) {
        this.imageE = imageE;
    }

    public void setinfo(String info) {
        this.info = info;
    }

    public void setmessage(String message) {
        this.message = message;
    }

    public void setmotto(String motto) {
        this.motto = motto;
    }

    public void setname(String name) {
        this.name = name;
    }

    public void setprincipal(String principal) {
        this.principal = principal;
    }

    public void settype(String type) {
        this.type = type;
    }

}
