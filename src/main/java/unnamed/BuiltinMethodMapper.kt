package unnamed

object BuiltinMethodMapper : SpecialBuiltinMembers() {
    @JvmStatic
    fun findOverriddenMappedFunction(functionDescriptor: FunctionDescriptor): FunctionDescriptor? {
        // The cheap name check runs before walking the overrides.
        if (!functionDescriptor.name.isBuiltinMemberName()) {
            return null
        }
        // The first override whose JVM signature is in the mapped set, or null.
        return DescriptorUtils.firstOverridden(functionDescriptor) { descriptor ->
            isJvmSignatureMapped(descriptor)
        } as FunctionDescriptor?
    }

    @JvmStatic
    fun CallableDescriptor.findOverriddenBuiltin(): SpecialBuiltinMembers.SignatureInfo? {
        if (!SpecialBuiltinMembers.builtinMemberNames().contains(name)) {
            return null
        }
        // Only function descriptors count as a match here.
        val overridden = DescriptorUtils.firstOverridden(this) { descriptor ->
            (descriptor is FunctionDescriptor) && isJvmSignatureMapped(descriptor)
        }
        if (overridden == null) {
            return null
        }
        // Yields null when no signature can be built for the match.
        val signature = SignatureMapper.signatureOf(overridden)
        return if (signature != null) {
            SpecialBuiltinMembers.signatureInfoFor(signature)
        } else {
            null
        }
    }

    private fun isJvmSignatureMapped(descriptor: CallableDescriptor): Boolean {
        return SpecialBuiltinMembers.mappedSignatures().contains(SignatureMapper.signatureOf(descriptor))
    }

    /**
     * Membership in builtinMemberNames.
     */
    fun MemberName.isBuiltinMemberName(): Boolean {
        return SpecialBuiltinMembers.builtinMemberNames().contains(this)
    }
}
