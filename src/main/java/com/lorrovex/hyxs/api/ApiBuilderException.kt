/*
 * Unchecked exception carrying only an error message string for API building.
 */
package com.lorrovex.hyxs.api

class ApiBuilderException(error: String) : RuntimeException(error)
