/*
 * Mutable four-field string record with plain accessors. Each field starts as "", so unset values
 * read as empty, and @Keep preserves the class and member names from shrinking.
 */
package com.lorrovex.hyxs.databean;

import androidx.annotation.Keep;

@Keep
public class VideoHot {
    String HotKey="";
    String HotContent="";
    /**
     * Spelled HotLable, matching getHotLable and setHotLable.
     */
    String HotLable="";
    String HotEnterprise="";

    public String getHotContent() {
        return HotContent;
    }

    public String getHotEnterprise() {
        return HotEnterprise;
    }

    public String getHotKey() {
        return HotKey;
    }

    public String getHotLable() {
        return HotLable;
    }

    public void setHotContent(String hotContent) {
        HotContent = hotContent;
    }

    public void setHotEnterprise(String hotEnterprise) {
        HotEnterprise = hotEnterprise;
    }

    public void setHotKey(String hotKey) {
        HotKey = hotKey;
    }

    public void setHotLable(String hotLable) {
        HotLable = hotLable;
    }

}
