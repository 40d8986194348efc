package unnamed

import java.lang.reflect.Member

class RecordComponentProperty(private val recordComponent: Any): ReflectedMember (), RecordComponentElement {

    /**
     * Resolved from recordComponent on every access. Throws NoSuchMethodError when the loader
     * returns null.
     */
    override val stateType: ReflectedType
        get() = ClassType(
            RecordComponentsLoader.loadType(recordComponent)
                ?: throw NoSuchMethodError("Can't find `getType` method")
        )

    override val accessor: Member
        get() = RecordComponentsLoader.loadAccessor(recordComponent)
            ?: throw NoSuchMethodError("Can't find `getAccessor` method")

    /**
     * Always false for record components.
     */
    override val isExpanded: Boolean
        get() = false
}
