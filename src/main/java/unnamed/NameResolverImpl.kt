package unnamed

import java.util.LinkedList

class NameResolverImpl(
    private val strings: lg3,
    private val qualifiedNames: kg3
) : ew2 {

    /**
     * Package parts are joined with '/' and class parts with '.', e.g. [a, b] and [C, D] give
     * "a/b/C.D".
     */
    override fun getQualifiedName(index: Int): String {
        val resolved = resolve(index)
        val packageNames = resolved.b()
        val className = resolved.c()

        val packageName = packageNames.joinToString(separator = "/")
        val classNameString = className.joinToString(separator = ".")
        // With no package parts the slash is dropped, so the result has no leading '/'.
        return if (packageNames.isNotEmpty()) {
            "$packageName/$classNameString"
        } else {
            classNameString
        }
    }

    override fun getString(index: Int): String {
        return strings.x(index)
    }

    override fun isLocal(index: Int): Boolean {
        return resolve(index).g()
    }

    private fun resolve(index: Int): vp4<List<String>, List<String>, Boolean> {
        // LinkedList keeps the repeated inserts at the front cheap.
        val packageNames: MutableList<String> = LinkedList()
        val className: MutableList<String> = LinkedList()
        var isLocalClassName = false
        var nextIndex = index

        // Follows parent links until -1. Inserting at index 0 turns this child-to-parent walk into
        // outermost-first order.
        while (nextIndex != -1) {
            val record = qualifiedNames.x(nextIndex)
            val string = strings.x(record.B())
            when (record.z()) {
                kg3.c.c_2.CLASS -> className.add(0, string)
                kg3.c.c_2.PACKAGE -> packageNames.add(0, string)
                // Local entries count as class parts and also mark the whole name local.
                kg3.c.c_2.LOCAL -> {
                    className.add(0, string)
                    isLocalClassName = true
                }

                else -> Unit
            }
            nextIndex = record.A()
        }

        return vp4(packageNames, className, isLocalClassName)
    }
}
