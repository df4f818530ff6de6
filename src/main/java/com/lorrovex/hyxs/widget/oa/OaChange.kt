/*
 * Carries one OA field change to a callback, either as a plain string value or as a chosen file
 * plus its name.
 */
package com.lorrovex.hyxs.widget.oa

import java.io.File

/**
 * OA字段发生变化回调数据格式
 */
class OaChange{

    /**
     * 发生变化的值
     */
    var value: String = ""

    /**
     * 发生变化的文件列表
     */
    var file = mutableListOf<File>()

    /**
     * 发生变化的文件名列表
     */
    var fileName = mutableListOf<String>()

    constructor()

    // 用于返回数据
    constructor(value: String) {
        this.value = value
    }

    // 用于返回文件选择数据
    constructor(file: File, fileName: String) {
        // A file change sets value to the absolute path and puts one entry in each list, so
        // whenComplete will run its block.
        this.value = file.absolutePath
        this.file.add(file)
        this.fileName.add(fileName)
    }

    // 用于选择文件数据合法性检查
    private fun isComplete(): Boolean = file.isNotEmpty() && fileName.isNotEmpty()

    fun whenComplete(block: (List<File>, List<String>) -> Unit) {
        if (isComplete()) {
            block(file, fileName)
        }
    }

    override fun toString(): String {
        return "OaChange(value='$value', file=$file, fileName=$fileName)"
    }

}
