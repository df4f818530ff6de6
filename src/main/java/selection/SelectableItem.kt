package selection

/** An item that selection lists show by its value and match by its key. */
interface SelectableItem {
    fun getItemKey(): String = getItemValue()

    fun getItemValue(): String
}
