/*
 * Holds a single subchannel over the whole resolved address list and reports a connectivity state
 * with a picker through helper.m. The first non-empty resolution obtains the subchannel from
 * helper.a and passes it an Hb.X0_2 built from this balancer and itself. It then publishes
 * CONNECTING and calls m on the subchannel. Later resolutions pass the new list to s on the
 * existing subchannel. An empty list goes through c, which calls o on the subchannel, clears it
 * and publishes TRANSIENT_FAILURE, so the next resolution starts from scratch.
 */
package app.transport;

import io.grpc.ConnectivityState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class PickFirstLoadBalancer extends Gb.L_2 {

    public final Gb.x_2 helper;
    /**
     * Null before the first non-empty resolution and after c; f calls o on it but keeps the
     * reference.
     */
    public Gb.f_2 subchannel;
    public ConnectivityState state = ConnectivityState.IDLE;

    public PickFirstLoadBalancer(Gb.x_2 helper) {
        this.helper = helper;
    }

    @Override
    public final Gb.h0_2 a(Gb.I_2 resolvedAddresses) {
        List addresses = resolvedAddresses.a_4;
        // An empty list fails the same way as c, and the same status is also returned to the
        // caller.
        if (addresses.isEmpty()) {
            Gb.h0_2 status = Gb.h0_2.m.h("NameResolver returned no usable address. addrs=" + addresses + ", attrs=" + resolvedAddresses.b);
            c(status);
            return status;
        }
        Object config = resolvedAddresses.c;
        // Shuffle only when the config explicitly asks for it; a missing flag means no shuffle.
        if ((config instanceof Hb.Y0_2) && Boolean.TRUE.equals(((Hb.Y0_2) config).a)) {
            // Shuffling a copy leaves the resolver's own list in its original order.
            addresses = new ArrayList(addresses);
            Collections.shuffle(addresses, new Random());
        }
        Gb.f_2 current = this.subchannel;
        if (current == null) {
            N9.p_2 argsBuilder = c8.f_2.u();
            argsBuilder.F(addresses);
            c8.f_2 args = argsBuilder.o();
            Gb.x_2 helper = this.helper;
            Gb.f_2 created = helper.a(args);
            created.r(new Hb.X0_2(this, created));
            this.subchannel = created;
            ConnectivityState connectivityState = ConnectivityState.CONNECTING;
            Hb.Z0_2 picker = new Hb.Z0_2(Gb.H_2.b(created, null));
            this.state = connectivityState;
            helper.m(connectivityState, picker);
            created.m();
        } else {
            current.s(addresses);
        }
        return Gb.h0_2.e;
    }

    @Override
    public final void c(Gb.h0_2 error) {
        Gb.f_2 current = this.subchannel;
        if (current != null) {
            current.o();
            this.subchannel = null;
        }
        ConnectivityState connectivityState = ConnectivityState.TRANSIENT_FAILURE;
        Hb.Z0_2 picker = new Hb.Z0_2(Gb.H_2.a(error));
        this.state = connectivityState;
        this.helper.m(connectivityState, picker);
    }

    @Override
    public final void f() {
        Gb.f_2 current = this.subchannel;
        if (current != null) {
            current.o();
        }
    }

    @Override
    public final void e() {
        Gb.f_2 current = this.subchannel;
        if (current != null) {
            current.m();
        }
    }
}
