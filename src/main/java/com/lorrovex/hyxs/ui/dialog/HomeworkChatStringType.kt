/*
 * Subclasses Gson's TypeToken to capture String as a reflected type.
 */
package com.lorrovex.hyxs.ui.dialog

import com.google.gson.reflect.TypeToken

class HomeworkChatStringType : TypeToken<String>(){
}
