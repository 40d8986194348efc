package unnamed

/**
 * A handle without a parent whose disposal does nothing.
 */
internal object NonDisposableHandle : DisposableHandle, ChildHandle {
  override val parent: Job? get() = null
  override fun dispose() {}
  /**
   * Always false, so a cancelled child is never handled by this handle.
   */
  override fun childCancelled(cause: Throwable): Boolean = false
  override fun toString(): String = "NonDisposableHandle"
}
