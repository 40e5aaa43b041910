package app.sequence

/**
 * Yields the elements of [sequence] as long as [predicate] holds for them,
 * stopping at the first element for which it does not.
 */
class FilteringSequence<T>(private val sequence: Sequence<T>,
                           private val predicate: (T) -> Boolean) : Sequence<T> {
    override fun iterator(): Iterator<T> = iterator {
        for (element in sequence) {
            if (predicate.invoke(element)) {
                yield(element)
            } else {
                // Ends the whole iteration, so later elements that would pass are never read.
                break
            }
        }
    }
}
