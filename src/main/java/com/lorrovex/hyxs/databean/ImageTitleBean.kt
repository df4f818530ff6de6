/*
 * Holds a mutable title, nullable content, an icon of any type and an integer flag; each secondary
 * constructor starts from all defaults, then overwrites only the fields it is given.
 */
package com.lorrovex.hyxs.databean

import androidx.annotation.Keep

@Keep
open class ImageTitleBean(
    title: String = "",
    content: String? = "",
    icon: Any = 0,
    flag: Int = Int.MIN_VALUE
) {
    /**
     * Content keeps its default empty string and flag keeps Int.MIN_VALUE.
     */
    constructor(title:String,icon:Int) : this(){
        this.title = title
        this.icon = icon
    }
    constructor(title: String,content:String,icon: Int) : this(){
        this.title =  title
        this.content = content
        this.icon =  icon
    }


    /**
     * 服务标题
     */
    var title:String = title

    /**
     * 服务描述
     */
    var content:String?= content

    /**
     * 服务对应的icon
     */
    var icon:Any = icon

    var flag:Int = flag

    /**
     * Empty here; subclasses may override it.
     */
    open fun buildImageTitleBeanData(
    ){

    }
}
