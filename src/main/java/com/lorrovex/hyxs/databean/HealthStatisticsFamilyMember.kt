package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

/**
 * The local fields are transient, so Gson serializes only key, type, touch and vaccines; the rest
 * stays on the device.
 */
@Keep
data class HealthStatisticsFamilyMember (
  val key: String, //个人标识
  val type: String, //身体状况
  val touch: String, //接触状况
  val vaccines: String, //疫苗接种
  @Transient val localName: String, // 姓名
  @Transient val localImage: String,// 头像
  @Transient val localHealthImage: String, // 身体状况截图
  @Transient val localTouchImage: String // 接触状况截图
)
