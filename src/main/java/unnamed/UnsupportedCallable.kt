package unnamed

import java.lang.reflect.Type

/**
 * Every call throws; it reports no parameters, no member and a void return type.
 */
internal object UnsupportedCallable : KCallable<Nothing> {
    override fun call(vararg args: Any?): Nothing = throw UnsupportedOperationException(
        "call/callBy are not supported for this declaration."
    )

    override val parameterTypes: List<Type>
        get() = emptyList<Type>()

    override val member: Nothing?
        get() = null

    override val returnType: Type
        get() = Void.TYPE
}
