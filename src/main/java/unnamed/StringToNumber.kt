package unnamed

/**
 * Decimal shorthand; returns null on empty, sign-only, invalid or overflowing input.
 */
fun String.parseInt(): Int? {
    return parseInt(10)
}

fun String.parseLong(): Long? {
    return parseLong(10)
}

/**
 * Parses this string as a signed [Int] in the given [radix].
 *
 * @return the value represented by the string, or `null` if the string is not a valid number.
 */
fun String.parseInt(radix: Int): Int? {
    CharFormatter.checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    var index = 0
    val isNegative: Boolean
    val limit: Int

    val firstChar = this[0]
    // Any character below '0' other than '+' or '-' rejects the string.
    if (firstChar < '0') { // Possible leading "+" or "-"
        if (length == 1) return null

        // Digits accumulate as a negative value, so Int.MIN_VALUE, one larger in magnitude than
        // MAX_VALUE, stays reachable.
        limit = when (firstChar) {
            '-' -> Int.MIN_VALUE
            '+' -> -Int.MAX_VALUE
            else -> return null
        }
        isNegative = firstChar == '-'
        index++
    } else {
        isNegative = false
        limit = -Int.MAX_VALUE
    }
    // For example, -2147483647 / 36 = -59652323. While result stays above this, multiplying by any
    // radix up to 36 cannot overflow.
    val limitForMaxRadix = limit / Character.MAX_RADIX
    // Narrowed to the actual radix only once the cheap check fails
    var limitBeforeMul = limitForMaxRadix

    var result = 0
    while (index < length) {
        val digit = (this[index]).digitOf(radix)
        if (digit < 0 ) {
            return null
        }
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                // In radix 10 this is -214748364.
                limitBeforeMul = limit / radix
                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }

        result *= radix
        // Rejects when subtracting digit would pass limit.
        if (result < limit + digit) {
            return null
        }

        index++
        result -= digit
    }
    // result is zero or negative here, so negating it yields the positive value.
    return if (isNegative) result else -result
}

/**
 * Parses this string as a signed [Long] in the given [radix].
 *
 * @return the value represented by the string, or `null` if the string is not a valid number.
 */
fun String.parseLong(radix: Int): Long? {
    // Same algorithm as the Int version, with Long bounds.
    CharFormatter.checkRadix(radix)

    val length = this.length
    if (length == 0) return null

    var index = 0
    val isNegative: Boolean
    val limit: Long

    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading sign
        if (length == 1) return null

        limit = when (firstChar) {
            '-' -> Long.MIN_VALUE
            '+' -> -Long.MAX_VALUE
            else -> return null
        }
        isNegative = firstChar == '-'
        index++
    } else {
        isNegative = false
        limit = -Long.MAX_VALUE
    }
    val limitForMaxRadix = limit / Character.MAX_RADIX
    // Narrowed to the actual radix only once the cheap check fails
    var limitBeforeMul = limitForMaxRadix

    var result = 0L
    while (index < length) {
        val digit = this[index].digitOf(radix)
        if (digit < 0) {
            return null
        }
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / radix
                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }

        result *= radix
        if (result < limit + digit) {
            return null
        }

        index++
        result -= digit
    }
    return if (isNegative) result else -result
}
