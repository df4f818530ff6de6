/*
 * Builds the four LeaveSchool descriptors on demand, so each getter call returns a new ApiRequest;
 * the first two pass RequestMethod.PUT.
 */
package com.lorrovex.hyxs.api;

/**
 * 离校管理接口
 */
public final class LeaveSchoolApi {

    public final static LeaveSchoolApi INSTANCE = new LeaveSchoolApi();

    private LeaveSchoolApi(){}

    /**
     * Shares RelKey, Type, Phone, ParentPhone and Remark with getLeaveTimeRequest, adding
     * Dormitory where that one adds LeaveTime and ToTime.
     */
    public static ApiRequest getLeaveSubmitRequest(){
        return new ApiRequest("LeaveSchool", 1, new String[]{"RelKey", "Type", "Phone", "ParentPhone", "Dormitory", "Remark"}, RequestMethod.PUT);
    }

    public static ApiRequest getLeaveTimeRequest(){
        return new ApiRequest("LeaveSchool", 0, new String[]{"RelKey", "Type", "Phone", "ParentPhone", "LeaveTime", "ToTime", "Remark"}, RequestMethod.PUT);
    }

    public static ApiRequest getLeaveListRequest(){
        return new ApiRequest("LeaveSchool", 5, new String[]{"RelKey", "StudentKey", "ClassId", "Year", "Weeks", "PageIndex", "PageSize"});
    }

    /**
     * Same seven keys as getLeaveListRequest; only the number, 4 versus 5, differs.
     */
    public static ApiRequest getLeaveDetailRequest(){
        return new ApiRequest("LeaveSchool", 4, new String[]{"RelKey", "StudentKey", "ClassId", "Year", "Weeks", "PageIndex", "PageSize"});
    }

}
