/*
 * Declares an abstract class with no members at all.
 */
package com.igexin.push.g;

public abstract class t_2 {
}
