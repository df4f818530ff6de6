/*
 * Abstract class with no fields, methods or declared supertype.
 */
package com.lorrovex.hyxs.ui.activity.common;

public abstract class PaymentResultBase {
}
