package unnamed

import kotlin.reflect.KProperty

operator fun <T> wy2<out T>.getValue(thisRef: Any?, p: KProperty<*>): T = invoke()

operator fun <T> t03<out T>.getValue(thisRef: Any?, p: KProperty<*>): T = invoke()
