/*
 * Generic over the picked item's type, with no default methods.
 */
package callback

/**
 * A picker's result: the chosen item, or a cancel when the picker closes without one.
 */
interface SelectCallback<T> {
    fun onSuccess(t: T)
    fun onCancel()
}
