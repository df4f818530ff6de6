package com.lorrovex.app.ui.fragment

import androidx.lifecycle.Observer

/** 创建一个 [Observer] 实例。 */
internal class FunctionObserver(
    private val functionDelegate: (Any?) -> Unit,
) : Observer<Any?> {

    /** 获取当前 [Observer] 实例委托的函数。 */
    fun getFunctionDelegate() = functionDelegate

    /**
     * 比较两个 [Observer] 实例是否相等。
     *
     * 如果两个 [Observer] 实例委托的函数相同，则它们相等。
     *
     * @return 是否相等。
     */
    override fun equals(other: Any?) = other is Observer<*> &&
            other is FunctionObserver &&
            functionDelegate == other.getFunctionDelegate()

    /** 使用函数的 [Observer] 实例的哈希值。 */
    override fun hashCode() = functionDelegate.hashCode()

    /**
     * 通知状态已更改。调用当前 [Observer] 实例委托的函数，其中带有在 [value] 中传递的新值。
     */
    override fun onChanged(value: Any?) {
        // Equality and hash follow the delegate, so two observers wrapping the same function are
        // treated as one, for example when it is removed from a LiveData.
        functionDelegate.invoke(value)
    }
}
