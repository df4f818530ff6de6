/*
 * Declares an abstract class whose one static method, a(), does nothing.
 */
package com.brarelia.spannablex;

public abstract class i_2 {
    /**
     * @noinspection EmptyMethod
     */
    public static void a() {
    }
}
