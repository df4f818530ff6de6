/*
 * Gson type token capturing String, used for reflective deserialization into strings.
 */
package com.lorrovex.hyxs.ui.dialog

import com.google.gson.reflect.TypeToken

class SendMessageStringToken : TypeToken<String>()
