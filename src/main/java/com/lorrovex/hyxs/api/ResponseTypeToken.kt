/*
 * Gson type token over Any; it declares no members of its own.
 */
package com.lorrovex.hyxs.api

import com.google.gson.reflect.TypeToken

class ResponseTypeToken : TypeToken<Any>() {

}
