package unnamed

interface SerializerVisitor {

    val encoder: Encoder

    val name: String

    fun writeBytes(visitor: TypeVisitorC, data: ByteArray)

    fun writeBytesEntry(visitor: TypeVisitorD, data: ByteArray)

    fun getRoot(): ClassRef

    /**
     * Every nested visitor returned here is nullable, so callers must handle a null result.
     */
    interface TypeVisitorC {

        fun visitMethod(t: ClassRef, p: SourceRef): MemberVisitorA?

        fun visitEnd()
    }

    /**
     * Extends TypeVisitorC, so it receives visitMethod and visitEnd as well as constructors.
     */
    interface TypeVisitorE : TypeVisitorC {

        fun visitConstructor(param: Int, param1: ClassRef, param2: SourceRef): MemberVisitorA?
    }

    interface TypeVisitorD {

        fun visitProperty(name: MemberName, p: String, value: Any): TypeVisitorC?

        fun visitField(element: MemberName?, str: String?): TypeVisitorE?
    }

    interface MemberVisitorA {

        fun visitAnnotation(name: MemberName, value: ClassRef): MemberVisitorA?

        fun visitValue(name: MemberName, value: Any)

        fun visitEnumEntry(name: MemberName, type: ClassRef, entry: MemberName)

        fun visitEnum(name: MemberName, value: LiteralValue)

        /**
         * Array elements are visited through MemberVisitorB, the unnamed form of this visitor.
         */
        fun visitArray(name: MemberName): MemberVisitorB?

        fun visitEnd()
    }

    /**
     * Same value kinds as MemberVisitorA but without names, and visitEnd closes the array.
     */
    interface MemberVisitorB {

        fun visitAnnotation(value: ClassRef): MemberVisitorA?

        fun visitValue(value: Any)

        fun visitEnum(value: LiteralValue)

        fun visitEnumEntry(type: ClassRef, entry: MemberName)

        fun visitEnd()
    }
}
