/*
 * Lists three retention levels: runtime, binary and source.
 */
package unnamed

enum class Retention {
	RUNTIME,

	BINARY,

	SOURCE,
}
