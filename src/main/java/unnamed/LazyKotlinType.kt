package unnamed

/**
 * Wraps a type that is computed through the storage manager's lazy value on the first delegate()
 * call.
 */
class LazyKotlinType(
    private val storageManager: StorageManager,
    private val computation: ResultSupplier<KotlinType>
) :
    WrappedKotlinType() {
    private val lazyValue: LazyValue<KotlinType> = storageManager.createLazyValue(computation)

    override fun delegate(): KotlinType {
        return lazyValue.invoke()
    }

    /**
     * Returns a new lazy type that reruns this computation and refines the result, without using
     * this instance's cached value.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): LazyKotlinType {
        return LazyKotlinType(
            storageManager,
            RefinedTypeComputation(kotlinTypeRefiner, this)
        )
    }

    override fun isComputed(): Boolean {
        return lazyValue.isComputed()
    }

    private class RefinedTypeComputation(
        private val kotlinTypeRefiner: KotlinTypeRefiner,
        private val lazyKotlinType: LazyKotlinType
    ) :
        ResultSupplier<KotlinType> {
        override fun invoke(): KotlinType {
            return kotlinTypeRefiner.refineType(lazyKotlinType.computation.invoke())
        }
    }
}
