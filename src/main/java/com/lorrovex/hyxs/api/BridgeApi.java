/*
 * Builds the Bridge device and user request descriptors once, when the class loads. Each static
 * getter hands back that same instance on every call.
 */
package com.lorrovex.hyxs.api;

/**
 * 桥接API
 */
public final class BridgeApi {

    public static final BridgeApi INSTANCE = new BridgeApi();

    private BridgeApi() {
    }

    // ==================== 常量配置 ====================
    public static final int pageSize = 8;

    // ==================== 请求定义 ====================

    private static final ApiRequest bridgeDeviceRequest = new ApiRequest(
            "Bridge",
            Integer.valueOf(1),
            new String[]{"device", "relkey", "channel", "type"}
    );

    /**
     * Matches the device request except that user takes the place of device and the number is 2.
     * The channel and type parameters keep the same positions.
     */
    private static final ApiRequest bridgeUserRequest = new ApiRequest(
            "Bridge",
            Integer.valueOf(2),
            new String[]{"user", "relkey", "channel", "type"}
    );

    // ==================== 请求创建方法 ====================

    public static ApiRequest getBridgeDeviceRequest() {
        return bridgeDeviceRequest;
    }

    public static ApiRequest getBridgeUserRequest() {
        return bridgeUserRequest;
    }
}
