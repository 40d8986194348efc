@file:JvmName("ParcelUtils")

package unnamed

fun toStable(type: UnwrappedType): UnwrappedType {
    return toStableImpl(type)
}

/**
 * Delegates to makeStable on the type, and toStable only forwards here.
 */
fun toStableImpl(type: UnwrappedType): UnwrappedType {
    return type.makeStable()
}
