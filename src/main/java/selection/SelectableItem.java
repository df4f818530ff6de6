/*
 * An implementer that gives only a value uses it as the key too.
 */
package selection;

/** An item that selection lists show by its value and match by its key. */
public interface SelectableItem {
    default String getItemKey() {
        return getItemValue();
    }

    String getItemValue();
}
