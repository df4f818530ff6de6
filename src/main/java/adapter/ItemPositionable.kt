/*
 * Lets a list item hold a mutable index of its own.
 */
package adapter

/** A list item that keeps its own position in the list. */
interface ItemPositionable {
    var itemPosition: Int
}
