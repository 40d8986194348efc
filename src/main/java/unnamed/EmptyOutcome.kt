/*
 * An Outcome subtype with no added state or behaviour.
 */
package unnamed

class EmptyOutcome : Outcome()
