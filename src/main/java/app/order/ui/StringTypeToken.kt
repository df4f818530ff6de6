/*
 * A Gson type token for String, used by reflection-based deserialization.
 */
package app.order.ui

import com.google.gson.reflect.TypeToken

class StringTypeToken : TypeToken<String>()
