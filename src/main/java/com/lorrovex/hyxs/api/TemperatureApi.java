/*
 * Declares five Temperature ApiRequest descriptors, three sent with RequestMethod.PUT and two with
 * none, each created once at class load and shared.
 */
package com.lorrovex.hyxs.api;

/**
 * 健康检测接口
 */
public final class TemperatureApi {
    public final static TemperatureApi INSTANCE = new TemperatureApi();
    public final static int API_VERSION = 8;
    private final static ApiRequest temperatureSubmit = new ApiRequest("Temperature", 0, new String[]{"relkey", "user", "temp", "check", "type", "health", "touch", "memo", "orgId", "orgName", "date", "thermometer", "members"}, RequestMethod.PUT);
    private final static ApiRequest temperatureList = new ApiRequest("Temperature", 1, new String[]{"relkey", "type", "key", "org", "state", "date", "check", "index", "size"});
    /**
     * Shares number 1 with temperatureList but is a PUT with a different key list, table and
     * fields among them.
     */
    private final static ApiRequest temperatureRecord = new ApiRequest("Temperature", 1, new String[]{"relkey", "table", "healthName", "type", "data", "dataName", "fields"}, RequestMethod.PUT);
    /**
     * Matches temperatureSubmit key for key except that vaccines takes the place of thermometer at
     * the same position.
     */
    private final static ApiRequest temperatureVaccine = new ApiRequest("Temperature", 3, new String[]{"relkey", "user", "temp", "check", "type", "health", "touch", "memo", "orgId", "orgName", "date", "vaccines", "members"}, RequestMethod.PUT);
    /**
     * Takes index and size like temperatureList but adds table and data keys.
     */
    private final static ApiRequest temperatureExport = new ApiRequest("Temperature", 7, new String[]{"relkey", "type", "org", "date", "data", "table", "index", "size"});

    private TemperatureApi(){}

    public static ApiRequest getTemperatureRecord(){
        return temperatureRecord;
    }

    public static ApiRequest getTemperatureVaccine(){
        return temperatureVaccine;
    }

    public static ApiRequest getTemperatureList() {
        return temperatureList;
    }

    public static ApiRequest getTemperatureExport(){
        return temperatureExport;
    }
}
