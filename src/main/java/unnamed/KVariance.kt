/*
 * Three variance kinds: invariant, in and out.
 */
package unnamed

public enum class KVariance {
    INVARIANT,
    IN,
    OUT;
}
