package unnamed

public interface Element : Node {

    public fun <T> accept(token: NamedToken<T>): T

    public val container: Scope

    /**
     * All Elements reach a visitor through visitElement unless an implementation overrides this.
     */
    public override fun <R, D> acceptVisitor(visitor: Visitor<R, D>, data: D): R {
        return visitor.visitElement(this, data)
    }

    public val children: List<Element>

    public fun isAncestorOf(other: Element): Boolean

    /**
     * Has no enclosing node by default.
     */
    public override val owner: Node?
        get() = null

    public fun resolve(name: FqName): Binding

    public fun findMatching(inPackage: FqName, filter: (name: MemberName) -> Boolean): Collection<FqName>
}
