/*
 * Subclasses supply the raw bits, nextInt maps them into the half-open range [from, until), and
 * the Default companion forwards each call to a platform-provided instance.
 */
package unnamed

import java.io.Serializable

abstract class Random {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextRawBits(): Int

    open fun nextInt(from: Int, until: Int): Int {
        RandomFactory.checkRange(from, until)
        val n = until - from
        // A non-positive n means until - from overflowed, so raw values are drawn until one falls
        // inside the range.
        if (n <= 0 && n != Int.MIN_VALUE) {
            var rnd: Int
            do {
                rnd = nextRawBits()
            } while (!(from <= rnd && rnd < until))
            return rnd
        }
        val bits: Int
        // For a power-of-two width such as n = 8, -8 and 8 equals 8, so the low bits are used
        // directly.
        if ((-n and n) == n) {
            bits = nextBits(RandomFactory.log2(n))
        } else {
            // Rejection sampling so the remainder is not biased towards small values
            var v: Int
            do {
                // The unsigned shift keeps the draw non-negative, and the loop check turns
                // negative only for draws in the last partial block of n.
                val bits = nextRawBits().ushr(1)
                v = bits % n
            } while (bits - v + (n - 1) < 0)
            bits = v
        }
        return from + bits
    }

    companion object Default : Random(), Serializable {
        val defaultInstance: Random = PlatformSupport.current.defaultRandom()

        override fun nextBits(bitCount: Int): Int {
            return defaultInstance.nextBits(bitCount)
        }

        override fun nextRawBits(): Int {
            return defaultInstance.nextRawBits()
        }

        override fun nextInt(from: Int, until: Int): Int {
            return defaultInstance.nextInt(from, until)
        }
    }
}
