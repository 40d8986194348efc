/*
 * Shortcut that creates an Options.Builder from the given strictMode value.
 */
package unnamed

fun Builder(strictMode: Int): Options.Builder = Options.Builder(strictMode)
