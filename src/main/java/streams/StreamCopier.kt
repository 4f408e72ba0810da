package streams

import java.io.File
import java.io.InputStream

/** Copies a stream into a file, replacing what the file held. */
object StreamCopier {
    fun copy(input: InputStream?, target: File) {
        requireNotNull(input) { "No stream to copy into $target" }
        target.outputStream().use { input.copyTo(it) }
    }
}
