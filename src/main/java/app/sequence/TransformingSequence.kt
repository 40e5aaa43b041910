package app.sequence

/**
 * `Sequence` that returns the results of applying the given [transformer] function to the values in the original sequence.
 *
 * The operation is _intermediate_ and _stateless_.
 */
class TransformingSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {
    override fun iterator(): Iterator<R> = iterator {
        for (element in sequence) {
            // Elements are transformed one at a time, only when the consumer asks for the next
            // one.
            yield(transformer.invoke(element))
        }
    }
}
