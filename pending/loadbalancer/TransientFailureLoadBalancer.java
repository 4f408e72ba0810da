/*
 * Placeholder balancer for the current and pending slots of a GracefulSwitchLoadBalancer when no
 * policy is there. Name-resolution errors become a TRANSIENT_FAILURE picker that fails each pick
 * with the error status. Resolved addresses are rejected. Shutdown does nothing, so the
 * placeholder can be shut down any number of times.
 */
package loadbalancer;

import rpc.LoadBalancer;
import rpc.PickResult;
import rpc.ResolvedAddresses;
import rpc.Status;

import app.transport.FixedResultPicker;

import io.grpc.ConnectivityState;

public final class TransientFailureLoadBalancer extends LoadBalancer {
    public final GracefulSwitchLoadBalancer parent;

    public TransientFailureLoadBalancer(GracefulSwitchLoadBalancer gracefulSwitchLoadBalancer) {
        this.parent = gracefulSwitchLoadBalancer;
    }

    @Override // rpc.LoadBalancer
    public final void handleNameResolutionError(Status status) {
        // Reports straight to the parent's outer helper, bypassing the pending and promotion
        // logic.
        this.parent.helper.updateBalancingState(ConnectivityState.TRANSIENT_FAILURE, new FixedResultPicker(PickResult.withError(status)));
    }

    @Override // rpc.LoadBalancer
    public final void handleResolvedAddresses(ResolvedAddresses resolvedAddresses) {
        throw new IllegalStateException("GracefulSwitchLoadBalancer must switch to a load balancing policy before handling ResolvedAddresses");
    }

    @Override // rpc.LoadBalancer
    public final void shutdown() {
    }
}
