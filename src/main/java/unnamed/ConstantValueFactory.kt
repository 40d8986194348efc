package unnamed

/**
 * Constructs suitable [gb0] for given values.
 *
 */
object ConstantValueFactory {
    fun createConstantValue(value: Any?): gb0<*>? = when (value) {
        is Byte -> qr(value)

        is Short -> d14(value)

        is Int -> ry1(value)

        is Long -> lh2(value)

        is Char -> j30(value)

        is Float -> u91(value)

        is Double -> ou0(value)

        is Boolean -> jp(value)

        is String -> da4(value)

        is ByteArray -> createPrimitiveArrayValue(value.toList(), qc3.BYTE)

        is ShortArray -> createPrimitiveArrayValue(value.toList(), qc3.SHORT)

        is IntArray -> createPrimitiveArrayValue(value.toList(), qc3.INT)

        is LongArray -> createPrimitiveArrayValue(value.toList(), qc3.LONG)

        is CharArray -> createPrimitiveArrayValue(value.toList(), qc3.CHAR)

        is FloatArray -> createPrimitiveArrayValue(value.toList(), qc3.FLOAT)

        is DoubleArray -> createPrimitiveArrayValue(value.toList(), qc3.DOUBLE)

        is BooleanArray -> createPrimitiveArrayValue(value.toList(), qc3.BOOLEAN)

        null -> n03()

        else -> null
    }

    fun createPrimitiveArrayValue(list: List<*>, primitiveType: qc3): vg {
        return vg(list.toList().mapNotNull(::createConstantValue)) { module -> module.s().O(primitiveType) }
    }

    fun createArrayValue(value: List<gb0<*>>, type: da2): vg =
        vg(value) { type }
}
