package unnamed

abstract class FunctionResolver {

    abstract fun getResolvers(): List<Resolver>

    fun resolve(functionDescriptor: FunctionDescriptor): ResolveResult {
        // The first matching resolver wins, so list order sets priority. With no match, the
        // Fallback result is returned.
        getResolvers().firstOrNull { it.matches(functionDescriptor) }?.let {
            return it.resolve(functionDescriptor)
        }
        return ResolveResult.Fallback.result
    }
}
