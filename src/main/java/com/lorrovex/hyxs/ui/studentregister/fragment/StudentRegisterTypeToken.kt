package com.lorrovex.hyxs.ui.studentregister.fragment

import com.google.gson.reflect.TypeToken

/**
 * 用于 Gson 解析 String 结果的 TypeToken
 */
internal class StudentRegisterTypeToken : TypeToken<String>()
