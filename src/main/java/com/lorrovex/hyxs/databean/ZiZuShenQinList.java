/*
 * Mutable holder of nine request-related strings, each exposed through a matching get/set pair
 * that returns or stores the value unchanged.
 */
package com.lorrovex.hyxs.databean;

import androidx.annotation.Keep;

@Keep
public class ZiZuShenQinList {
    /**
     * Fields are private with no initializer, so every getter returns null until its setter runs,
     * unlike the sibling beans that default to "".
     */
    private String requestGrade;
    private String requestKey;
    private String requestName;
    private String requestPoorType;
    /**
     * requestState and requestType are free text; no set of allowed values is enforced, so
     * comparisons must use equals rather than ==.
     */
    private String requestState;
    private String requestSupportType;
    /**
     * requestTime is a string, so ordering by it depends on the textual format the caller
     * supplies.
     */
    private String requestTime;
    private String requestType;
    private String requestUserKey;

    public String getRequestGrade() {
        return requestGrade;
    }

    public void setRequestGrade(String requestGrade) {
        this.requestGrade = requestGrade;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public String getRequestPoorType() {
        return requestPoorType;
    }

    public void setRequestPoorType(String requestPoorType) {
        this.requestPoorType = requestPoorType;
    }

    public String getRequestState() {
        return requestState;
    }

    public void setRequestState(String requestState) {
        this.requestState = requestState;
    }

    public String getRequestSupportType() {
        return requestSupportType;
    }

    public void setRequestSupportType(String requestSupportType) {
        this.requestSupportType = requestSupportType;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestUserKey() {
        return requestUserKey;
    }

    /**
     * Setters accept null and overwrite whatever was stored.
     */
    public void setRequestUserKey(String requestUserKey) {
        this.requestUserKey = requestUserKey;
    }
}
