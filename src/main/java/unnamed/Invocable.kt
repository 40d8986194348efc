package unnamed

import java.lang.reflect.Member
import java.lang.reflect.Type

interface Invocable<M : Member> {
    val member: M
    fun call(args: Array<out Any>): Any
    fun getParameterTypes(): List<Type>
    fun getReturnType(): Type

    object InvocationChecks {
        @JvmStatic
        fun <M : Member> checkArgumentCount(invocable: Invocable<out M>, args: Array<out Any>) {
            // Throws IllegalArgumentException on any mismatch, e.g. arity 2 given 3 arguments.
            require(invocable.getArity() == args.size) {
                "Callable expects ${invocable.getArity()} arguments, but ${args.size} were provided."
            }
        }
    }
}
