/*
 * Class with no fields or methods, kept from code shrinking by Keep.
 */
package com.lorrovex.hyxs.api

import androidx.annotation.Keep

@Keep
class EmptyParameters
