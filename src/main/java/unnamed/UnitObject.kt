package unnamed

/**
 * A singleton whose string form matches the printed name of the standard Unit.
 */
public object UnitObject {
    /** Returns the string `"kotlin.Unit"`. */
    override fun toString(): String = "kotlin.Unit"
}
