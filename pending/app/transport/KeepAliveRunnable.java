/*
 * Carries one of two keepalive actions for the manager given to the constructor; the constructor
 * that ran fixes kind, and run branches on it.
 */
package app.transport;

import io.grpc.StatusException;

public final class KeepAliveRunnable implements Runnable {

    public final int kind;
    public final Hb.o0_2 manager;

    public KeepAliveRunnable(Hb.o0_2 manager, long time) {
        this.kind = 0;
        this.manager = manager;
    }

    public KeepAliveRunnable(Hb.o0_2 manager, StatusException statusException) {
        this.kind = 1;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Kind 0 only touches manager, so a null manager throws here; kind 1 passes a
        // keepalive-failure status to q on manager.a.c.
        switch (kind) {
            case 0:
                this.manager.getClass();
                return;
            default:
                ((Ib.j) this.manager.a.c).q(Gb.h0_2.m.h("Keepalive failed. The connection is likely gone"));
                return;
        }
    }
}
