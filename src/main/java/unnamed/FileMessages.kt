/*
 * Builds text from a file, then " -> " and the other file, then ": " and the reason, leaving out
 * each part that is null.
 */
@file:JvmName("FileMessages")

package unnamed

import java.io.File

fun fileMessage(file: File, other: File?, reason: String?): String {
    return formatMessage(file, other, reason)
}

fun formatMessage(file: File, other: File?, reason: String?): String {
    return StringBuilder(file.toString()).apply {
        if (other != null) {
            append(" -> $other")
        }
        if (reason != null) {
            append(": $reason")
        }
    }.toString()
}
