/*
 * Gson type token for reading a JSON array into List<ServerReturnChildrenData>.
 */
package com.lorrovex.hyxs.ui.adapter

import com.google.gson.reflect.TypeToken
import com.lorrovex.hyxs.ui.popup.ServerReturnChildrenData

class ServerChildrenTypeToken : TypeToken<List<ServerReturnChildrenData>>()
