/*
 * Plain holder for five string fields, each with a getter and a setter and no other logic.
 */
package com.lorrovex.hyxs.databean;

import androidx.annotation.Keep;

@Keep
public class DaYiAddData {
    /**
     * Each field starts as "", so a new object returns empty strings from its getters until a
     * setter stores something else, possibly null.
     */
    String CodeAllid = "",  CodeBS = "", CodeCrt = "", CodeName = "", CodePrt = "";

    public String getCodeAllid() {
        return CodeAllid;
    }

    public void setCodeAllid(String codeAllid) {
        CodeAllid = codeAllid;
    }

    public String getCodeBS() {
        return CodeBS;
    }

    public void setCodeBS(String codeBS) {
        CodeBS = codeBS;
    }

    public String getCodeCrt() {
        return CodeCrt;
    }

    public void setCodeCrt(String codeCrt) {
        CodeCrt = codeCrt;
    }

    public String getCodeName() {
        return CodeName;
    }

    public void setCodeName(String codeName) {
        CodeName = codeName;
    }

    public String getCodePrt() {
        return CodePrt;
    }

    public void setCodePrt(String codePrt) {
        CodePrt = codePrt;
    }
}
