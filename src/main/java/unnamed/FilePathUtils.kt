@file:JvmName("FilePathUtils")

package unnamed

import java.io.File

/**
 * Where the root of this path ends.
 *
 * @param pathname the path to inspect.
 * @return the length of the root part, 0 if the path is relative.
 */
fun getRootLength(pathname: String): Int {
    // The position of the first separator decides which kind of root this is.
    var index: Int = pathname.indexOf(File.separatorChar)

    if (index == 0) {
        // if it starts with two separators it is a network path
        if (pathname.length > 1 && pathname[1] == File.separatorChar) {
            // search for the separator that ends the host part
            index = pathname.indexOf(File.separatorChar, 2)

            if (index >= 0) {
                // the root ends after the separator that follows the share name
                index = pathname.indexOf(File.separatorChar, index + 1)
                // With '/' as separator, "//host/share/dir" returns 13, and "//host/share" returns
                // the whole length.
                return if (index >= 0) index + 1 else pathname.length
            }
        }
        // A single leading separator, or a double one with no host separator after it, gives 1.
        return 1
    }
    // A drive form such as "C:/dir" gives 3.
    if (index > 0 && pathname[index - 1] == ':') {
        return index + 1
    }
    // With no separator but a colon, as in "C:", the whole string is the root.
    if (index == -1 && pathname.contains(':')) {
        return pathname.length
    }
    return 0
}

fun isAbsolutePath(file: File): Boolean = getRootLength(file.path) > 0
