package unnamed

/**
 * Matches one character that is neither a Unicode letter nor a digit, so "a b.c" becomes "a_b_c".
 */
internal val invalidCharsRegex = "[^\\p{L}\\p{Digit}]".toRegex()

/** Replaces every character that is neither a letter nor a digit with `_`. */
internal fun sanitize(name: String): String = invalidCharsRegex.replace(name, "_")
