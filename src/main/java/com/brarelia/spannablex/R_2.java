/*
 * Declares a final class whose private constructor blocks creating instances.
 */
package com.brarelia.spannablex;

/** @noinspection unused*/
public final class R_2 {
    private R_2() {
    }
}
