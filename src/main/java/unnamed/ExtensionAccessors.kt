package unnamed

fun <M : ProtoMessage.ExtensibleMessage<M>, T> ProtoMessage.ExtensibleMessage<M>.getExtensionOrNull(
        extension: ProtoMessage.ExtensionDescriptor<M, T>,
): T? {
    // An absent extension yields null rather than its default value.
    return if (hasExtension(extension)) getExtension(extension) else null
}

fun <M : ProtoMessage.ExtensibleMessage<M>, T> ProtoMessage.ExtensibleMessage<M>.getRepeatedExtensionOrNull(
        extension: ProtoMessage.ExtensionDescriptor<M, List<T>>, index: Int,
): T? {
    // An index at or past the extension count yields null instead of throwing.
    return if (index < getExtensionCount(extension)) getExtension(extension, index) else null
}
