package unnamed

class EnumConstantValue(name: MemberName?, value: Enum<*>) : AnnotationArgument(name, null),
    EnumAnnotationArgument {
    val enumValue: Enum<*> = value

    override fun getEnumClassId(): ClassIdentifier {
        val javaClass = enumValue.javaClass
        // Enum constants with their own bodies are anonymous subclasses, so the enclosing class is
        // the enum type.
        val enumClass =
            if (javaClass.isEnum) javaClass else javaClass.enclosingClass
        return ClassIdentifiers.of(enumClass)
    }

    override fun getEntryName(): MemberName {
        // 通过enum获取实例名
        return MemberName.of(enumValue.name)
    }
}
