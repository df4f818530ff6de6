/*
 * Subclassing TypeToken captures the Any type for Gson.
 */
package app.view.ext

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
