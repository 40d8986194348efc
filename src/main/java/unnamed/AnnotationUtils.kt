package unnamed

/**
 * Returns the first annotation whose class name matches, in array order, or null.
 */
internal fun Array<out Annotation>.findAnnotation(fqName: FqName): ReflectAnnotation? {
    for (annotation in this) {
        val annotationType = annotation.annotationClass.java
        if (annotationType.classId.asSingleFqName() == fqName) {
            return ReflectAnnotation(annotation)
        }
    }
    return null
}

fun Array<out Annotation>.wrapAnnotations(): List<ReflectAnnotation> =
    map { ReflectAnnotation(it) }
