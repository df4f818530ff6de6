/*
 * Returns the same unknown-bank name for every card number, null included; cardNumber is never
 * read.
 */
package com.lorrovex.hyxs.helper

/**
 * The local fallback that names a card's bank from its number. The tree holds no card-prefix (BIN)
 * table, so every number is reported as unknown and the screen asks for the bank name by hand.
 */
class BankNameParser(private val cardNumber: String?) {
    val bankName: String
        get() = "未知银行"
}
