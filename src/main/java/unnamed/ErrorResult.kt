/*
 * Holds a failed image request's drawable, request and throwable, with equality over all three
 * values.
 */
package unnamed

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/**
 * Result of an image request that failed with [throwable].
 */
class ErrorResult(
	override val drawable: Drawable?,
	override val request: ImageRequest,
	val throwable: Throwable,
) : ImageResult() {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ErrorResult) return false
		return drawable == other.drawable &&
			request == other.request &&
			throwable == other.throwable
	}

	override fun hashCode(): Int {
		// The hash combines the fields in the same order that equals compares them, and a null
		// drawable counts as 0.
		var result = drawable?.hashCode() ?: 0
		result = 31 * result + request.hashCode()
		result = 31 * result + throwable.hashCode()
		return result
	}
}
