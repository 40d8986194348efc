/*
 * Any positive angle counts as rotated; only 90 or 270 counts as sideways.
 */
package unnamed

fun ExifInfo.isRotated(): Boolean {
    return this.rotationDegrees > 0
}

fun ExifInfo.isSideways(): Boolean {
    return this.rotationDegrees == 90 || this.rotationDegrees == 270
}
