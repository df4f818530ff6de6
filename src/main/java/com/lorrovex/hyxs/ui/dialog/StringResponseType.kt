/*
 * Gson type token used to read a JSON value as a String.
 */
package com.lorrovex.hyxs.ui.dialog

import com.google.gson.reflect.TypeToken

class StringResponseType : TypeToken<String>()
