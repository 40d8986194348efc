package unnamed

/**
 * Despite its name, this builds a Flow, not a Sequence, from block.
 */
fun <T> sequence(
	block: suspend FlowCollector<T>.() -> Unit
): Flow<T> {
	return SafeFlow(block)
}
