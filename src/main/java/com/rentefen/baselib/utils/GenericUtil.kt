package com.rentefen.baselib.utils

import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass

/**
 * Reads a page's generic type arguments.
 */
object GenericUtil {
    /**
     * The first type argument of obj's class hierarchy that is a subclass of upperBound, searched
     * from obj's own class up through its superclasses.
     */
    fun getClassType(obj: Any, upperBound: KClass<*>): KClass<*> {
        var type = obj.javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                type.actualTypeArguments.filterIsInstance<Class<*>>()
                    .firstOrNull { upperBound.java.isAssignableFrom(it) }
                    ?.let { return it.kotlin }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as Class<*>).genericSuperclass
            }
        }
        throw IllegalArgumentException("${obj.javaClass.name} has no type argument of ${upperBound.simpleName}")
    }
}
