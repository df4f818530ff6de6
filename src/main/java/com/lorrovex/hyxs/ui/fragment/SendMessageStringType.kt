/*
 * Gives Gson a TypeToken for String, used when parsing the body.
 */
package com.lorrovex.hyxs.ui.fragment

import com.google.gson.reflect.TypeToken

class SendMessageStringType : TypeToken<String>()
