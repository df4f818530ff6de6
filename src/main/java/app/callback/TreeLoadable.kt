/*
 * Adds a mutable loading flag to a TreeHierarchy node.
 */
package app.callback

import com.lorrovex.hyxs.interfaces.TreeHierarchy

/** A tree node at a level that may be loading its children. */
interface TreeLoadable : TreeHierarchy {
    var isLoading: Boolean
}
