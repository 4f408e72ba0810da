/*
 * Switches between load-balancing policies without a gap in service. A new policy is built as the
 * pending balancer, and the current one keeps serving until the pending one reports READY or the
 * current one leaves READY. A TransientFailureLoadBalancer placeholder fills empty slots, so
 * neither slot is ever null. State reports come back through per-balancer GracefulSwitchHelpers,
 * which store the pending state and picker here and call promotePending. switchTo must run before
 * the first handleResolvedAddresses, because the placeholder rejects addresses.
 */
package loadbalancer;

import rpc.LoadBalancer;
import rpc.LoadBalancerProvider;
import rpc.ResolvedAddresses;
import rpc.Status;
import rpc.SubchannelPicker;

import app.media2.ObjectUtils;
import app.transport.EmptyPicker;

import helpers.AttributeStore;

import checks.Preconditions;

import io.grpc.ConnectivityState;

public final class GracefulSwitchLoadBalancer extends LoadBalancer {
    /**
     * Published with CONNECTING when a balancer is promoted before it has reported anything
     * itself.
     */
    public static final EmptyPicker EMPTY_PICKER = new EmptyPicker(1);
    public LoadBalancerProvider currentFactory;
    public LoadBalancer currentBalancer;
    /**
     * Whether the current balancer last reported READY. It starts false, so the first switchTo
     * promotes immediately.
     */
    public boolean currentlyReady;
    public final ForwardingHelper helper;
    /**
     * The pending balancer's latest picker, held until promotion. state is its partner.
     */
    public SubchannelPicker picker;
    public LoadBalancer pendingBalancer;
    public LoadBalancerProvider pendingFactory;
    public ConnectivityState state;
    public final TransientFailureLoadBalancer transientFailureBalancer;

    /**
     * Both slots start with the placeholder. Until the first switchTo, name-resolution errors
     * report TRANSIENT_FAILURE and resolved addresses throw.
     */
    public GracefulSwitchLoadBalancer(ForwardingHelper forwardingHelper) {
        TransientFailureLoadBalancer transientFailureLoadBalancer = new TransientFailureLoadBalancer(this);
        this.transientFailureBalancer = transientFailureLoadBalancer;
        this.currentBalancer = transientFailureLoadBalancer;
        this.pendingBalancer = transientFailureLoadBalancer;
        this.helper = forwardingHelper;
    }

    @Override // rpc.LoadBalancer
    public final boolean canHandleEmptyAddressListFromNameResolution() {
        return currentDelegate().canHandleEmptyAddressListFromNameResolution();
    }

    @Override // rpc.LoadBalancer
    public final void handleNameResolutionError(Status status) {
        currentDelegate().handleNameResolutionError(status);
    }

    @Override // rpc.LoadBalancer
    public final void handleResolvedAddresses(ResolvedAddresses resolvedAddresses) {
        currentDelegate().handleResolvedAddresses(resolvedAddresses);
    }

    @Override // rpc.LoadBalancer
    public final void requestConnection() {
        currentDelegate().requestConnection();
    }

    @Override // rpc.LoadBalancer
    public final void shutdown() {
        // Shutting down the placeholder does nothing, so an empty slot is harmless here.
        this.pendingBalancer.shutdown();
        this.currentBalancer.shutdown();
    }

    /**
     * Routes to the pending balancer when a real one exists, otherwise to the current one.
     */
    public final LoadBalancer currentDelegate() {
        LoadBalancer loadBalancer = this.pendingBalancer;
        return loadBalancer == this.transientFailureBalancer ? this.currentBalancer : loadBalancer;
    }

    /**
     * Publishes the held state and picker before shutting down the old balancer, so the channel
     * already has the new picker when the old one stops. Pending then moves into current and the
     * pending slot is emptied.
     */
    public final void promotePending() {
        this.helper.updateBalancingState(this.state, this.picker);
        this.currentBalancer.shutdown();
        this.currentBalancer = this.pendingBalancer;
        this.currentFactory = this.pendingFactory;
        this.pendingBalancer = this.transientFailureBalancer;
        this.pendingFactory = null;
    }

    /**
     * Example: P is current and READY. switchTo(Q) builds Q as pending and waits; calling
     * switchTo(Q) again returns at the first check. switchTo(P) instead discards Q and returns at
     * the second check, leaving P current.
     */
    public final void switchTo(LoadBalancerProvider loadBalancerProvider) {
        Preconditions.checkNotNull(loadBalancerProvider, "newBalancerFactory");
        if (loadBalancerProvider.equals(this.pendingFactory)) {
            return;
        }
        this.pendingBalancer.shutdown();
        this.pendingBalancer = this.transientFailureBalancer;
        this.pendingFactory = null;
        // Resets the held state, so a promotion that comes before any report publishes CONNECTING
        // with the empty picker.
        this.state = ConnectivityState.CONNECTING;
        this.picker = EMPTY_PICKER;
        if (loadBalancerProvider.equals(this.currentFactory)) {
            return;
        }
        GracefulSwitchHelper gracefulSwitchHelper = new GracefulSwitchHelper(this);
        LoadBalancer newLoadBalancer = loadBalancerProvider.newLoadBalancer(gracefulSwitchHelper);
        // The helper learns its balancer only now, because the balancer needs the helper to be
        // constructed. Reports made during construction see a null target, match neither slot, and
        // are dropped.
        gracefulSwitchHelper.target = newLoadBalancer;
        this.pendingBalancer = newLoadBalancer;
        this.pendingFactory = loadBalancerProvider;
        // If the current balancer is not READY there is nothing to keep serving, so the new one is
        // promoted straight away.
        if (this.currentlyReady) {
            return;
        }
        promotePending();
    }

    @Override
    public final String toString() {
        AttributeStore stringHelper = ObjectUtils.toStringHelper(this);
        stringHelper.add(currentDelegate(), "delegate");
        return stringHelper.toString();
    }
}
