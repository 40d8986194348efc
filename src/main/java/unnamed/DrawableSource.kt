/*
 * Adds no members of its own, so it only gives SketchDrawableSource a type of its own.
 */
package unnamed

interface DrawableSource : SketchDrawableSource {
}
