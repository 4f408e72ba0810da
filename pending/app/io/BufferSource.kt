/*
 * Adapts an f_2 buffer to Source, reporting end of data as IndexOutOfBoundsException instead of
 * EOFException. Most methods delegate to the buffer, while writeTo walks its chain from buffer.b
 * itself and lowers buffer.c as it writes.
 */
package app.io

import app.transport.Source
import j7.b_2
import rd.f_2
import rd.s_2
import java.io.EOFException
import java.io.OutputStream
import java.nio.ByteBuffer

class BufferSource(val buffer: f_2) : Source() {
    override fun size(): Int = buffer.c.toInt()

    override fun readByte(): Int =
        try {
            // Masking gives 0..255, so a stored byte of -1 reads as 255.
            buffer.readByte().toInt() and 0xff
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }

    override fun skip(count: Int) {
        try {
            buffer.skip(count.toLong())
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }

    // Moves count bytes out of this buffer into a new source.
    override fun peek(count: Int): Source {
        val peekBuffer = f_2()
        peekBuffer.M(buffer, count.toLong())
        return BufferSource(peekBuffer)
    }

    override fun writeTo(stream: OutputStream, count: Int) {
        var byteCount = count

        b_2.i(buffer.c, 0, byteCount.toLong())

        // Writes segment by segment from the head, recycling each one once it is used up.
        var s = buffer.b
        while (byteCount > 0) {
            // Copies no more than remains between s.b and s.c. For example, count 10 with s.b 2
            // and s.c 8 writes 6 bytes here and 4 from the next segment. If the chain ends before
            // count bytes, s!! throws.
            val toCopy = minOf(byteCount, s!!.c - s.b)
            stream.write(s.a, s.b, toCopy)

            s.b += toCopy
            buffer.c -= toCopy
            byteCount -= toCopy

            if (s.b == s.c) {
                val toRecycle = s
                s = s.a()
                buffer.b = s
                s_2.a(toRecycle)
            }
        }
    }

    override fun close() {
        buffer.clear()
    }

    override fun read(buffer: ByteBuffer) {
        throw UnsupportedOperationException()
    }

    override fun readFully(bs: ByteArray, offset: Int, byteCount: Int) {
        var remainingByteCount = byteCount
        var off = offset
        while (remainingByteCount > 0) {
            // A short read advances off and loops again. If a request for 10 bytes gets 4 and then
            // -1, the exception reports 6.
            val read = buffer.read(bs, off, remainingByteCount)
            if (read == -1) {
                throw IndexOutOfBoundsException("EOF trying to read $remainingByteCount bytes")
            }
            remainingByteCount -= read
            off += read
        }
    }
}
