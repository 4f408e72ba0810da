/*
 * A Runnable that, when run, reports a stored exception to the callback of a request, wrapped by
 * Error.fromException so the callback sees code -1 and name "error".
 */
package app.cast.session;

import app.model2.Request;

public final class ErrorDispatch implements Runnable {
    public final int kind;
    public final Request target;
    public final Exception error;

    public ErrorDispatch(Request request, Exception exc, int k) {
        this.kind = k;
        this.target = request;
        this.error = exc;
    }

    @Override
    public void run() {
        // Both kinds take the same path, so kind does not change the outcome; target.callback must
        // be a ResultCallback or the cast fails.
        switch (this.kind) {
            case 0:
                ((ResultCallback) this.target.callback).onError(Error.fromException(this.error));
                break;
            default:
                ((ResultCallback) this.target.callback).onError(Error.fromException(this.error));
                break;
        }
    }
}
