/*
 * Extends IncomingRequest with a public, mutable length and passes capacity to its constructor.
 */
package app.buffer;

import app.request.IncomingRequest;

public final class SizedBuffer extends IncomingRequest {
    public long length;

    public SizedBuffer(int capacity) {
        super(capacity);
    }
}
