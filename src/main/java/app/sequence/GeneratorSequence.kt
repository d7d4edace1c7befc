/*
 * Lazily yields getInitialValue() and then repeatedly applies getNextValue to the last item,
 * ending at the first null; for example, 1 with x → x+1 while x<3 yields 1, 2, 3.
 */
package app.sequence

import java.util.NoSuchElementException

class GeneratorSequence<T : Any>(private val getInitialValue: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            var nextItem: T? = null
            /**
             * -2 means nothing computed yet, -1 means the last item was consumed, 0 means finished
             * and 1 means nextItem is ready.
             */
            var nextState: Int = -2

            fun calcNext() {
                // The item is computed only when hasNext or next needs it.
                nextItem = if (nextState == -2) getInitialValue() else getNextValue(nextItem!!)
                nextState = if (nextItem == null) 0 else 1
            }

            override fun next(): T {
                if (nextState < 0) {
                    calcNext()
                }

                if (nextState == 0) {
                    throw NoSuchElementException()
                }
                val result = nextItem as T
                nextState = -1
                return result
            }

            override fun hasNext(): Boolean {
                if (nextState < 0) {
                    calcNext()
                }
                return nextState == 1
            }
        }
    }
}
