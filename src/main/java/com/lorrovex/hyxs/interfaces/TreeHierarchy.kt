package com.lorrovex.hyxs.interfaces

/**
 * 阶段选择接口
 */
interface TreeHierarchy {

    /** tree 阶段*/
    var treeLevel: Int
}
