/*
 * Yields the lines of the BufferedReader held by an IterableWrapper.
 */
package app.iterate

import java.io.BufferedReader

class ReaderLineIterator(val sequence: IterableWrapper) : Iterator<String> {
    var line: String? = null
    var eof: Boolean = false

    override fun hasNext(): Boolean {
        // Reads at most one line ahead and caches it, so repeated hasNext calls consume nothing.
        if (line == null && !eof) {
            line = (sequence.source as BufferedReader).readLine()
            if (line == null) {
                eof = true
            }
        }
        return line != null
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val result = line
        // Clearing the cache makes the next hasNext read a fresh line.
        line = null
        return result!!
    }
}
