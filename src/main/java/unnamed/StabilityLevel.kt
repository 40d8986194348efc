/*
 * Lists three levels, in order: STABLE, FIR_UNSTABLE and IR_UNSTABLE.
 */
package unnamed

internal enum class StabilityLevel {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE,
    ;
}
