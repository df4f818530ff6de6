/*
 * Gson token capturing Any, the default result type of ApiPayRequestHandlerResponse.
 */
package com.lorrovex.hyxs.api

import com.google.gson.reflect.TypeToken

class ApiPayRequestResponseType : TypeToken<Any>()
