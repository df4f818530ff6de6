package com.lorrovex.hyxs.api;

/**
 * @brief 消费分析marker
 */
public class ConsumeAnalysisMarker {

}
