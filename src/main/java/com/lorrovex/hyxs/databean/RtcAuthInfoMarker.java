package com.lorrovex.hyxs.databean;

/**
 * @brief rtc鉴权信息marker
 */
public class RtcAuthInfoMarker {

}
