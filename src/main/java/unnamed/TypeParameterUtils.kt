package unnamed

fun toSubstitution(type: da2): gb3? {
    // A classifier that is not a ViewModelBase yields null.
    val descriptor = type.X0().c()
    return buildSubstitution(type, descriptor as? ViewModelBase, 0)
}

/**
 * 按類宣告的類型參數數量切分類型實參；內部類則遞迴處理外層聲明。
 */
fun buildSubstitution(type: da2, classifier: ViewModelBase?, index: Int): gb3? {
    if (classifier != null && !ErrorTypes.isError(classifier)) {
        // This classifier owns the arguments from index up to end; e.g. index 0 with 2 declared
        // parameters takes arguments 0 and 1.
        val end = classifier.declaredTypeParameters.size + index
        if (!classifier.isInner) {
            //類宣告參數數量與類型實參數量不一致時回報。
            if (end != type.W0().size) ErrorReporter.reportMismatch(classifier)
            //取出剩餘的類型實參
            return gb3(classifier, type.W0().subList(index, type.W0().size), null)
        }
        //從外層容器遞迴構建
        val list = type.W0().subList(index, end)
        val container = classifier.containingDeclaration
        // The container consumes the arguments after end; a container that is not a ViewModelBase
        // ends the chain with null.
        return gb3(classifier, list, buildSubstitution(type, (container as? ViewModelBase) ?: null, end))
    }
    return null
}

fun createTypeParameterRef(parameter: TypeParameter, container: Node, index: Int): TypeParameterRef {
    return TypeParameterRef(parameter, container, index)
}

/**
 * 獲取所有類型參數，包括外層聲明的。
 */
fun getAllTypeParameters(classifier: ViewModelBase): List<TypeParameter> {
    val declared = classifier.declaredTypeParameters
    // A class that is neither inner nor inside a callable sees only its own declared parameters.
    if (!classifier.isInner && classifier.containingDeclaration !is CallableDescriptor) {
        return declared
    }

    //外層可調用聲明的類型參數（不含 ReceiverDescriptor）
    val callableParameters = qp0.l(classifier)
            .takeWhile { it is CallableDescriptor }
            .filter { it !is ReceiverDescriptor }
            .flatMap { (it as CallableDescriptor).typeParameters.asSequence() }
            .toList()

    val classDescriptor = qp0.l(classifier).firstOrNull { it is d50 } as? d50
    val classParameters = classDescriptor?.n()?.a() ?: emptyList()
    // Nothing was captured from outer declarations, so only the declared parameters are returned.
    if (callableParameters.isEmpty() && classParameters.isEmpty()) {
        return classifier.declaredTypeParameters
    }
    val captured = callableParameters.plus(classParameters)
    val collection = ArrayList<TypeParameter>()
    for (parameter in captured) {
        collection.add(createTypeParameterRef(parameter, classifier, declared.size))
    }
    return declared.plus(collection)
}
