package unnamed

import java.lang.reflect.Modifier

interface JavaMember : SelectableItem {
    val modifiers: Int

    object ModifierUtils {
        fun isStatic(member: JavaMember): Boolean = Modifier.isStatic(member.modifiers)

        fun isFinal(member: JavaMember): Boolean = Modifier.isFinal(member.modifiers)

        fun isAbstract(member: JavaMember): Boolean = Modifier.isAbstract(member.modifiers)

        /**
         * Public is checked first, and no access flag gives package visibility.
         */
        fun getVisibility(member: JavaMember): Visibility {
            val modifier = member.modifiers
            return when {
                Modifier.isPublic(modifier) -> StandardVisibilities.Public
                Modifier.isPrivate(modifier) -> StandardVisibilities.Private
                // Protected members map to different visibilities depending on whether they are
                // static.
                Modifier.isProtected(modifier) ->
                    if (Modifier.isStatic(modifier)) {
                        ProtectedStaticModifier
                    } else {
                        ProtectedVisibility
                    }

                else -> PackageVisibility
            }
        }
    }
}
