package com.lorrovex.hyxs.api

import androidx.annotation.Keep

/**
 * A request to the core service ("User/UserCoreLogin", ...): its parameters map is the body as is.
 */
@Keep
open class ApiCoreRequest @JvmOverloads constructor(
    function: String,
    keys: Array<String> = arrayOf(),
    requestMethod: RequestMethod = RequestMethod.POST,
) : ApiRequest(function, null, keys, requestMethod, false)
