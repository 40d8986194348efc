package unnamed

class UnsignedLongConstant(value: Long) :
    ConstantValue<Long>(value) {
    override fun getType(module: Element): KotlinType {
        val uLongAnnotation = DescriptorResolver.findClass(module, KotlinBuiltIns.FqNames.uLong)
        // Gives an error type instead of null when the module lacks ULong.
        return uLongAnnotation?.defaultType ?: ErrorTypes.createErrorType("Unsigned type ULong not found")
    }

    override fun toString(): String = "${value.toLong()}.toULong()"

}
