package unnamed

/** Creates [SourceElement]s for Java elements. */
object JavaElementSourceFactory : SourceElementFactory {
  override fun create(javaElement: Stateful): SourceElement {
    // The cast throws ClassCastException for a Stateful that is not a JavaElement.
    return JavaElementSource(javaElement as JavaElement)
  }

  /**
   * [SourceElement] of a [JavaElement] that has no containing source file.
   */
  private class JavaElementSource(override val javaElement: JavaElement) :
    SourceElement {
    /**
     * Always NO_SOURCE_FILE, whatever javaElement holds.
     */
    override val containingFile: SourceFile
      get() = SourceFile.NO_SOURCE_FILE

    override fun toString(): String {
      return JavaElementSource::class.java.name + ": " + javaElement
    }
  }
}
