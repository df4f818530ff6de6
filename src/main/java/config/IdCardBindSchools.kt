/*
 * An empty set, so checking any school key against it gives false.
 */
package config

/**
 * The schools (enterprise keys) whose students are bound through an ID card. Written from its one
 * caller (BindStudentActivity); the tree names no such school, so the set is empty.
 */
object IdCardBindSchools {
    val keys: Set<String> = emptySet()
}
