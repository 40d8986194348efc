/*
 * Declares a conversion from a value of type T to a V, given image options.
 */
package unnamed

interface Transformer<T, V> {

    fun transform(param: T, opt: ImageOptions): V
}
