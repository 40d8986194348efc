package unnamed

class MutableProperty<V>(container: Container, descriptor: PropertyDescriptor) : PropertyBase<V>(container, descriptor) {

    /**
     * The setter is created on first access and then reused for this property.
     */
    private val lazySetter: LazyProperties.LazyValue<SetterImpl<V>> = LazyProperties.lazy { SetterImpl(this) }
    override val setter: SetterImpl<V> get() = lazySetter()


    override fun assignValue(value: V) {
        setter.call(value)
    }

    /**
     * Usable as a function value: invoking it assigns through the owning property.
     */
    class SetterImpl<R>(override val property: MutableProperty<R>) : AccessorBase.Setter<R>(), Function1<R, Unit> {
        override fun invoke(value: R) = property.assignValue(value)
    }
}
