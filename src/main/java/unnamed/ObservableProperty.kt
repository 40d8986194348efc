package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that lets subclasses veto a change in [beforeChange] and react to it in [afterChange].
 *
 * @param [initialValue] The initial value of the property
 */
abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    /**
     * Stores [value] only if [beforeChange] allows it, then calls [afterChange].
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // The old value is captured first so both callbacks see it; a vetoed change skips
        // afterChange.
        val oldValue = this.value
        val shouldChange = beforeChange(property, oldValue, value)
        if (!shouldChange) return
        this.value = value
        afterChange(property, oldValue, value)
    }

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}

    /**
     * By default every change is accepted.
     */
    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    private var value: V = initialValue
}
