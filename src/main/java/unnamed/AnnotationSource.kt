package unnamed

import java.lang.annotation.Annotation

/**
 * Source element for a runtime annotation; it has no containing source file.
 */
class AnnotationSource(val annotation: Annotation) : SourceOrigin {
    /**
     * Every instance returns the same marker, whatever the annotation.
     */
    override fun getContainingFile(): SourceFileRef = SourceFileRef.NO_SOURCE_FILE
}
