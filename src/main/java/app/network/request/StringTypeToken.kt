/*
 * Captures String as a Gson TypeToken, readable at runtime through its type.
 */
package app.network.request

import com.google.gson.reflect.TypeToken

class StringTypeToken: TypeToken<String>()
