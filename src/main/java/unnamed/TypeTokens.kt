/*
 * Declares a shared key for HeldData as an anonymous Key subclass.
 */
package unnamed

val typeToken = object : DataHolder.Key<HeldData>() {}
