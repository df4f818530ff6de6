/*
 * Declares four SchedulingClasses descriptors with capitalised keys led by RelKey, each built once
 * with no RequestMethod and returned as a shared instance.
 */
package com.lorrovex.hyxs.api;

/**
 * Scheduling接口
 */
public final class SchedulingApi {
    public final static SchedulingApi INSTANCE = new SchedulingApi();
    public final static int API_VERSION = 8;

    /**
     * The only one of the four with PageIndex and PageSize, alongside Status, TackName and a
     * BeginTime and EndTime pair.
     */
    private final static ApiRequest schedulingList = new ApiRequest("SchedulingClasses", 8, new String[]{"RelKey", "StudentKey", "Status", "TackName", "BeginTime", "EndTime", "PageIndex", "PageSize"});
    private final static ApiRequest schedulingChoice = new ApiRequest("SchedulingClasses", 9, new String[]{"RelKey", "StudentsKey", "TackKey", "FirstChoice", "SecondChoice"});
    private final static ApiRequest schedulingAssign = new ApiRequest("SchedulingClasses", 15, new String[]{"RelKey", "StudentKey", "TackKey"});
    /**
     * Takes Type and ClassId with StudentKey, under number 38.
     */
    private final static ApiRequest schedulingBinding = new ApiRequest("SchedulingClasses", 38, new String[]{"RelKey", "Type", "ClassId", "StudentKey"});

    /**
     * Private so INSTANCE stays the only object of this class.
     */
    private SchedulingApi(){}

    public static ApiRequest getSchedulingAssign() { return schedulingAssign; }

    public static ApiRequest getSchedulingList() {
        return schedulingList;
    }
    
    public static ApiRequest getSchedulingBinding() { return schedulingBinding; }

    public static ApiRequest getSchedulingChoice() {
        return schedulingChoice;
    }

}
